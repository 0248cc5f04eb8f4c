package app.view;

import app.base.BaseView;

/**
 * Screen contract for showing a text message and ending a loading indicator.
 */
public interface MessageView extends BaseView {

    void showMessage(String msg);

    void hideLoading();

}
