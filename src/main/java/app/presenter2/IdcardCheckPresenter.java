/*
 * Submits a name and ID card number for verification and calls onActionDone on ActionView when it
 * passes. A loading indicator covers the request. Success needs both code 0 and isSuccess;
 * anything else shows the server message as an error toast, while a network error only hides
 * loading.
 */
package app.presenter2;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.ActionView;
import app.util.ToastUtils;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.IdcardDiscernBean;

import java.util.HashMap;
import java.util.Map;

public class IdcardCheckPresenter extends BasePresenter<ActionView> {
    public ApiService model;
    public IdcardCheckPresenter(ActionView view) {
        this.model = ApiService.getInstance();
        attachView(view);
    }

    public void checkIdcard(String name,String id){
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idcardNumber", id);
        view.showLoading();
        model.verifyIdcardAffirm(params,new ResponseCallback<BaseBean<IdcardDiscernBean>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<IdcardDiscernBean> baseModel) {
                view.hideLoading();
                int code = baseModel.getCode();
                boolean success = baseModel.isSuccess();
                // The returned IdcardDiscernBean data is not read here; only the outcome is passed
                // on.
                if (code == 0 && success) {
                    view.onActionDone();
                } else {
                    ToastUtils.showError(baseModel.getMessage());
                }
            }
        });
    }
}
