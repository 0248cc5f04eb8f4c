/*
 * Screen contract for PopupPresenter: receives one popup status with its id, and the list of popup
 * tags.
 */
package app.popup.view;

import com.teltevex.vep.bean.GetUserISPopups;

import java.util.List;

import mvp.core.base.BaseView;

public interface PopupView extends BaseView {

    void showPopups(GetUserISPopups data, String userId);

    void showPopupTags(List<String> data);
}
