package shared.mobile.client.ui.study.presenter;

import com.google.gson.Gson;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyTrainingGoodsBean;
import com.teltevex.vep.bean.TagListBean;

import app.api.ApiService;
import app.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;
import shared.mobile.client.ui.study.view.TrainingCourseView;

/**
 * Loads the training goods of the mall page by page, the tag catalogue for the filter, and the
 * station domain of a branch.
 */
public class TrainingCoursePresenter extends BasePresenter<TrainingCourseView> {

    /**
     * Goods per page.
     */
    public static final int PAGE_SIZE = 10;

    public ApiService api;
    private final Gson gson = new Gson();

    public TrainingCoursePresenter(TrainingCourseView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Requests one page of the training goods mall with the given sort and tag filters. The mall
     * answers with course items; they are handed on as the study list's goods bean, which has the
     * same fields. A failed response or a request error ends in showGoodsError(null).
     */
    public void getTrainingGoods(String page, HashMap<String, Object> params) {
        api.findMallGoodsList(params, page, PAGE_SIZE, new ResponseCallback<BaseBean<CourseListBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseListBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    CourseListBean data = response.getData();
                    view.showGoodsList(data == null ? null
                            : gson.fromJson(gson.toJson(data), StudyTrainingGoodsBean.class));
                } else {
                    view.showGoodsError(null);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showGoodsError(null);
                }
            }
        });
    }

    /**
     * Loads the first 200 tags of the catalogue (no name filter); only success reaches the view.
     */
    public void getTagList() {
        Map<String, String> map = new HashMap<>();
        map.put("name", "");
        map.put("pageNum", "1");
        map.put("pageSize", "200");
        api.getTagList(map, new ResponseCallback<BaseBean<TagListBean>>() {
            @Override
            public void onSuccess(BaseBean<TagListBean> response) {
                if (view != null && response.isSuccess()) {
                    view.showTagList(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Looks up the station of the branch with this id; only a successful answer reaches the view.
     */
    public void getBranchDomain(String branchId) {
        api.getSaasBranchDomain(branchId, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean response) {
                if (view != null && response != null && Boolean.TRUE.equals(response.success)) {
                    view.openStationPage(response);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
