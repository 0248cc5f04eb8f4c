package app.ui.view;

import mvp.core.base.BaseView;

/**
 * Data screen. Fields arrive one by one; a failure comes with a message.
 */
public interface DataView extends BaseView{
    void showTitle(String title);

    void showContent(String content);

    void showTotal(int total);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showDetail(String pkId);

    void onGetFailed(String message);
}
