package app.main.common.module.study.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.UserTagsBean;

import app.api.ApiService;
import app.main.common.module.study.view.CollegesView;
import app.net.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.core.base.BasePresenter;

/**
 * Loads the colleges list page by page, the tag catalogue and the user's tags for its filter, and
 * the site domain of a college that is opened.
 */
public class CollegesPresenter extends BasePresenter<CollegesView> {

    public ApiService api;

    public CollegesPresenter(CollegesView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Requests one page. The filter values go as text: a JSON array (interestCodes) is sent as its
     * JSON string, other values as their string form. A failed response or a request error ends
     * in onCollegesFailed(null).
     */
    public void getColleges(String page, HashMap<String, Object> filters) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : filters.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        api.getStudyColleges(page, params, new ResponseCallback<BaseBean<StudyCollegesBean>>() {
            @Override
            public void onSuccess(BaseBean<StudyCollegesBean> response) {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onCollegesLoaded(response.getData());
                } else {
                    view.onCollegesFailed(null);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.onCollegesFailed(null);
                }
            }
        });
    }

    /**
     * Looks up the site of the college with this branch id; only a successful answer reaches the
     * view.
     */
    public void openCollege(String branchId) {
        api.getSaasBranchDomain(branchId, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean response) {
                if (view != null && response != null && Boolean.TRUE.equals(response.success)) {
                    view.onSaasBranchDomain(response);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Loads the first 200 tags of the catalogue (no name filter); only success reaches the view.
     */
    public void loadTags() {
        Map<String, String> params = new HashMap<>();
        params.put("name", "");
        params.put("pageNum", "1");
        params.put("pageSize", "200");
        api.getTagList(params, new ResponseCallback<BaseBean<TagListBean>>() {
            @Override
            public void onSuccess(BaseBean<TagListBean> response) {
                if (view != null && response.isSuccess()) {
                    view.onTagListLoaded(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Loads the logged-in user's tags; a failed or empty answer (logged out) reaches the view as
     * nothing at all.
     */
    public void loadUserTags() {
        api.getUserTags(new ResponseCallback<BaseBean<List<UserTagsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<UserTagsBean>> response) {
                if (view != null && response.isSuccess() && response.getData() != null) {
                    view.onUserTagsLoaded(response.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
