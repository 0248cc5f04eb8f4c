/*
 * Loads recruitment part data for one project id and reports back to the attached
 * TalentRecruitPartView exactly once per request, either with the payload or with null.
 */
package app.talent.presenter;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.talent.view.TalentRecruitPartView;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.TalentRecruitPartBean;

import java.util.Map;

import mvp.core.base.BasePresenter;

public class TalentRecruitPartPresenter extends BasePresenter<TalentRecruitPartView> {

    public ApiService model;

    public TalentRecruitPartPresenter(TalentRecruitPartView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadRecruitPart(Map<String, Object> map, int projectId) {
        model.getTalentList(projectId, new ResponseCallback<BaseBean<TalentRecruitPartBean>>() {
            @Override
            public void onSuccess(BaseBean<TalentRecruitPartBean> talentRecruitPartBeanBaseBean) {
                // Null stands for every failure case, whether that is an unsuccessful response,
                // missing data or a transport error, so the view has to handle null as the empty
                // or failed state.
                if (talentRecruitPartBeanBaseBean.isSuccess()) {
                    if (talentRecruitPartBeanBaseBean.getData() != null) {
                        mView.showRecruitPart(talentRecruitPartBeanBaseBean.getData());
                    } else {
                        mView.showRecruitPart(null);
                    }
                } else {
                    mView.showRecruitPart(null);
                }
            }

            @Override
            public void onError(Exception e) {
                // Transport failures map to the same null signal as a failed response.
                mView.showRecruitPart(null);
            }
        });
    }

}
