/*
 * Extends the base view with callbacks taking a start-page bean or signalling retry.
 */
package app.startpage;

import com.teltevex.vep.bean.StartPageBean;

import mvp.core.base.BaseView;

public interface StartPageCallback extends BaseView {

    void onStartPageReceived(StartPageBean response);

    void onRetry();
}
