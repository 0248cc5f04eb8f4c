/*
 * Declares the callbacks RegisterPresenter drives, including a checkbox query it reads before
 * registering.
 */
package app.ui.register;

import mvp.core.base.BaseView;

public interface RegisterView extends BaseView {

    void showLoading();

    void hideLoading();

    void onRegisterSuccess();

    void onCodeSent();

    boolean isAgreementChecked();

    void showRegisterError(String message);

    void showErrorMessage(String message);
}
