/*
 * Shows a vertically paged list of short videos. Once the presenter returns an STS token, the
 * player view gets those credentials and the current page of the feed is requested.
 * onAllWatchLoaded turns each feed entry into a list bean, registers its videoId with the player
 * under a fresh random key, and then either replaces or appends the page in the view. The paging
 * fields pageNumber and isLoadingMore are shared by the view's refresh and load-more callbacks and
 * by onAllWatchLoaded. Item taps store currentIndex and currentVideo before calling the presenter,
 * and the presenter's success callbacks then update that same list entry in place.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aliyun.player.source.StsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

import app.video.presenter.ShortVideoPresenter;
import home.view.HomeView;
import app.util.EventTracker;
import app.client.core.util.NetworkMonitor;
import app.util.ToastUtils;
import app.dialog2.ShareDialog2;
import app.webview.bridge.BridgeSwitches;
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
public class SmallVideoNewActivity extends BaseMVPActivity<ShortVideoPresenter> implements HomeView {
    /**
     * Set to true by loadNextPage and cleared only by resetToFirstPage and refreshVideoList. While
     * it is true, onAllWatchLoaded appends the response to the list instead of replacing it.
     */
    public boolean isLoadingMore = false;
    public NetworkMonitor networkMonitor;
    /**
     * One-based number of the feed page last requested. loadNextPage increments it before sending,
     * so the first load-more after page 1 asks for page 2.
     */
    public int pageNumber = 1;
    /**
     * Position of the item last acted on. onFollowSuccess, onPraiseCancelled, onPraiseSuccess and
     * onShareRecorded read videoList at this index, so it must point at an entry of the current
     * videoList.
     */
    public int currentIndex;


    /**
     * Set by every item tap handler. It stays null until the first tap, and until then
     * onVideoShareEvent records nothing.
     */
    public AliyunVideoListBean.VideoDataBean.VideoListBean currentVideo;
    public ShareDialog2 shareManager;

    // 视频数据集合
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();
    /**
     * Maps a list position to the key that addVideo used for that entry. Load-more pages add their
     * positions to the same table, while a first-page load starts a new one.
     */
    private SparseArray<String> pagedCorrelationTable = new SparseArray<>();

    @BindView(R.id.aliyun_list_play_view)
    public AliyunListPlayerView mListPlayerView;
    @BindView(R.id.back_iv)
    public ImageView mBackIv;


    /**
     * Starts this screen with an explicit intent that carries no extras; loadData does not read
     * the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SmallVideoNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.fragment_small_video3;
    }

    @Override
    public void loadData(Intent intent) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mListPlayerView.setPresenter(presenter);
        presenter.loadStsToken();

        // 初始化分享
        shareManager = new ShareDialog2(this);
        initListeners();
    }

    /**
     * The back, network and paging callbacks are installed here. The network and paging ones go
     * through the static nested classes below, which hold the activity only through a
     * WeakReference, while the item and double-tap listeners are anonymous inner classes.
     */
    public final void initListeners() {

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SmallVideoNewActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //  网络改变监听
        networkMonitor = new NetworkMonitor(SmallVideoNewActivity.this);
        networkMonitor.setChangeListener(new NetworkChangeListener(SmallVideoNewActivity.this));
        networkMonitor.setDialogCallback(new NetworkDialogCallback(SmallVideoNewActivity.this));
        // 视频列表刷新、加载下一页监听
        mListPlayerView.setOnRefreshDataListener(new ListPagingListener(this));

        // 功能监听，例如点赞等
        mListPlayerView.getmRecyclerViewAdapter().setAliyunViewOnClickListener(new ItemActionListener() {
            @Override
            public void onPraiseClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // 点赞
                if (currentVideo.getUserIsPraise() == 0) {
                    presenter.praiseVideo(currentVideo.getId() + "");
                    EventTracker.trackVideoLike("点赞", currentVideo);
                } else if (currentVideo.getUserIsPraise() == 1) {
                    // 取消点赞
                    presenter.cancelLike(currentVideo.getId() + "");
                    EventTracker.trackVideoLike("取消点赞", currentVideo);
                }
            }

            @Override
            public void onAvatarClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // The branch domain comes back through onBranchDomainLoaded, which opens the web
                // page.
                presenter.openBranchSite(currentVideo.getBranchId() + "");
            }

            @Override
            public void onShareClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;

                // 展示分享
                shareManager.setVideo(currentVideo);
                shareManager.showShareWithTitle(
                        getResources().getString(R.string.share_name),
                        currentVideo.getCreateUserName(), currentVideo.getTitle(),
                        currentVideo.getFirstFrameUrl(), AppHuanJingFactory.getCurrentModel().getH5Url() + "shareShortVideo?id=" + currentVideo.getId());

            }


            @Override
            public void onFollowClick(View view, int position, Object data) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // On success, onFollowSuccess marks the entry at currentIndex as followed.
                presenter.followCreator(currentVideo.getCreateUserId() + "", currentVideo.getBranchId() + "");
            }
        });

        // 双击点赞监听
        mListPlayerView.setAliyunViewOnDoubleClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {

                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // A double tap can only add a praise, never remove one. It also requires
                // isLoggedIn2 to pass and the video to be not yet praised.
                if (isLoggedIn2() && currentVideo.getUserIsPraise() == 0) {
                    presenter.praiseVideo(currentVideo.getId() + "");
                    EventTracker.trackVideoLike("点赞", currentVideo);
                }
            }
        });


    }

    /**
     * 请求下一页
     */
    public final void loadNextPage() {
        // Example: with pageNumber at 1, this sets it to 2 and flags load-more, so the reply is
        // appended after the existing entries.
        isLoadingMore = true;
        pageNumber++;
        presenter.loadHomeWatch(pageNumber, "", XGPushConfig.getToken(this));
    }


    /**
     * Called from NetworkDialogCallback.onContinuePlay.
     */
    public final void showToast() {
        // 继续播放
        ToastUtils.show(getString(R.string.goon_play));
    }


    /**
     * Clearing isLoadingMore makes the next onAllWatchLoaded clear videoList and build a new
     * correlation table.
     */
    public final void resetToFirstPage() {
        isLoadingMore = false;
        pageNumber = 1;
        requestFirstPage();
    }


    public final void requestFirstPage() {
        SmallVideoNewActivity.this.pageNumber = 1;
        presenter.loadHomeWatch(1, "", XGPushConfig.getToken(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoShareEvent(VideoShareEvent videoShareEvent) {
        if (currentVideo != null) {
            presenter.recordShare(currentVideo.getId() + "", AppHuanJingFactory.getCurrentModel().getH5Url() + "shareShortVideo?id=" + currentVideo.getId());
        }
    }

    /**
     * 刷新视频列表数据
     */
    public void refreshVideoList() {
        presenter.loadUploadToken();
        isLoadingMore = false;
        pageNumber = 1;
        presenter.loadHomeWatch(1, "", XGPushConfig.getToken(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVideoEvent(RefreshVideoEvent refreshVideoEvent) {
        refreshVideoList();
    }

    @Override
    public void onDestroy() {
        // Releases the player and unregisters from EventBus, undoing the setup done in loadData.
        super.onDestroy();
        if (mListPlayerView != null) {
            mListPlayerView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onISPlayEvent(VideoisPlay videoisPlay) {
        if (mListPlayerView != null) {
            if (networkMonitor != null) {
                networkMonitor.start();
            }
            mListPlayerView.stopPlay();
        }
    }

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

        // The monitor is created in initListeners, started here and stopped in onStop, so it runs
        // only while the screen is visible.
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

    @Override
    public void onStsTokenLoaded(StsTokenBean result) {
        if (mListPlayerView != null) {
            {
                StsInfo stsInfo = new StsInfo();
                stsInfo.setAccessKeyId( result.accessKeyId);
                stsInfo.setSecurityToken( result.securityToken);
                stsInfo.setAccessKeySecret( result.accessKeySecret);
                mListPlayerView.setStsInfo(stsInfo);
            }
            presenter.loadHomeWatch(pageNumber, "", XGPushConfig.getToken(this));

        }
    }

    @Override
    public void onStsTokenRefreshed(StsTokenBean result) {
        if (mListPlayerView != null) {
            {
                StsInfo stsInfo = new StsInfo();
                stsInfo.setAccessKeyId( result.accessKeyId);
                stsInfo.setSecurityToken( result.securityToken);
                stsInfo.setAccessKeySecret( result.accessKeySecret);
                mListPlayerView.setStsInfo(stsInfo);
            }

        }
    }

    @Override
    public void onAllWatchLoaded(HomeAllWatchBean result) {
            //视频列表
            if (!isLoadingMore) {
                videoList.clear();
            }
            if (result != null && result.list.size() > 0) {
                // Positions come from videoList.size() before each add. Example: page 1 with 10
                // entries fills keys 0 to 9, and a 10-entry load-more page adds 10 to 19 to the
                // same table.
                SparseArray<String> correlationTable = isLoadingMore ? pagedCorrelationTable : new SparseArray<String>();
                List<AliyunVideoListBean.VideoDataBean.VideoListBean> pageList = new ArrayList<>();
                for (int i = 0; i < result.list.size(); i++) {
                    AliyunVideoListBean.VideoDataBean.VideoListBean liveListBean = new AliyunVideoListBean.VideoDataBean.VideoListBean();
                    liveListBean.setId(result.list.get(i).id);
                    liveListBean.setVideoId(result.list.get(i).videoId);
                    liveListBean.setFirstFrameUrl(result.list.get(i).coverUrl);
                    liveListBean.setTitle(result.list.get(i).title);
                    liveListBean.setCreateUserName(result.list.get(i).branchName);
                    liveListBean.setHeadImage(result.list.get(i).logoImg);
                    liveListBean.setPraiseNum(result.list.get(i).praiseNum);
                    liveListBean.setShareNum(result.list.get(i).shareNum);
                    liveListBean.setUserIsPraise(result.list.get(i).userIsPraise);
                    liveListBean.setUserIsFollow(result.list.get(i).userIsFollow);
                    liveListBean.setCreateUserId(result.list.get(i).createUserId);
                    liveListBean.setBranchId(result.list.get(i).branchId);

                    liveListBean.setAuthor_id(result.list.get(i).createUserId + "");
                    liveListBean.setNickname(result.list.get(i).createUserName);
                    liveListBean.setDuration(result.list.get(i).detailExt.duration + "");
                    liveListBean.setReferrer_page_name("发现页");

                    // 预加载视频
                    String keyId = UUID.randomUUID().toString();
                    mListPlayerView.addVideo(result.list.get(i).videoId, keyId);
                    correlationTable.put(videoList.size(), keyId);
                    videoList.add(liveListBean);
                    pageList.add(liveListBean);
                }
                if (isLoadingMore) {
                    mListPlayerView.appendData(pageList);
                } else {
                    // A result that is both the first and the last page goes to setData2; any
                    // other replacement goes to setData.
                    if (result.isLastPage && result.isFirstPage) {
                        mListPlayerView.setData2(pageList);
                    }else{
                        mListPlayerView.setData(pageList);
                    }
                }
                // 视频列表设置
                mListPlayerView.setCorrelationTable(correlationTable);
                pagedCorrelationTable = correlationTable;
                // After a replacement, the list scrolls back to the top and position 0 becomes the
                // current item.
                if (!isLoadingMore) {
                    mListPlayerView.scrollToPosition(0);
                    mListPlayerView.setCurrentPosition(0);
                }
            }
    }

    @Override
    public void onShortVideoLoaded(HomeShortVideoBean result) {

    }

    @Override
    public void onFollowSuccess() {
        // Updates the cached bean in place and pushes it to the view without reloading the feed.
        AliyunVideoListBean.VideoDataBean.VideoListBean liveListBean = videoList.get(currentIndex);
        {
            liveListBean.setUserIsFollow(1);
            mListPlayerView.updateItem(currentIndex, liveListBean);
        }
    }

    @Override
    public void onPraiseCancelled() {
        // Example: a praiseNum of 5 becomes 4, and the view receives count 4 with praise status 0.
        AliyunVideoListBean.VideoDataBean.VideoListBean liveListBean = videoList.get(currentIndex);
        {
            liveListBean.setUserIsPraise(0);
            liveListBean.setPraiseNum(liveListBean.getPraiseNum() - 1);
            mListPlayerView.updateItemStatus(liveListBean.getPraiseNum(), 0, currentIndex);
        }
    }

    @Override
    public void onPraiseSuccess() {
        // Example: a praiseNum of 5 becomes 6, and the view receives count 6 with praise status 1.
        AliyunVideoListBean.VideoDataBean.VideoListBean liveListBean = videoList.get(currentIndex);
        {
            liveListBean.setUserIsPraise(1);
            liveListBean.setPraiseNum(liveListBean.getPraiseNum() + 1);
            mListPlayerView.updateItemStatus(liveListBean.getPraiseNum(), 1, currentIndex);

        }
    }

    @Override
    public void onShareRecorded() {
        AliyunVideoListBean.VideoDataBean.VideoListBean liveListBean = videoList.get(currentIndex);
        {
            // Increments only the local share count, for example from 3 to 4, and refreshes that
            // item's counter.
            liveListBean.setShareNum(liveListBean.getShareNum() + 1);
            mListPlayerView.updateCount(liveListBean.getShareNum(), currentIndex);
        }
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialog.dismiss();
    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowCountEvent(FollowCountEvent followCountEvent) {


    }

    /**
     * Called from NetworkChangeListener.onWifiTo4G. Its body is empty, so the switch has no effect
     * on this screen; the same holds for the three hooks below.
     */
    public final void onSwitchedTo4G() {
    }

    public final void onNetDisconnected3() {
    }

    public final void onSwitchedToWifi() {
    }

    public final void onPlayPermissionChanged(boolean isPlayPermission) {
    }


    @Override
    public void onBranchDomainLoaded(GetSaasBranchDomainBean response, int type) {
        if (response == null || response.data == null) {
            return;
        }
        String domain = null;
        String branchId = null;
        for (int i = 0; i < response.data.size(); i++) {
            if (response.data.get(i).pcOrH5 == 1) {
                domain = response.data.get(i).branchDomain;
                branchId = response.data.get(i).branchId;
                break;
            }
        }
        if (TextUtils.isEmpty(domain)) {
            return;
        }

        if (type == 12) {
            CommWebActivity.startWithHardwareBack(this,
                    "https://" + domain + "/famousTeacherDetail",
                    56, BridgeSwitches.ENABLED);
            return;
        }else{
            CommWebActivity.start(this, "https://" + domain + "/stationPage?branchId=" + branchId, 21);
        }
    }

    /**
     * Forwards each network change to the activity while it is still reachable; once the activity
     * has been collected, events are dropped.
     */
    public static class NetworkChangeListener implements NetworkMonitor.ChangeListener {
        public WeakReference<SmallVideoNewActivity> activityRef;

        public NetworkChangeListener(SmallVideoNewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onNetDisconnected() {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetDisconnected3();
            }
        }

        @Override
        public void onWifiTo4G() {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.onSwitchedTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.onSwitchedToWifi();
            }
        }



    }

    /**
     * Forwards the network dialog's permission and continue-play results to the activity, doing
     * nothing if the activity has been collected.
     */
    public static class NetworkDialogCallback implements NetworkMonitor.DialogListener {
        public final WeakReference<SmallVideoNewActivity> activityRef;

        public NetworkDialogCallback(SmallVideoNewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPlayPermissionChanged(boolean permission) {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayPermissionChanged(permission);
            }
        }

        @Override
        public void onContinuePlay() {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.showToast();
            }
        }


    }

    /**
     * Maps the player view's load-more callback to loadNextPage and its refresh callback to
     * resetToFirstPage, both through a weak reference.
     */
    public static class ListPagingListener implements AliyunListPlayerView.OnRefreshDataListener {
        public WeakReference<SmallVideoNewActivity> activityRef;

        public ListPagingListener(SmallVideoNewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void loadMore() {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.loadNextPage();
            }
        }
        @Override
        public void refresh() {
            SmallVideoNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.resetToFirstPage();
            }
        }

    }
}
