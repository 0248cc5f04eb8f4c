/*
 * Fetches a token object through the shared ApiService singleton and hands its payload to the
 * attached StsTokenView. The constructor attaches the view, so loadStsToken is meant to run after
 * construction, and the request sends an empty parameter map.
 */
package app.sts;

import app.api.ApiService;
import app.net.ResponseCallback;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.StsTokenBean;

import java.util.HashMap;

import mvp.core.base.BasePresenter;

public class StsTokenPresenter extends BasePresenter<StsTokenView> {
    public ApiService model;

    public StsTokenPresenter(StsTokenView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadStsToken() {
        HashMap<String, String> map = new HashMap<>();
        model.getStsToken(map, new ResponseCallback<BaseBean<StsTokenBean>>() {
            @Override
            public void onSuccess(BaseBean<StsTokenBean> stsTokenBeanBaseBean) {
                // Only a response flagged successful reaches the view, while failed responses and
                // transport errors are dropped without notice.
                if (stsTokenBeanBaseBean.isSuccess()) {
                    mView.showStsToken(stsTokenBeanBaseBean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

}
