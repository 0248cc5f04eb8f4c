/*
 * Requests banner data with category set to 4 and passes the whole response object to the attached
 * TalentBannerPageView. The response type carries its own success field, which is read directly
 * rather than through a BaseBean wrapper.
 */
package app.talent.presenter;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.talent.view.TalentBannerPageView;
import app.util.LogUtils;

import com.teltevex.vep.bean.TalentBannerBean;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class TalentBannerPagePresenter extends BasePresenter<TalentBannerPageView> {

    public ApiService model;

    public TalentBannerPagePresenter(TalentBannerPageView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadBannerPage() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "4");
        model.getTalentBanner(map, new ResponseCallback<TalentBannerBean>() {
            @Override
            public void onSuccess(TalentBannerBean talentBannerBeanBaseBean) {
                // The null check covers an empty body. A null or unsuccessful response leaves the
                // view untouched, and errors are only written to the debug log.
                if (talentBannerBeanBaseBean != null && talentBannerBeanBaseBean.success) {
                    mView.showBanners(talentBannerBeanBaseBean);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getTalentBanner " + e.getMessage());
            }
        });
    }

}
