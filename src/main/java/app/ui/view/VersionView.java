/*
 * Declares callbacks for showing version info, loading toggles, and a completion signal for an
 * update check.
 */
package app.ui.view;

import com.teltevex.vep.bean.VersionInfoBean;

import mvp.core.base.BaseView;

public interface VersionView extends BaseView{
    void showVersion(VersionInfoBean vew);

    void showLoading();

    void hideLoading();

    void onUpdateChecked();
}
