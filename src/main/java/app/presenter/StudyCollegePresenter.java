/*
 * Loads institution lists and a branch's SaaS domain through the shared ApiService and forwards
 * results to the attached CollegeView. attachView in the constructor sets the view used by both
 * callbacks.
 */
package app.presenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;

import app.api.ApiService;
import app.course.view.CollegeView;
import app.net.ResponseCallback;

import mvp.core.base.BasePresenter;

import java.util.HashMap;

public class StudyCollegePresenter extends BasePresenter<CollegeView> {
    /**
     * This is the shared ApiService singleton.
     */
    public ApiService api;

    public StudyCollegePresenter(CollegeView view) {
        api = ApiService.getInstance();
        // Attaching here means the callbacks always find a view to write to.
        attachView(view);
    }

    /**
     * defaultCode and params are forwarded unchanged. A non-success response passes the server
     * message to onGetFailed, and a transport error passes a fixed message.
     */
    public void loadColleges(HashMap<String, String> params, String defaultCode) {
        view.showLoading();
        api.getStudyColleges(defaultCode,params,new ResponseCallback<BaseBean<StudyCollegesBean>>() {
            @Override
            public void onSuccess(BaseBean<StudyCollegesBean> response) {
                if (response.isSuccess()) {
                    view.showColleges(response.getData());
                } else {
                    view.onGetFailed(response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.onGetFailed("获取机构列表失败");
            }
        });
    }

    /**
     * Only a response with its success flag set reaches showSaasDomain. Errors and failed
     * responses are dropped.
     */
    public void loadDomain(String code) {
        api.getSaasBranchDomain(code, new ResponseCallback<GetSaasBranchDomainBean>() {
            @Override
            public void onSuccess(GetSaasBranchDomainBean response) {
                if (response.success) {
                    view.showSaasDomain(response);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

}
