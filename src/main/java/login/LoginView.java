/*
 * Callbacks LoginPresenter uses: loading control, error text, and one success signal for each of
 * its three requests.
 */
package login;

import mvp.core.base.BaseView;

public interface LoginView extends BaseView {

    /**
     * 验证成功
     */
    void onVerifySuccess();

    void showError(String message);

    void onRegisterSuccess();

    void hideLoading();

    void showLoading();

    void onSendCodeSuccess();

}
