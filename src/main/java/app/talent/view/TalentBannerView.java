/*
 * Receives the whole successful banner response loaded by TalentBannerPresenter.
 */
package app.talent.view;

import com.teltevex.vep.bean.TalentBannerBean;

import mvp.core.base.BaseView;

public interface TalentBannerView extends BaseView {
    void showBanners(TalentBannerBean bannerBeans);
}
