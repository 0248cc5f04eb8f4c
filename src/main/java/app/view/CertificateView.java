/*
 * View contract through which a presenter hands the user's certificate list to a screen.
 */
package app.view;

import com.teltevex.vep.bean.MyCertificatesBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface CertificateView extends BaseView {
    void showCertificates(List<MyCertificatesBean> data);
}
