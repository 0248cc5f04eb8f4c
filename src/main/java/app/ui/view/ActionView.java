package app.ui.view;

import app.base.mvp.BaseView;

/**
 * Generic screen for a single action with no result payload.
 */
public interface ActionView extends BaseView{
    void showLoading();

    void hideLoading();

    void onActionDone();
}
