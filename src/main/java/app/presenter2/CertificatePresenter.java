/*
 * Fetches the certificate list and shows it in CertificateView, with showLoading called before the
 * request and hideLoading called in every callback.
 */
package app.presenter2;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.CertificateView;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.MyCertificatesBean;

import java.util.List;

public class CertificatePresenter extends BasePresenter<CertificateView> {
    public ApiService model;

    public CertificatePresenter(CertificateView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    public void loadCertificates() {
        view.showLoading();
        model.getMyCertificates(new ResponseCallback<BaseBean<List<MyCertificatesBean>>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<List<MyCertificatesBean>> certificateBean) {
                // Loading is hidden before the success check so that it closes on every response;
                // an unsuccessful one gives no message and leaves the list unchanged.
                view.hideLoading();
                if (certificateBean.isSuccess()) {
                    view.showCertificates(certificateBean.getData());
                }
            }
        });
    }
}
