/*
 * Callbacks the presenter uses to hand results to this view: one method per completed request
 * (follow, share, praise and its cancel, short videos, STS token load and refresh, the all-watch
 * list, branch domain), plus loading dialog control.
 */
package home.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeShortVideoBean;
import com.teltevex.vep.bean.StsTokenBean;

import mvp.core.base.BaseView;

public interface HomeView extends BaseView {
    /**
     * 关注成功
     */
    void onFollowSuccess();

    /**
     * 分享已记录
     */
    void onShareRecorded();

    void onStsTokenLoaded(StsTokenBean mStsTokenResult);

    /**
     * 取消点赞成功
     */
    void onPraiseCancelled();

    void onShortVideoLoaded(HomeShortVideoBean bean);

    /**
     * 点赞成功
     */
    void onPraiseSuccess();

    /**
     * 显示加载
     */

    void showLoadingDialog();

    /**
     * 隐藏加载
     */
    void hideLoadingDialog();

    void onAllWatchLoaded(HomeAllWatchBean homeAllWatchBean);

    void onBranchDomainLoaded(GetSaasBranchDomainBean homeBranchDomainBean, int requestType);

    void onStsTokenRefreshed(StsTokenBean stsTokenBeanResult);
}
