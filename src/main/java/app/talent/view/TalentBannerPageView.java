/*
 * Receives the whole successful banner response loaded by TalentBannerPagePresenter.
 */
package app.talent.view;

import com.teltevex.vep.bean.TalentBannerBean;

import mvp.core.base.BaseView;

public interface TalentBannerPageView extends BaseView {
    void showBanners(TalentBannerBean bannerBeans);
}
