/*
 * Declares loading-indicator toggles plus a single completion callback.
 */
package app.ui.view;

import mvp.core.base.BaseView;

public interface ActionView extends BaseView{
    void showLoading();

    void hideLoading();

    void onActionDone();
}
