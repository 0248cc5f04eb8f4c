/*
 * Callbacks BoutiquePresenter uses to deliver article data, report a failed article load, and pass
 * the ssid result.
 */
package app.boutique.presenter;

import com.teltevex.vep.bean.BoutiqueItemBean;
import com.teltevex.vep.bean.GetSSidBean;

import mvp.core.base.BaseView;

public interface BoutiqueView extends BaseView {

    void showBoutique(BoutiqueItemBean bean);

    void showBoutiqueError(BoutiqueItemBean bean);

    void showSsid(GetSSidBean ssidBean);
}
