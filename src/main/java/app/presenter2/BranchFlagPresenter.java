/*
 * Asks the server whether the phone from NetUtil.getUserPhone() may apply, and reports the answer
 * through BooleanView.showResult. The result has three values: true or false from a successful
 * response's data cast to Boolean, and null for a network error or an unsuccessful response. Null
 * therefore means the answer is unknown, not no.
 */
package app.presenter2;

import app.api.ApiService;
import mvp.core.base.BasePresenter;
import app.net.ResponseCallback;
import app.ui.view.BooleanView;

import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.BaseBean;

public class BranchFlagPresenter extends BasePresenter<BooleanView> {
    public ApiService model;

    public BranchFlagPresenter(BooleanView view) {

        this.model = ApiService.getInstance();
        attachView(view);

    }

    public void loadBranchFlag() {
        model.judgeCanApply(NetUtil.getUserPhone(), new ResponseCallback<BaseBean>() {
            @Override
            public void onError(Exception e) {
                view.showResult(null);
            }

            @Override
            public void onSuccess(BaseBean baseModel) {
                if (baseModel.isSuccess()) {
                    view.showResult((Boolean) baseModel.getData());
                } else {
                    view.showResult(null);
                }
            }
        });
    }
}
