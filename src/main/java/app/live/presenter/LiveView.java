/*
 * Callbacks LivePresenter uses to deliver the live list, report that it failed, and pass the
 * CommWebBean result.
 */
package app.live.presenter;

import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;

import mvp.core.base.BaseView;

public interface LiveView extends BaseView {

    void showLive(LiveBean liveBean);

    void showLiveError();

    void showCommWeb(CommWebBean commWebBean);

}
