package app.guild.view;

import mvp.core.base.BaseView;

/**
 * onIdentitySaved gets the same name and identity that were passed to ContentPresenter.submit.
 */
public interface MemberView extends BaseView {
   void onIdentitySaved(String contentTypeName,int indentity);

    void showLoading();

    void hideLoading();

    void onJoinFailed();
}
