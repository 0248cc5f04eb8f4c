/*
 * Feeds a category and course-browsing screen by loading goods categories, filtered course pages,
 * a banner and per-course order-version checks from the shared ApiService into the attached
 * CategoryView. The caller builds the course filters, and this class adds a fixed third argument.
 * Category and banner failures are only logged. Course-list failures go to onGetFailed, and the
 * version check always answers the view.
 */
package app.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.GoodsCategoryBean;
import com.teltevex.vep.bean.TalentBannerBean;

import app.api.ApiService;
import app.course.view.CategoryView;
import app.net.ResponseCallback;
import app.util.LogUtils;

import mvp.core.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalentPresenter extends BasePresenter<CategoryView> {
    public ApiService api;

    public TalentPresenter(CategoryView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * The response is null-checked before isSuccess is read. On an error only a debug log is
     * written, so the view gets nothing.
     */
    public void loadCategories() {
        api.getGoodsCategoryList(new ResponseCallback<BaseBean<List<GoodsCategoryBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<GoodsCategoryBean>> response) {
                if (response != null && response.isSuccess()) {
                    view.showCategories(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("findSaaSCategoryList " + e.getMessage());
            }
        });
    }

    /**
     * The caller owns requestBody and orderBy, and both are forwarded unchanged. A non-success
     * response passes the server message to onGetFailed, and an error passes a fixed message.
     */
    public void loadCourseList(Map<String, Object> requestBody, String orderBy) {
        view.showLoading();
        api.findMallGoodsList(requestBody, orderBy,20,new ResponseCallback<BaseBean<CourseListBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseListBean> response) {
                if (response.isSuccess()) {
                    view.showCourseList(response.getData());
                } else {
                    view.onGetFailed(response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.onGetFailed("获取课程列表失败");
            }
        });
    }

    /**
     * showCourseItem is called exactly once per check. On success the data is cast to Boolean. A
     * failed response or a network error passes false with the same item and id.
     */
    public void checkNativeSwitch(final CourseListBean.CourseItemBean interestBean, final String id) {
        api.getOrderVersion(id, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isSuccess()) {
                    view.showCourseItem(interestBean, (Boolean) response.getData(), id);
                } else {
                    view.showCourseItem(interestBean, false, id);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showCourseItem(interestBean, false, id);
            }
        });
    }

    /**
     * The banner request always sends category "3". The banner is shown only for a non-null
     * response whose success flag is set, and errors are logged.
     */
    public void loadBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "3");
        api.getTalentBanner(params, new ResponseCallback<TalentBannerBean>() {
            @Override
            public void onSuccess(TalentBannerBean response) {
                if (response != null && response.success) {
                    view.showTalentBanner(response);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getTalentBanner " + e.getMessage());
            }
        });
    }

}
