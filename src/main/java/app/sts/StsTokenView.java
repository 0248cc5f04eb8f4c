/*
 * Callback contract through which StsTokenPresenter delivers the fetched token payload.
 */
package app.sts;

import com.teltevex.vep.bean.StsTokenBean;

import mvp.core.base.BaseView;

public interface StsTokenView extends BaseView {
    void showStsToken(StsTokenBean stsTokenBean);
}
