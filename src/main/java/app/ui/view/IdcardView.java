/*
 * Declares loading toggles and a callback that receives an IdcardDiscernBean result.
 */
package app.ui.view;

import com.teltevex.vep.bean.IdcardDiscernBean;

import mvp.core.base.BaseView;

public interface IdcardView extends BaseView {

    void showLoading();

    void hideLoading();

    void showIdcardResult(IdcardDiscernBean idcardDiscernBean);
}
