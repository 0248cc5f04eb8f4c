/*
 * Fetches the user's certificate list from ApiService and hands it to the attached
 * CertificateView. The view is attached in the constructor, so loadCertificates can report back
 * once the request returns.
 */
package app.presenter3;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.view.CertificateView;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.MyCertificatesBean;

import java.util.List;

import mvp.core.base.BasePresenter;

public class CertificatePresenter extends BasePresenter<CertificateView> {
    public ApiService api;

    public CertificatePresenter(CertificateView view) {
        api = ApiService.getInstance();
        attachView(view);
    }

    public void loadCertificates() {
        api.getMyCertificates(new ResponseCallback<BaseBean<List<MyCertificatesBean>>>() {

            @Override
            public void onSuccess(BaseBean<List<MyCertificatesBean>> bean) {
                // Only a response flagged successful reaches the view; any other result leaves the
                // view unchanged.
                if (bean.isSuccess()) {
                    view.showCertificates(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

}
