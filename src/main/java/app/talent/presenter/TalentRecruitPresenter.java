/*
 * Loads one page of recruitment listings using the caller's filter map and page number. It reports
 * to the attached TalentRecruitView once per request, with either the data or null.
 */
package app.talent.presenter;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.talent.view.TalentRecruitView;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.TalentRecruitBean;

import java.util.Map;

import mvp.core.base.BasePresenter;

public class TalentRecruitPresenter extends BasePresenter<TalentRecruitView> {

    public ApiService model;

    public TalentRecruitPresenter(TalentRecruitView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadRecruit(Map<String, Object> map, int page) {

        model.getTalentRecruitList(map, page, new ResponseCallback<BaseBean<TalentRecruitBean>>() {
            @Override
            public void onSuccess(BaseBean<TalentRecruitBean> talentRecruitBeanBaseBean) {
                // A successful response that carries data passes it through. An unsuccessful
                // response and null data both yield null, the same signal onError uses, so the
                // view cannot tell these cases apart.
                if (talentRecruitBeanBaseBean.isSuccess()) {
                    if (talentRecruitBeanBaseBean.getData() != null) {
                        mView.showRecruit(talentRecruitBeanBaseBean.getData());
                    } else {
                        mView.showRecruit(null);
                    }
                } else {
                    mView.showRecruit(null);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.showRecruit(null);
            }
        });
    }

}
