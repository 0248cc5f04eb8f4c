/*
 * Issues three independent ApiService requests and routes each result to a different CountView
 * callback: checkBaseInfo feeds showCount, loadSecondCount feeds showTotal, and applyAction feeds
 * showResultCode or showError. The view is attached in the constructor and read through mView
 * inside each asynchronous callback. Transport errors are ignored by all three.
 */
package app.talent.presenter;

import android.annotation.SuppressLint;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.talent.view.CountView;
import app.util.ToastUtils;

import com.teltevex.vep.bean.BaseBean;

import mvp.core.base.BasePresenter;

public class CountPresenter extends BasePresenter<CountView> {
    public ApiService model;

    public CountPresenter(CountView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void checkBaseInfo() {
        model.checkBranchInfo(new ResponseCallback<BaseBean<Integer>>() {
            @Override
            public void onSuccess(BaseBean<Integer> integerBaseBean) {
                if (integerBaseBean.isSuccess()) {
                    mView.showCount(integerBaseBean.getData());
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });

    }

    public void loadSecondCount() {
        // Follows the same flow as checkBaseInfo but calls the self-applied branch endpoint and
        // feeds showTotal instead.
        model.getBranchApplyBySelf(new ResponseCallback<BaseBean<Integer>>() {
            @Override
            @SuppressLint("NewApi")
            public void onSuccess(BaseBean<Integer> integerBaseBean) {
                if (integerBaseBean.isSuccess()) {
                    mView.showTotal(integerBaseBean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Sends the given id to the click endpoint. On success the view receives the server's response
     * code; on a failed response the view is told of the error first and then the server message
     * is toasted.
     */
    public void applyAction(int id) {
        model.getMemberClick(id, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    mView.showResultCode(baseBean.getCode());
                } else {
                    mView.showError();
                    ToastUtils.show(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

}
