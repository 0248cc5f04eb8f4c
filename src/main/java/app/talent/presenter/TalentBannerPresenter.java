/*
 * Performs the same request as TalentBannerPagePresenter: banners for category 4 are loaded
 * through ApiService, and the full response object goes to a TalentBannerView when its success
 * field is set.
 */
package app.talent.presenter;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.talent.view.TalentBannerView;
import app.util.LogUtils;

import com.teltevex.vep.bean.TalentBannerBean;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class TalentBannerPresenter extends BasePresenter<TalentBannerView> {

    public ApiService model;

    public TalentBannerPresenter(TalentBannerView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "4");
        model.getTalentBanner(map, new ResponseCallback<TalentBannerBean>() {
            @Override
            public void onSuccess(TalentBannerBean talentBannerBeanBaseBean) {
                if (talentBannerBeanBaseBean != null && talentBannerBeanBaseBean.success) {
                    mView.showBanners(talentBannerBeanBaseBean);
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors reach only the debug log, so the view keeps whatever it already shows.
                LogUtils.logDebug("getTalentBanner " + e.getMessage());
            }
        });
    }

}
