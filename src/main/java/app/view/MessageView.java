package app.view;

import mvp.core.base.BaseView;

/**
 * Screen contract for showing a text message and ending a loading indicator.
 */
public interface MessageView extends BaseView {

    void showMessage(String msg);

    void hideLoading();

    /** A learning-progress report was accepted; nothing to show by default. */
    default void onReportSuccess() {
    }

}
