package app.guild.presenter;

import com.teltevex.vep.bean.BaseBean;

import app.api.ApiService;
import app.guild.view.MemberView;
import app.net.ResponseCallback;

import mvp.core.base.BasePresenter;

public class ContentPresenter extends BasePresenter<MemberView> {

    public ApiService repository;

    public ContentPresenter(MemberView v) {
        repository = ApiService.getInstance();
        attachView(v);
    }

    /**
     * Saves the chosen identity. On success, contentTypeName and indentity are passed back
     * unchanged to onIdentitySaved. A failed result calls onJoinFailed, and a request error only
     * hides loading.
     */
    public void submit(int indentity, String contentTypeName) {
        view.showLoading();
        repository.saveLoginIdentity(indentity, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {

                view.hideLoading();
                if (result.isSuccess()) {
                    view.onIdentitySaved(contentTypeName,indentity);

                } else {
                    view.onJoinFailed();
                }

            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();

            }

        });

    }
}
