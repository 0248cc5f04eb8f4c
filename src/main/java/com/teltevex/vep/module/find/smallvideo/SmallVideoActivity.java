/*
 * Plays short videos in a vertical list player, either one requested video or a paged branch feed.
 * loadData asks the presenter for STS credentials; onStsTokenLoaded passes them to the player and
 * then requests the single video or a feed page. Those callbacks build VideoListBean items,
 * register each with the player under a random UUID and hand the view a position-to-UUID table.
 * Item actions store currentIndex and currentVideo before calling the presenter, so the result
 * callbacks update that row. Refresh and load-more arrive through weakly held listeners that reset
 * or advance pageIndex and loadingMore.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeShortVideoBean;
import com.teltevex.vep.bean.StsTokenBean;
import com.teltevex.vep.bean.event.VideoShareEvent;
import com.teltevex.vep.bean.event.VideoisPlay;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.common.dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SmallVideoActivity extends BaseMVPActivity<ShortVideoPresenter> implements HomeView {

    @BindView(R.id.back_iv)
    public ImageView mBackIv;
    @BindView(R.id.listPlayerView)
    public AliyunListPlayerView mListPlayerView;
    /**
     * Video to open: a first feed page scrolls to its position, and the single-video path loads it
     * directly.
     */
    public String videoId;
    /**
     * Branch whose feed pages are requested through loadHomeWatch.
     */
    public String branchId;
    /**
     * Both are set together by every item listener before it calls the presenter.
     */
    public int currentIndex;
    /**
     * Starting page number as a string; loadData parses it into pageIndex, so it must hold a
     * decimal integer or parseInt throws NumberFormatException.
     */
    public String page;
    /**
     * Compared with a fixed literal in onStsTokenLoaded to choose the single-video path, and
     * copied into each bean as its referrer page name.
     */
    public String pageName;
    public ShareDialog2 shareHelper;
    public AliyunVideoListBean.VideoDataBean.VideoListBean currentVideo;
    public NetworkMonitor networkHelper;
    /**
     * True while pages are being appended. loadNextPage sets it and only onRefreshReset clears it,
     * so every feed response after a load-more is appended rather than replacing the list.
     */
    public boolean loadingMore = false;
    /**
     * Feed page last requested: it starts from the parsed page extra, returns to 1 on refresh and
     * grows by one per load-more.
     */
    public int pageIndex = 1;

    /**
     * Builds an StsInfo from the token's key id, secret and security token, gives it to the player
     * and keeps it as the only entry of stsInfos. If pageName equals the literal below, scrolling
     * is disabled and the one video named by videoId is loaded; otherwise feed page pageIndex is
     * requested for branchId. Does nothing while the player view is unbound.
     */
    @Override
    public void onStsTokenLoaded(StsTokenBean data) {
        if (mListPlayerView != null) {
            stsInfos.clear();
            StsInfo stsInfo = new StsInfo();
            stsInfo.setAccessKeyId(data.accessKeyId);
            stsInfo.setSecurityToken(data.securityToken);
            stsInfo.setAccessKeySecret(data.accessKeySecret);


            if (mListPlayerView!=null) {
                mListPlayerView.setStsInfo(stsInfo );
            }
            stsInfos.add(stsInfo);
            if (pageName.equals("首页")) {
                mListPlayerView.setScrollEnabled(false);
                presenter.loadShortVideo(videoId);
            }else {
                presenter.loadHomeWatch(pageIndex, branchId,null);
            }
        }
    }

    @Override
    public void onStsTokenRefreshed(StsTokenBean data) {

    }

    @Override
    public void onPraiseCancelled() {
        // This and the next three callbacks act on currentVideo at adapter position currentIndex.
        // Both are set by the last item action.
        AliyunVideoListBean.VideoDataBean.VideoListBean  videoListBean = currentVideo;
        videoListBean.setUserIsPraise(0);
        // Counts move by one, so a praise count of 10 becomes 9 here and 11 in onPraiseSuccess;
        // the view receives the new count with flag 0 or 1.
        videoListBean.setPraiseNum(videoListBean.getPraiseNum()-1);
        mListPlayerView.updateItemStatus(videoListBean.getPraiseNum(), 0, currentIndex);
    }

    @Override
    public void onPraiseSuccess() {
        AliyunVideoListBean.VideoDataBean.VideoListBean  videoListBean = currentVideo;
        videoListBean.setUserIsPraise(1);
        videoListBean.setPraiseNum(videoListBean.getPraiseNum()+1);
        mListPlayerView.updateItemStatus(videoListBean.getPraiseNum(), 1, currentIndex);
    }

    @Override
    public void onFollowSuccess() {
        AliyunVideoListBean.VideoDataBean.VideoListBean  videoListBean = currentVideo;
        videoListBean.setUserIsFollow(1);
        // Follow state is pushed by replacing the whole item, unlike praise and share, which
        // update only counts.
        mListPlayerView.updateItem(currentIndex, videoListBean);
    }

    @Override
    public void onShareRecorded() {
        AliyunVideoListBean.VideoDataBean.VideoListBean  videoListBean = currentVideo;
        videoListBean.setShareNum(videoListBean.getShareNum()+1);
        mListPlayerView.updateCount(videoListBean.getShareNum(), currentIndex);
    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    /**
     * Starts this screen with the arguments as extras; loadData reads the same keys back, so
     * renaming a key means changing both places.
     */
    public static void launch(Context context, String videoId, int index, String page,String branchId,String pageName) {
        Intent intent = new Intent();
        intent.setClass(context, SmallVideoActivity.class);
        intent.putExtra("videoId",videoId);
        intent.putExtra("index",index);
        intent.putExtra("page",page);
        intent.putExtra("branchId",branchId);
        intent.putExtra("pageName",pageName);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.smallvideo_activity_detail;
    }

    /**
     * Holds at most the latest StsInfo, because onStsTokenLoaded clears it before adding.
     */
    public List<StsInfo> stsInfos = new ArrayList<>();
    /**
     * Beans in adapter order for the current feed or single video; indexOfVideo searches it for
     * the scroll target.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();
    /**
     * Position-to-UUID table of the previous feed response, extended in place when the next page
     * is appended.
     */
    private SparseArray<String> pagedCorrelation = new SparseArray<>();
    /**
     * Reads the launch extras, wires the presenter into the player view and sends the STS token
     * request that drives all loading; the share dialog and listeners are set up after that
     * request is sent.
     */
    @Override
    public void loadData(Intent intent) {
        videoId = intent.getStringExtra("videoId");
        branchId = intent.getStringExtra("branchId");
        intent.getIntExtra("index",-1);
        page = intent.getStringExtra("page");
        pageName = intent.getStringExtra("pageName");
        pageIndex = Integer.parseInt(page);
        mListPlayerView.setPresenter(presenter);
        presenter.loadStsToken();

        shareHelper = new ShareDialog2(this);
        initListeners();
    }

    
    @Override
    public void showLoadingDialog() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialog.dismiss();
    }


    /**
     * Linear scan that returns the last position whose videoId matches, or 0 when none does; for
     * example, ids [a, b, a] searched for a give 2.
     */
    public final int indexOfVideo(String videoId, List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList2) {
        int index = 0;
        for (int i = 0;i < videoList2.size(); i++){
            if (videoList2.get(i).getVideoId().equals(videoId)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Wires the back button, the network monitor callbacks, the refresh and load-more listener,
     * the item action listener and the double-tap listener. It uses the bound views and the
     * presenter, so it must run after both exist.
     */
    public final void initListeners() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // onStart, onStop and onISPlayEvent start and stop this monitor; both of its listeners
        // hold the activity weakly.
        networkHelper = new NetworkMonitor(this);

        networkHelper.setChangeListener(new WeakNetworkListener(this));
        networkHelper.setDialogCallback(new WeakStateListener(this));

        // 使用弱引用处理刷新监听
        mListPlayerView.setOnRefreshDataListener(new WeakRefreshListener(this));

        mListPlayerView.getmRecyclerViewAdapter().setAliyunViewOnClickListener(new ItemActionListener() {
            @Override
            public void onPraiseClick(View childView, int position, Object data) {
                // Position and bean are stored first so that onPraiseSuccess or onPraiseCancelled
                // can update this row.
                currentIndex =  position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // Flag 0 sends a praise and flag 1 a cancel; any other value does nothing. The
                // tracking event is sent along with the request, before its result is known.
                if (currentVideo.getUserIsPraise() == 0) {
                    presenter.praiseVideo(currentVideo.getId()+"");
                    //点赞埋点
                    EventTracker.trackVideoLike("点赞",currentVideo);
                }else if (currentVideo.getUserIsPraise() == 1) {
                    presenter.cancelLike(currentVideo.getId()+"");
                    //点赞埋点
                    EventTracker.trackVideoLike("取消点赞",currentVideo);
                }

            }

            @Override
            public void onAvatarClick(View childView, int position, Object data) {
                currentIndex =  position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                presenter.openBranchSite(currentVideo.getBranchId()+"");

            }

            @Override
            public void onShareClick(View childView, int position, Object data) {
                currentIndex =  position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                shareHelper.setVideo(currentVideo);
                // The share link is the environment's H5 base URL plus shareShortVideo?id= and the
                // video id, so id 42 gives the base followed by shareShortVideo?id=42.
                shareHelper.showShareWithTitle(getResources().getString(R.string.smallvideo_share),
                        currentVideo.getCreateUserName(), currentVideo.getTitle(), currentVideo.getFirstFrameUrl(),
                        AppHuanJingFactory.getCurrentModel().getH5Url()+"shareShortVideo?" + "id=" + currentVideo.getId());

            }

            @Override
            public void onFollowClick(View childView, int position, Object data) {
                currentIndex =  position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                // Sends the creator's user id and branch id as strings; onFollowSuccess then marks
                // currentVideo as followed.
                presenter.followCreator(currentVideo.getCreateUserId()+"",currentVideo.getBranchId()+"");
            }
        });

        mListPlayerView.setAliyunViewOnDoubleClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position,Object data) {
                currentIndex =  position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) data;
                //双击点赞
                if (isLoggedIn2()) {
                    if (currentVideo.getUserIsPraise() == 0) {
                        presenter.praiseVideo(currentVideo.getId()+"");
                        //点赞埋点
                        EventTracker.trackVideoLike("点赞",currentVideo);
                    }
                }
            }
        });

    }
    

    /**
     * Maps each response item to a VideoListBean, registers its videoId with the player under a
     * fresh UUID and stores that UUID at the item's position in the whole list. For example, a
     * first page of 3 gets keys 0 to 2 in a new table. A following page of 2, with loadingMore
     * set, adds keys 3 and 4 to that same table, so the view always receives positions for the
     * full list.
     */
    @Override
    public void onAllWatchLoaded(HomeAllWatchBean data) {

        // The list is rebuilt from a first page and grows with each page loaded after it; the
        // player gets only the new page. A null or empty response leaves the view untouched.
        if (!loadingMore) {
            videoList.clear();
        }
        if (data != null && data.list.size() > 0) {
            SparseArray<String> correlation = loadingMore ? pagedCorrelation : new SparseArray<String>();
            List<AliyunVideoListBean.VideoDataBean.VideoListBean> pageList = new ArrayList<>();
            for (int i = 0; i < data.list.size(); i++) {
                AliyunVideoListBean.VideoDataBean.VideoListBean video = new AliyunVideoListBean.VideoDataBean.VideoListBean();
                video.setId(data.list.get(i).id);
                video.setVideoId(data.list.get(i).videoId);
                video.setFirstFrameUrl(data.list.get(i).coverUrl);
                video.setTitle(data.list.get(i).title);
                video.setCreateUserName(data.list.get(i).branchName);
                video.setHeadImage(data.list.get(i).logoImg);
                video.setPraiseNum(data.list.get(i).praiseNum);
                video.setShareNum(data.list.get(i).shareNum);
                video.setUserIsPraise(data.list.get(i).userIsPraise);
                video.setUserIsFollow(data.list.get(i).userIsFollow);
                video.setCreateUserId(data.list.get(i).createUserId);
                video.setBranchId(data.list.get(i).branchId);

                //增加埋点字段
                video.setAuthor_id(data.list.get(i).createUserId+"");
                video.setNickname(data.list.get(i).createUserName);
                video.setDuration(data.list.get(i).detailExt.duration+"");
                video.setReferrer_page_name(pageName);

                // A new random id is made per item, so the same video loaded twice gets two
                // distinct player entries.
                String vid = UUID.randomUUID().toString();

                mListPlayerView.addVideo(data.list.get(i).videoId, vid);
                // Keys are positions in the whole list.
                correlation.put(videoList.size(),vid);

                videoList.add(video);
                pageList.add(video);
            }


            if (loadingMore) {
                mListPlayerView.appendData(pageList);
            }else {
                // A response that is both the first and the last page goes to setData2; any other
                // first page goes to setData.
                if (data.isLastPage && data.isFirstPage) {
                    mListPlayerView.setData2(pageList);
                } else {
                    mListPlayerView.setData(pageList);
                }
            }
            mListPlayerView.setCorrelationTable(correlation);
            // Kept so that the next appended page extends this table instead of starting a new
            // one.
            pagedCorrelation = correlation;
            LogUtils.logInfo("videoId==============" + videoId);

            // A first page scrolls to the requested video. Falls back to position 0 when it is not
            // found or no videoId was given.
            if (loadingMore) {
                // An appended page keeps the current position.
            } else if (!TextUtils.isEmpty(videoId)) {
                // On this path the list holds only the first page, so a video on a later page
                // falls back to position 0.
                int index = indexOfVideo(videoId,videoList);
                mListPlayerView.scrollToPosition(index);
                mListPlayerView.setCurrentPosition(index);

            }else {
                mListPlayerView.scrollToPosition(0);
                mListPlayerView.setCurrentPosition(0);
            }

        }
    }
    
    /**
     * Single-video path: builds one bean and registers it under a fresh UUID at position 0. The
     * view's data is then replaced by videoList itself, which now holds only that bean. No scroll
     * target is set, because position 0 is the only one.
     */
    @Override
    public void onShortVideoLoaded(HomeShortVideoBean data) {

        videoList.clear();
        SparseArray<String> correlation = new SparseArray<>();
        AliyunVideoListBean.VideoDataBean.VideoListBean video = new AliyunVideoListBean.VideoDataBean.VideoListBean();
        video.setId(data.id);
        video.setVideoId(data.videoId);
        video.setFirstFrameUrl(data.coverUrl);
        video.setTitle(data.title);
        video.setCreateUserName(data.branchName);
        video.setHeadImage(data.logoImg);
        video.setPraiseNum(data.praiseNum);
        video.setShareNum(data.shareNum);
        video.setUserIsPraise(data.userIsPraise);
        video.setUserIsFollow(data.userIsFollow);
        video.setCreateUserId(data.createUserId);
        video.setBranchId(data.branchId);

        //增加埋点字段
        video.setAuthor_id(data.createUserId+"");
        video.setNickname(data.createUserName);
        video.setDuration(data.detailExt.duration+"");
        video.setReferrer_page_name(pageName);

        String vid = UUID.randomUUID().toString();

        mListPlayerView.addVideo(data.videoId, vid);
        correlation.put(0,vid);
        videoList.add(video);

        mListPlayerView.setData(videoList);
        mListPlayerView.setCorrelationTable(correlation);


    }

    /**
     * Opens the first domain entry whose pcOrH5 is 1 in the in-app web view. requestCode 12 opens
     * the teacher detail page with hardware back and the bridge enabled, under request code 56.
     * Any other code opens the station page for that entry's branchId under request code 21.
     * Nothing opens when no entry qualifies or when its domain is empty.
     */
    @Override
    public void onBranchDomainLoaded(GetSaasBranchDomainBean data, int requestCode) {
        String branchDomain = null;
        // This local shadows the field, so the feed's branchId stays unchanged.
        String branchId = null;
        if (data != null && data.data != null) {
            for (int i = 0; i < data.data.size(); i++) {
                if (data.data.get(i).pcOrH5 == 1) {
                    branchDomain = data.data.get(i).branchDomain;
                    branchId = data.data.get(i).branchId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(branchDomain)) {
                if (requestCode == 12) {
                    CommWebActivity.startWithHardwareBack(this, "https://" + branchDomain + "/famousTeacherDetail",56, BridgeSwitches.ENABLED);
                } else {
                    CommWebActivity.start(this, "https://" + branchDomain + "/stationPage?branchId=" + branchId,21);
                }
            }

        }

    }

    /**
     * Any VideoisPlay event stops network monitoring and pauses playback; the monitor starts again
     * in the next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onISPlayEvent(VideoisPlay event) {
        if (mListPlayerView != null) {
            if (networkHelper != null) {
                networkHelper.stop();
            }
            mListPlayerView.pausePlayback();
        }
    }

    /**
     * The player is flagged as backgrounded here as well as in onStop, so the flag is set as soon
     * as the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
    }

    /**
     * Reverses onStop: the player returns to the foreground and the monitor restarts. The
     * isRegistered check keeps EventBus from rejecting a second registration when the screen
     * starts again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(false);
        }
        if (networkHelper != null) {
            networkHelper.start();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
        if (networkHelper != null) {
            networkHelper.stop();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoShareEvent(VideoShareEvent event) {
        // Records a share only after an item action has selected a video. The URL is built the
        // same way as the link shown in onShareClick.
        if (currentVideo != null)
        presenter.recordShare(currentVideo.getId()+"",AppHuanJingFactory.getCurrentModel().getH5Url()+"shareShortVideo?" + "id=" + currentVideo.getId());
    }

    /**
     * Restart point for a refresh: loading begins again from the token request, the same way
     * loadData starts it.
     */
    public final void resetPaging() {
        presenter.loadStsToken();
        pageIndex = 1;
    }

    /**
     * Unregisters from EventBus and releases the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mListPlayerView != null) {
            mListPlayerView.release();
        }

    }

    /**
     * Forwards the player view's load-more and refresh to the activity through a WeakReference, so
     * the view's listener does not keep the activity alive; calls are dropped once the activity
     * has been collected.
     */
    public static class WeakRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {
        public WeakReference<SmallVideoActivity> activityRef;

        public WeakRefreshListener(SmallVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void loadMore() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.loadNextPage();
            }
        }

        @Override
        public void refresh() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onRefreshReset();
            }
        }
    }

    /**
     * Uses the same weak forwarding for the monitor's network change events.
     */
    public static class WeakNetworkListener implements NetworkMonitor.ChangeListener {
        public WeakReference<SmallVideoActivity> activityRef;

        public WeakNetworkListener(SmallVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void on4GToWifi() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetToWifiInternal();
            }
        }

        @Override
        public void onWifiTo4G() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onWifiTo4GInternal();
            }
        }

        @Override
        public void onNetDisconnected() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetDisconnectedInternal();
            }
        }
    }

    /**
     * Weak forwarding for the monitor's dialog callbacks; continuing playback shows the
     * app_no_wifi string as a toast.
     */
    public static class WeakStateListener implements NetworkMonitor.DialogListener {
        public final WeakReference<SmallVideoActivity> activityRef;

        public WeakStateListener(SmallVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPlayPermissionChanged(boolean is4G) {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetChangedInternal(is4G);
            }
        }

        @Override
        public void onContinuePlay() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.showToast();
            }
        }
    }

    public final void showToast(){
        ToastUtils.show(getString(R.string.app_no_wifi));
    }

    /**
     * Clearing loadingMore makes the next feed response replace the list instead of appending to
     * it.
     */
    public final void onRefreshReset() {
        loadingMore = false;
        pageIndex = 1;
        resetPaging();
    }

    /**
     * loadingMore is set before the request so that onAllWatchLoaded appends the page; for
     * example, pageIndex 1 asks for page 2.
     */
    public final void loadNextPage() {
        loadingMore = true;
        pageIndex = pageIndex + 1;
        presenter.loadHomeWatch(pageIndex, branchId,null);
    }

    public final void onNetDisconnectedInternal() {
    }

    public final void onNetChangedInternal(boolean is4GConnected) {
    }

    public final void onWifiTo4GInternal() {
    }

    public final void onNetToWifiInternal() {
    }
}
