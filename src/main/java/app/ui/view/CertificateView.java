/*
 * Declares a view that shows a list of certificate beans and toggles a loading indicator.
 */
package app.ui.view;

import com.teltevex.vep.bean.MyCertificatesBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface CertificateView extends BaseView{

    void showCertificates(List<MyCertificatesBean> list);

    void showLoading();

    void hideLoading();
}
