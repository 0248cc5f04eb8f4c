/*
 * Receives the counts and action outcomes produced by CountPresenter's three requests.
 */
package app.talent.view;

import mvp.core.base.BaseView;

public interface CountView extends BaseView {
    void showTotal(int count);

    void showCount(int count);

    void showError();

    void showResultCode(int code);

}
