/*
 * Sends caller-built parameters for ID card recognition and shows the recognized data in
 * IdcardView, with a loading indicator covering the request.
 */
package app.presenter2;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.IdcardView;
import app.util.ToastUtils;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.IdcardDiscernBean;

import java.util.Map;

public class IdcardDiscernPresenter extends BasePresenter<IdcardView> {
    public ApiService model;
    public IdcardDiscernPresenter(IdcardView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 获取身份信息
     */
    public void discernIdcard(Map<String, String> params) {
        view.showLoading();
        model.discernIdcard(params, new ResponseCallback<BaseBean<IdcardDiscernBean>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<IdcardDiscernBean> baseModel) {
                view.hideLoading();
                int code = baseModel.getCode();
                boolean success = baseModel.isSuccess();
                // The data reaches showIdcardResult only when code is 0 and isSuccess holds;
                // otherwise the server message is toasted. A network error only hides loading and
                // shows no message.
                if (code == 0 && success) {
                    IdcardDiscernBean data = baseModel.getData();
                    view.showIdcardResult(data);
                } else {
                    ToastUtils.showError(baseModel.getMessage());
                }
            }
        });
    }
}
