/*
 * Declares profile-editing callbacks, one per saved field or uploaded image, plus loading toggles
 * and a failure message.
 */
package app.ui.view;

import mvp.core.base.BaseView;

public interface DataView extends BaseView{
    void onHeadImageSaved(String title);

    void onBirthdaySaved(String content);

    void onGenderSaved(int total);

    void showLoading();

    void hideLoading();

    void onNicknameSaved(String message);

    void onImageUploaded(String pkId);

    void onGetFailed(String message);
}
