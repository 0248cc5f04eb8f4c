package home.view;

import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeShortVideoBean;
import com.teltevex.vep.bean.StsTokenBean;

import mvp.core.base.BaseView;

public interface HomeView extends BaseView {
    /**
     * 显示加载
     */
    void onLoadStart();

    /**
     * 隐藏加载
     */
    void onLoadFinish();

    void onStsTokenLoaded(StsTokenBean mStsTokenResult);

    /**
     * 显示刷新
     */
    void onRefreshStart();

    void onShortVideoLoaded(HomeShortVideoBean bean);

    /**
     * 隐藏刷新
     */
    void onRefreshFinish();

    /**
     * 显示空页面
     */

    void showEmpty();

    /**
     * 隐藏空页面
     */
    void hideEmpty();

    void onAllWatchLoaded(HomeAllWatchBean homeAllWatchBean);

    /**
     * Carries a requestType alongside the result, so one callback can serve several kinds of
     * request.
     */
    void onBranchDomainLoaded(GetSaasBranchDomainBean homeBranchDomainBean, int requestType);

    /**
     * Kept apart from onStsTokenLoaded so a token refresh is handled separately from the first
     * load.
     */
    void onStsTokenRefreshed(StsTokenBean stsTokenBeanResult);
}
