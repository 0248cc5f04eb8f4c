package app.common.core.module.circle.video.contract;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.StsTokenBean;

import mvp.core.base.BaseView;

/**
 * The short-video feed as its presenter sees it. Each callback comes only after the server
 * reported success.
 */
public interface SmallVideoView extends BaseView {
    /** The player's first access token. */
    void onStsTokenLoaded(StsTokenBean bean);

    /** A fresh access token, after the old one ran out. */
    void onStsTokenRefreshed(StsTokenBean bean);

    /** One page of videos. */
    void onVideoListLoaded(HomeAllWatchBean bean);

    void onPraiseSuccess();

    void onCancelPraiseSuccess();

    void onUserFollow();

    void onShareSuccess();

    /** The domains of the branch that published a video. */
    void onBranchDomainLoaded(GetSaasBranchDomainBean bean);
}
