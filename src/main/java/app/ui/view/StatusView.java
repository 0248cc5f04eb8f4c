/*
 * Declares success and failure callbacks that carry text, plus hiding a loading indicator.
 */
package app.ui.view;

import mvp.core.base.BaseView;

public interface StatusView extends BaseView {
    void showSuccess(String message);

    void hideLoading();

    void showFailure(String error);
}
