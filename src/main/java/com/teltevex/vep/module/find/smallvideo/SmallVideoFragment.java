/*
 * Plays a paged short-video feed in an Aliyun list player and forwards like, follow, share and
 * avatar taps to a ShortVideoPresenter, which reports results back through the HomeView callbacks.
 * Startup follows a fixed chain: initData registers for EventBus and requests an STS token, and
 * onStsTokenLoaded gives the credentials to the player and only then requests the current page (1
 * at start). onAllWatchLoaded turns each page into player beans, and pageNumber and loadingMore
 * decide whether that page replaces the list or extends it. Item callbacks store currentIndex and
 * currentVideo, and the presenter's success callbacks later read them to patch the right row.
 * Lifecycle methods start and stop network monitoring and tell the player whether it is in the
 * background.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.aliyun.player.source.StsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.android.tpush.XGPushConfig;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeShortVideoBean;
import com.teltevex.vep.bean.StsTokenBean;
import com.teltevex.vep.bean.event.FollowCountEvent;
import com.teltevex.vep.bean.event.RefreshVideoEvent;
import com.teltevex.vep.bean.event.VideoShareEvent;
import com.teltevex.vep.bean.event.VideoisPlay;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

import app.base.fragment.BaseAuthFragment;
import app.video.presenter.ShortVideoPresenter;
import home.view.HomeView;
import app.webview.bridge.BridgeSwitches;
import app.util.EventTracker;
import app.util.LogUtils;
import app.client.core.util.NetworkMonitor;
import app.util.ToastUtils;
import app.dialog2.ShareDialog2;
import app.dialog.listener.ItemActionListener;
import app.dialog.listener.ItemClickListener;
import ui.common.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SensorsDataFragmentTitle(title = "小视频列表页")
public class SmallVideoFragment extends BaseAuthFragment<ShortVideoPresenter> implements HomeView {
    @BindView(R.id.lp_list_player_av)
    public AliyunListPlayerView mListPlayerView;
    /**
     * The item last touched by an item callback; onVideoShareEvent records the share against it
     * and does nothing while it is still null.
     */
    public AliyunVideoListBean.VideoDataBean.VideoListBean currentVideo;
    /**
     * One-based page index sent to loadHomeWatch; loadNextPage increments it before requesting, so
     * after two load-mores it is 3.
     */
    public int pageNumber = 1;
    /**
     * Every item loaded since the last list clear, in adapter order, so adapter positions such as
     * currentIndex index straight into it.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();
    /**
     * Set to true when a next page is requested; onAllWatchLoaded reads it to choose between
     * clearing and replacing the list or appending to it.
     */
    public boolean loadingMore = false;
    /**
     * Adapter position of the last tapped item; the success callbacks read videoList at this
     * index, so a reply that arrives after a newer tap patches the newer item.
     */
    public int currentIndex;

    public NetworkMonitor networkMonitor;
    public ShareDialog2 shareHelper;

    public static SmallVideoFragment newInstance() {
        return new SmallVideoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_video_list;
    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    /**
     * Forwards network transitions through a weak reference so the monitor does not keep a
     * destroyed fragment alive; events that arrive after collection are dropped.
     */
    public static class NetworkChangeCallback implements NetworkMonitor.ChangeListener {
        public WeakReference<SmallVideoFragment> fragmentRef;

        public NetworkChangeCallback(SmallVideoFragment activity) {
            fragmentRef = new WeakReference<>(activity);
        }

        @Override
        public void onNetDisconnected() {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.onDisconnected();
            }
        }

        @Override
        public void onWifiTo4G() {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.onMobileDataActive();
            }
        }

        @Override
        public void on4GToWifi() {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.onWifiConnected();
            }
        }
    }

    public final void onDisconnected() {
    }

    public final void onWifiConnected() {
    }

    public final void onMobileDataActive() {
    }

    @Override
    public void onFollowSuccess() {
        // Marks the item at currentIndex as followed locally and redraws only that row, without
        // fetching it again.
        AliyunVideoListBean.VideoDataBean.VideoListBean bean = videoList.get(currentIndex);
        bean.setUserIsFollow(1);
        mListPlayerView.updateItem(currentIndex, bean);
    }

    @Override
    public void onPraiseCancelled() {
        AliyunVideoListBean.VideoDataBean.VideoListBean bean = videoList.get(currentIndex);
        bean.setUserIsPraise(0);
        // The count is adjusted locally instead of refetched: 5 likes becomes 4, and the row shows
        // 4 with like state 0.
        bean.setPraiseNum(bean.getPraiseNum() - 1);
        mListPlayerView.updateItemStatus(bean.getPraiseNum(), 0, currentIndex);

    }

    @Override
    public void onShareRecorded() {
        AliyunVideoListBean.VideoDataBean.VideoListBean bean = videoList.get(currentIndex);
        // Local increment, so a share count of 7 shows as 8 on the current row.
        bean.setShareNum(bean.getShareNum() + 1);
        mListPlayerView.updateCount(bean.getShareNum(), currentIndex);
    }

    @Override
    public void onPraiseSuccess() {
        AliyunVideoListBean.VideoDataBean.VideoListBean bean = videoList.get(currentIndex);
        bean.setUserIsPraise(1);
        bean.setPraiseNum(bean.getPraiseNum() + 1);
        mListPlayerView.updateItemStatus(bean.getPraiseNum(), 1, currentIndex);
    }

    /**
     * The first feed request is issued only here, after setStsInfo, so the player holds
     * credentials before any videos are added to it through addVideo.
     */
    @Override
    public void onStsTokenLoaded(StsTokenBean bean) {
        // The view may already be unbound when the token arrives; returning skips both the
        // credential hand-off and the feed request.
        if (mListPlayerView == null) {
            return;
        }
        StsInfo stsInfo1 = new StsInfo();
        stsInfo1.setAccessKeyId(bean.accessKeyId);
        stsInfo1.setSecurityToken(bean.securityToken);
        stsInfo1.setAccessKeySecret(bean.accessKeySecret);
        mListPlayerView.setStsInfo(stsInfo1);
        presenter.loadHomeWatch(pageNumber, "", XGPushConfig.getToken(getActivity()));
    }

    /**
     * Same credential hand-off as onStsTokenLoaded, but it loads no feed page, so the list already
     * shown is kept.
     */
    @Override
    public void onStsTokenRefreshed(StsTokenBean bean) {
        if (mListPlayerView == null) {
            return;
        }
        StsInfo stsInfo1 = new StsInfo();
        stsInfo1.setAccessKeyId(bean.accessKeyId);
        stsInfo1.setSecurityToken(bean.securityToken);
        stsInfo1.setAccessKeySecret(bean.accessKeySecret);
        mListPlayerView.setStsInfo(stsInfo1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); // 注册EventBus
        }

        mListPlayerView.setPresenter(presenter);
        // First link of the load chain; the feed itself is requested from onStsTokenLoaded.
        presenter.loadStsToken();

        shareHelper = new ShareDialog2(getActivity());

        initListeners();

    }

    /**
     * The network monitor is created here but only started in onStart or onISPlayEvent.
     */
    public final void initListeners() {
        // 初始化网络监听器
        networkMonitor = new NetworkMonitor(getContext());
        networkMonitor.setChangeListener(new NetworkChangeCallback(this));
        networkMonitor.setNetStatusListener(new NetStatusCallback(this));

        // 设置视频列表刷新监听
        mListPlayerView.setOnRefreshDataListener(new PageRefreshListener(this));
        // Each action first stores the position and item, so the presenter's later success
        // callback updates the same row.
        mListPlayerView.getmRecyclerViewAdapter().setAliyunViewOnClickListener(new ItemActionListener() {
            @Override
            public void onPraiseClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // A value of 0 sends a like and a value of 1 sends a cancel; any other value sends
                // nothing.
                if (currentVideo.getUserIsPraise() == 0) {
                    presenter.praiseVideo(currentVideo.getId() + "");
                    EventTracker.trackVideoLike("点赞", currentVideo);
                } else if (currentVideo.getUserIsPraise() == 1) {
                    presenter.cancelLike(currentVideo.getId() + "");
                    EventTracker.trackVideoLike("取消点赞", currentVideo);
                }
            }

            @Override
            public void onAvatarClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                presenter.openBranchSite(currentVideo.getBranchId() + "");

            }

            @Override
            public void onShareClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;

                shareHelper.setVideo(currentVideo);
                // The share link is the environment's H5 base URL plus "shareShortVideo?id=" and
                // the id, so id 42 gives base + "shareShortVideo?id=42"; the share itself is
                // counted later, in onVideoShareEvent.
                shareHelper.showShareWithTitle(getResources().getString(R.string.share_title), currentVideo.getCreateUserName(), currentVideo.getTitle(), currentVideo.getFirstFrameUrl(), AppHuanJingFactory.getCurrentModel().getH5Url() + "shareShortVideo?id=" + currentVideo.getId());
            }

            @Override
            public void onFollowClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                presenter.followCreator(currentVideo.getCreateUserId() + "", currentVideo.getBranchId() + "");
            }
        });

        mListPlayerView.setAliyunViewOnDoubleClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // A double tap can only add a like, never remove one, and only for a logged-in
                // user; a liked item is left as it is.
                if (isLoggedIn()) {
                    if (currentVideo.getUserIsPraise() == 0) {
                        presenter.praiseVideo(currentVideo.getId() + "");
                        EventTracker.trackVideoLike("点赞", currentVideo);
                    }
                }
            }
        });

    }

    /**
     * Paging callbacks from the player, held weakly for the same reason as NetworkChangeCallback.
     */
    public static class PageRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {
        public WeakReference<SmallVideoFragment> fragmentRef;

        public PageRefreshListener(SmallVideoFragment activity) {
            fragmentRef = new WeakReference<>(activity);
        }

        @Override
        public void loadMore() {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.loadNextPage();
            }
        }

        @Override
        public void refresh() {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.resetAndReload();
            }
        }
    }

    /**
     * Connectivity changes go to onNetworkStateChanged, and network errors show a toast.
     */
    public static class NetStatusCallback implements NetworkMonitor.NetStatusListener {
        public final WeakReference<SmallVideoFragment> fragmentRef;

        public NetStatusCallback(SmallVideoFragment activity) {
            fragmentRef = new WeakReference<>(activity);
        }

        @Override
        public void onNetStatusChanged(boolean isConnected) {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.onNetworkStateChanged(isConnected);
            }
        }

        @Override
        public void onNetError() {
            SmallVideoFragment activity = fragmentRef.get();
            if (activity != null) {
                activity.showNetworkErrorToast();
            }
        }
    }

    /**
     * Shows the loading dialog; hideLoadingDialog dismisses it.
     */
    @Override
    public void showLoadingDialog() {
        LoadingDialog.show(getActivity());
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialog.dismiss();
    }


    /**
     * Setting loadingMore before the request makes onAllWatchLoaded append the page instead of
     * clearing the list.
     */
    public final void loadNextPage() {
        loadingMore = true;
        pageNumber++;
        presenter.loadHomeWatch(pageNumber, "", XGPushConfig.getToken(getActivity()));

    }

    /**
     * Pull-to-refresh path: clearing loadingMore makes the result replace the whole list.
     */
    public final void resetAndReload() {
        loadingMore = false;
        pageNumber = 1;
        loadFirstPage();
    }

    public final void loadFirstPage() {
        pageNumber = 1;
        presenter.loadHomeWatch(pageNumber, "", XGPushConfig.getToken(getActivity()));

    }

    @Override
    public void onAllWatchLoaded(HomeAllWatchBean data) {
        // The list is cleared only when a first page loads, so it holds the whole feed in adapter
        // order; the player receives only the items of the newly loaded page.
        if (!loadingMore) {
            videoList.clear();
        }
        // Holds only this page's items for the player, while videoList accumulates every page.
        List<AliyunVideoListBean.VideoDataBean.VideoListBean> pageList = new ArrayList<>();
        // A null or empty page leaves the player view untouched even though videoList may already
        // be emptied.
        if (data != null && data.list.size() > 0) {


            // Maps the position within this page, starting at 0, to the UUID given to the player
            // for that video; for example, the third item of page 2 has key 2, not its overall
            // index.
            SparseArray<String> arr = new SparseArray<String>();
            for (int j = 0; j < data.list.size(); j++) {
                AliyunVideoListBean.VideoDataBean.VideoListBean bean = new AliyunVideoListBean.VideoDataBean.VideoListBean();
                bean.setId(data.list.get(j).id);
                bean.setVideoId(data.list.get(j).videoId);
                bean.setFirstFrameUrl(data.list.get(j).coverUrl);
                bean.setTitle(data.list.get(j).title);
                bean.setCreateUserName(data.list.get(j).branchName);
                bean.setHeadImage(data.list.get(j).logoImg);
                bean.setPraiseNum(data.list.get(j).praiseNum);
                bean.setShareNum(data.list.get(j).shareNum);
                bean.setUserIsPraise(data.list.get(j).userIsPraise);
                bean.setUserIsFollow(data.list.get(j).userIsFollow);
                bean.setCreateUserId(data.list.get(j).createUserId);
                bean.setBranchId(data.list.get(j).branchId);

                // Fields used for event tracking: author id and duration as strings, nickname, and
                // a fixed referrer page name.
                bean.setAuthor_id(data.list.get(j).createUserId + "");
                bean.setNickname(data.list.get(j).createUserName);
                bean.setDuration(data.list.get(j).detailExt.duration + "");
                bean.setReferrer_page_name("发现页");
                // A fresh UUID for each item means the same videoId loaded twice gets two distinct
                // player keys.
                String uuid = UUID.randomUUID().toString();
                mListPlayerView.addVideo(data.list.get(j).videoId, uuid);
                arr.put(j, uuid);
                videoList.add(bean);
                pageList.add(bean);
            }
            // loadingMore stays true after the first load-more until resetAndReload or
            // reloadVideoList clears it; loadFirstPage does not reset it.
            if (loadingMore) {
                mListPlayerView.appendData(pageList);
            } else {
                // 同时是第一页和最后一页时使用单独的数据设置方式
                if (data.isLastPage && data.isFirstPage) {
                    mListPlayerView.setData2(pageList);
                } else {
                    mListPlayerView.setData(pageList);
                }

            }
            // Set after setData or appendData, and it holds only this page's mapping.
            mListPlayerView.setCorrelationTable(arr);

            // A pending deep-link video id held by MainActivity; the cast requires that host
            // activity. The id is cleared after the jump, so later pages don't jump again.
            String videoId = ((MainActivity) getActivity()).getJumpUrl();
            LogUtils.logInfo("videoId==============" + videoId);
            if (!TextUtils.isEmpty(videoId)) {
                // The position is searched across all loaded pages; with no match
                // findVideoPosition returns 0, so playback jumps to the first item.
                int index = findVideoPosition(videoId, videoList);
                mListPlayerView.scrollToPosition(index);
                mListPlayerView.setCurrentPosition(index);
                ((MainActivity) getActivity()).setJumpUrl("");
            } else if (!loadingMore) {
                mListPlayerView.scrollToPosition(0);
                mListPlayerView.setCurrentPosition(0);
            }
        }

    }

    @Override
    public void onShortVideoLoaded(HomeShortVideoBean bean) {
    }

    /**
     * Hiding stops playback; showing fetches the upload token and resumes at the player's
     * remembered position.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logInfo("hidden==================" + hidden);
        if (mListPlayerView == null) {
            return;
        }
        if (hidden) {
            mListPlayerView.stopPlay();
        } else {
            presenter.loadUploadToken();
            LogUtils.logInfo("mListPlayerView.getmCurrentPosition()==================" + mListPlayerView.getCurrentPosition());
            mListPlayerView.startPlay(mListPlayerView.getCurrentPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoShareEvent(VideoShareEvent event) {
        if (currentVideo == null) {
            return;
        }
        // Uses the same link format as onShareClick, so the recorded URL matches the one that was
        // shared.
        presenter.recordShare(currentVideo.getId() + "", AppHuanJingFactory.getCurrentModel().getH5Url() + "shareShortVideo?id=" + currentVideo.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVideoEvent(RefreshVideoEvent event) {
        // An external refresh request resets paging and also fetches the upload token.
        reloadVideoList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowCountEvent(FollowCountEvent event) {
    }

    /**
     * Uses the first entry whose pcOrH5 equals 1 and opens a web page on that domain; type 12
     * opens the teacher detail page with hardware back and the bridge enabled, and any other type
     * opens the branch station page with branchId. If no such entry has a domain, nothing opens.
     */
    @Override
    public void onBranchDomainLoaded(GetSaasBranchDomainBean data, int type) {
        if (data == null || data.data == null) {
            return;
        }
        String branchDomain = null;
        String branchId = null;
        for (int i = 0; i < data.data.size(); i++) {
            if (data.data.get(i).pcOrH5.intValue() == 1) {
                branchDomain = data.data.get(i).branchDomain;
                branchId = data.data.get(i).branchId;
                break;
            }
        }
        if (!TextUtils.isEmpty(branchDomain)) {
            if (type == 12) {
                CommWebActivity.startWithHardwareBack(getActivity(), "https://" + branchDomain + "/famousTeacherDetail", 56, BridgeSwitches.ENABLED);
            } else {
                CommWebActivity.start(getActivity(), "https://" + branchDomain + "/stationPage?branchId=" + branchId, 21);
            }
        }
    }

    public final void showNetworkErrorToast() {
        ToastUtils.showToast(this.getString(R.string.section_network_error));
    }

    /**
     * Scans the whole list without stopping, so the last match wins: an id found at 1 and 4 gives
     * 4, and no match gives 0.
     */
    public final int findVideoPosition(String id, List<AliyunVideoListBean.VideoDataBean.VideoListBean> list) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideoId().equals(id)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Unlike resetAndReload, this also fetches the upload token.
     */
    public void reloadVideoList() {
        presenter.loadUploadToken();
        loadingMore = false;
        pageNumber = 1;
        presenter.loadHomeWatch(pageNumber, "", XGPushConfig.getToken(getActivity()));
    }

    /**
     * Same resume steps as showing the fragment in onHiddenChanged, but only while the view
     * exists.
     */
    public void resumePlayback() {
        if (mListPlayerView != null) {
            presenter.loadUploadToken();
            mListPlayerView.startPlay(mListPlayerView.getCurrentPosition());
        }
    }

    public final void onNetworkStateChanged(boolean connected) {
    }

    /**
     * Releases the player; EventBus was already unregistered in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null) {
            mListPlayerView.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData; the guard there covers a view that is created
        // again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops playback and starts network monitoring; the monitor is stopped again in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onISPlayEvent(VideoisPlay event) {
        if (mListPlayerView != null) {
            if (networkMonitor != null) {
                networkMonitor.start();
            }
            mListPlayerView.stopPlay();
        }
    }

    /**
     * Pause only marks the player as in the background; onStart clears that flag, and onStop sets
     * it again and stops the monitor.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(false);
        }
        if (networkMonitor != null) {
            networkMonitor.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
    }
}
