/*
 * Receives popup data, the upload result as text and failure messages from PopupPresenter.
 */
package app.webview.bridge;

import com.teltevex.vep.bean.GetUserISPopups;

import java.util.List;

import mvp.core.base.BaseView;

public interface PopupView extends BaseView {
    void onGetFailed(String msg);

    void showPopupList(List<String> data);

    void showUserPopups(GetUserISPopups data);

    void showUploadResult(String data);

}
