/*
 * Shows a paged list of short videos with liking, following, sharing and a jump to a branch web
 * page, all driven by a presenter whose callbacks return to this fragment. Startup fetches an STS
 * token first. Only when the token arrives does the player get credentials and the current page
 * get requested. Each loaded page is converted into player list items and either replaces or
 * extends the list, depending on isLoadingMore. Item clicks store the clicked position and item in
 * currentIndex and currentVideo, and the presenter's success callbacks update that same item.
 * Lifecycle and hidden-state hooks pause, resume and release playback, and network and refresh
 * listeners reach the fragment only through weak references.
 */
package com.teltevex.vep.module.circle.smallvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.aliyun.player.source.StsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.StsTokenBean;
import com.teltevex.vep.bean.event.VideoShareEvent;
import com.teltevex.vep.bean.event.VideoisPlay;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

import app.common.core.module.circle.video.contract.SmallVideoView;
import app.common.core.module.circle.video.presenter.SmallVideoPresenter;
import app.util.LogUtils;
import app.client.core.util.NetworkMonitor;
import app.util.ToastUtils;
import app.dialog2.ShareDialog2;
import app.common.core.widget.player.listener.AliyunViewOnClickListener;
import app.common.core.widget.player.listener.AliyunViewOnDoubleClickListener;

import lib.mvp.base.BaseMvpFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小视频列表页
 */
@SensorsDataFragmentTitle(title = "小视频列表页")
public class SmallVideoFragment extends BaseMvpFragment<SmallVideoPresenter> implements SmallVideoView {

    /**
     * Filled in by the view binding from R.id.list; every player, paging and item update in this
     * class goes through it.
     */
    @BindView(R.id.list)
    public AliyunListPlayerView mListPlayerView;
    
    /**
     * Set to true by a load-more request so the next page is appended. Only refresh and reset set
     * it back to false, so later loads keep appending until then.
     */
    public boolean isLoadingMore = false;

    /**
     * Adapter position of the item last clicked or double-clicked; the praise, follow and share
     * callbacks redraw the row at this index.
     */
    public int currentIndex;

    /**
     * Page number sent to the presenter, starting at 1. Load-more increments it before requesting,
     * and refresh and reset put it back to 1.
     */
    public int pageIndex = 1;

    /**
     * Holds only the page most recently received, because onVideoListLoaded clears it first; this
     * is the list handed to the player view.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();

    /**
     * Created in initListeners; the lifecycle methods check it for null before starting or
     * stopping it.
     */
    public NetworkMonitor networkMonitor;

    /**
     * Built once in initView with the host activity and reused for every share click.
     */
    public ShareDialog2 shareHelper;

    /**
     * Stays null until the first item click; the presenter callbacks act on whichever item this
     * holds when a response arrives.
     */
    public AliyunVideoListBean.VideoDataBean.VideoListBean currentVideo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_video_list;
    }

    public static SmallVideoFragment newInstance() {
        return new SmallVideoFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        
        // 初始化视频播放器
        mListPlayerView.setPresenter(presenter);
        // The video list is requested from onStsTokenLoaded, after the token has been applied to
        // the player view, not here.
        presenter.getStsToken();
        
        // 初始化分享辅助类
        shareHelper = new ShareDialog2(getActivity());
        
        // 初始化网络监听并设置监听器
        initListeners();
    }
    
    // 网络状态监听静态类，避免内存泄漏
    public static class NetworkStateListener implements NetworkMonitor.ChangeListener {
        /**
         * Once the fragment has been collected, each callback gets null and does nothing.
         */
        public WeakReference<SmallVideoFragment> fragmentRef;
        
        public NetworkStateListener(SmallVideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public void on4GToWifi() {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handle4GToWifi();
            }
        }

        @Override
        public void onWifiTo4G() {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleWifiTo4G();
            }
        }

        @Override
        public void onNetDisconnected() {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleNetDisconnected();
            }
        }
    }
    
    // 网络回调监听静态类，避免内存泄漏
    public static class NetworkCallbackListener implements NetworkMonitor.NetStatusListener {
        public final WeakReference<SmallVideoFragment> fragmentRef;
        
        public NetworkCallbackListener(SmallVideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public void onNetStatusChanged(boolean isConnected) {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleNetworkChange(isConnected);
            }
        }

        @Override
        public void onNetError() {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showNetworkErrorToast();
            }
        }
    }

    /**
     * Forwards the player view's pull-to-refresh and load-more gestures to the fragment, holding
     * it weakly like the network listeners.
     */
    public static class PullRefreshListener implements AliyunListPlayerView.OnRefreshDataListener {
        public WeakReference<SmallVideoFragment> fragmentRef;
        
        public PullRefreshListener(SmallVideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
        
        @Override
        public void loadMore() {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.loadMoreVideos();
            }
        }

        @Override
        public void refresh() {
            SmallVideoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.refreshVideoList();
            }
        }
    }

    public final void initListeners() {
        // Must run after the view is bound, since it reaches into mListPlayerView and its adapter.
        networkMonitor = new NetworkMonitor(getContext());
        
        // 网络切换监听
        networkMonitor.setChangeListener(new NetworkStateListener(this));
        
        // 网络连接状态监听
        networkMonitor.setNetStatusListener(new NetworkCallbackListener(this));

        // 设置下拉刷新和上拉加载监听
        mListPlayerView.setOnRefreshDataListener(new PullRefreshListener(this));
        
        // 设置列表项点击事件
        mListPlayerView.getmRecyclerViewAdapter().setAliyunViewOnClickListener(new AliyunViewOnClickListener() {
            @Override
            public void onPraiseClick(View view, int i, Object o) {
                // These two fields are what onPraiseSuccess and onCancelPraiseSuccess later
                // update, so they must be set before the request goes out.
                currentIndex = i;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) o;
                // A userIsPraise of 0 sends a like and 1 sends an unlike; any other value does
                // nothing. The analytics event is sent together with the request, before its
                // result is known.
                if(currentVideo.getUserIsPraise() == 0){
                    presenter.praiseVideo("" + currentVideo.getId());
                    trackVideoLike("点赞");
                }else if (currentVideo.getUserIsPraise() == 1) {
                    presenter.cancelPraiseVideo("" + currentVideo.getId());
                    trackVideoLike("取消点赞");
                }
            }

            @Override
            public void onBranchClick(View view, int i, Object o) {
                currentIndex = i;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) o;
                // The branch id is resolved to a domain asynchronously, and onBranchDomainLoaded
                // opens the page.
                presenter.getBranchDomain("" + currentVideo.getBranchId());
            }

            @Override
            public void onShareClick(View view, int i, Object o) {
                currentIndex = i;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) o;
                // The share count is not changed here; it is reported when a VideoShareEvent
                // arrives and incremented in onShareSuccess.
                shareHelper.setVideo(currentVideo);
                shareHelper.showShareWithTitle(getResources().getString(R.string.comm_web_serach_share_video_tips), currentVideo.getCreateUserName(), currentVideo.getTitle(), currentVideo.getFirstFrameUrl(), "https://share.example/shareShortVideo?id="+currentVideo.getId());
            }

            @Override
            public void onFollowClick(View view, int i, Object o) {
                currentIndex = i;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) o;
                // onUserFollow marks this item as followed once the request succeeds.
                presenter.followUser("" + currentVideo.getCreateUserId());
            }
        });

        mListPlayerView.setAliyunViewOnDoubleClickListener(new AliyunViewOnDoubleClickListener() {
            @Override
            public void onDoubleClick(View view, int i, Object o) {
                currentIndex = i;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) o;
                // A double-tap only likes: a video already liked (userIsPraise 1) is left as it
                // is.
                if(currentVideo.getUserIsPraise() == 0){
                    presenter.praiseVideo("" + currentVideo.getId());
                    trackVideoLike("点赞");
                }
            }
        });
    }

    /**
     * 加载更多视频
     */
    public final void loadMoreVideos() {
        isLoadingMore = true;
        // Incremented before the request, so page 3 becomes a request for page 4; the response is
        // appended because isLoadingMore is now true.
        pageIndex++;
        presenter.getVideoList(pageIndex, "");
    }

    /**
     * 刷新视频列表
     */
    public final void refreshVideoList() {
        isLoadingMore = false;
        pageIndex = 1;
        requestFirstPage();
    }

    /**
     * 请求首页数据
     */
    public final void requestFirstPage(){
        // Sets the page itself, so any caller starts from page 1. isLoadingMore is left unchanged,
        // so a direct call after load-more still appends.
        pageIndex = 1;
        presenter.getVideoList(pageIndex, "");
    }

    /**
     * 处理网络连接状态变化
     */
    public final void handleNetworkChange(boolean isConnected) {
    }

    /**
     * 处理Wifi到4G转换
     */
    public final void handleWifiTo4G() {
    }

    /**
     * 处理4G到Wifi转换
     */
    public final void handle4GToWifi() {
    }

    /**
     * 处理网络断开
     */
    public final void handleNetDisconnected() {
    }

    /**
     * 显示网络错误提示
     */
    public final void showNetworkErrorToast() {
        // Shown when the monitor reports a network error through NetworkCallbackListener.
        ToastUtils.show(getString(R.string.net_error));
    }

    /**
     * 重置并重新加载
     */
    public void resetAndReload() {
        // The token is refreshed and page 1 is requested. isLoadingMore is cleared so the list is replaced.
        isLoadingMore = false;
        presenter.refreshStsToken();
        pageIndex = 1;
        presenter.getVideoList(pageIndex, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Leaves background mode and resumes network monitoring, which onStop turns off.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null) {
            // Frees the player's resources when the fragment itself is destroyed, after its view
            // has already gone.
            mListPlayerView.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop arriving once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logDebug("hidden==================" + hidden);
        if (mListPlayerView != null) {
            // Hiding stops playback. Showing again fetches a fresh token and restarts at the
            // position the view was on.
            if (hidden) {
                // fragment 隐藏
                mListPlayerView.stopPlay();
            } else {
                // fragment 显示
                presenter.refreshStsToken();
                LogUtils.logDebug("mListPlayerView.getmCurrentPosition()==================" + mListPlayerView.getCurrentPosition());
                mListPlayerView.startPlay(mListPlayerView.getCurrentPosition());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            // Background mode is entered already on pause, before onStop repeats it.
            mListPlayerView.setOnBackground(true);
        }
    }

    @Override
    public SmallVideoPresenter createPresenter() {
        return new SmallVideoPresenter(this);
    }

    @Override
    public void onStsTokenLoaded(StsTokenBean stsTokenBean) {
        // With no view, the token is dropped and no page is requested.
        if (mListPlayerView != null) {
            StsInfo stsInfo = new StsInfo();
            stsInfo.setAccessKeyId(stsTokenBean.accessKeyId);
            stsInfo.setSecurityToken(stsTokenBean.securityToken);
            stsInfo.setAccessKeySecret(stsTokenBean.accessKeySecret);
            
            // 设置STS信息后加载当前页数据
            mListPlayerView.setStsInfo(stsInfo);

            // Requests the current pageIndex rather than page 1, so a token that arrives later
            // keeps the paging position.
            presenter.getVideoList(pageIndex, "");
        }
    }

    @Override
    public void onStsTokenRefreshed(StsTokenBean bean) {
        // Only replaces the credentials; unlike onStsTokenLoaded, it does not request the list
        // again.
        if (mListPlayerView != null) {
            StsInfo stsInfo = new StsInfo();
            stsInfo.setAccessKeyId(bean.accessKeyId);
            stsInfo.setSecurityToken(bean.securityToken);
            stsInfo.setAccessKeySecret(bean.accessKeySecret);
            mListPlayerView.setStsInfo(stsInfo);
        }
    }

    @Override
    public void onVideoListLoaded(HomeAllWatchBean bean) {
        // Cleared even when the response is empty; in that case the player view keeps its current
        // items.
        videoList.clear();
        if (bean != null && bean.list.size() > 0) {
            // Maps each item's position within this page to the UUID its video id was registered
            // under. On a load-more page the keys start again from 0.
            SparseArray<String> correlationTable = new SparseArray<>();
            for (int i = 0; i < bean.list.size(); i++) {
                AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = new AliyunVideoListBean.VideoDataBean.VideoListBean();
                videoBean.setId(bean.list.get(i).id);
                videoBean.setVideoId(bean.list.get(i).videoId);
                videoBean.setFirstFrameUrl(bean.list.get(i).coverUrl);
                videoBean.setTitle(bean.list.get(i).title);
                videoBean.setCreateUserName(bean.list.get(i).branchName);
                videoBean.setHeadImage(bean.list.get(i).logoImg);
                videoBean.setPraiseNum(bean.list.get(i).praiseNum);
                videoBean.setShareNum(bean.list.get(i).shareNum);
                videoBean.setUserIsPraise(bean.list.get(i).userIsPraise);
                videoBean.setUserIsFollow(bean.list.get(i).userIsFollow);
                videoBean.setCreateUserId(bean.list.get(i).createUserId);
                videoBean.setBranchId(bean.list.get(i).branchId);
                videoBean.setAuthor_id(bean.list.get(i).createUserId + "");
                videoBean.setNickname(bean.list.get(i).createUserName);
                videoBean.setDuration(bean.list.get(i).detailExt.duration + "");
                videoBean.setReferrer_page_name("发现页");
                String uuid = UUID.randomUUID().toString();
                mListPlayerView.addVideo(bean.list.get(i).videoId, uuid);
                correlationTable.put(i, uuid);

                videoList.add(videoBean);
            }
            
            // Load-more appends. Otherwise the list is replaced, using setData2 when the response
            // is both the first and the last page, i.e. a single page.
            if (isLoadingMore) {
                mListPlayerView.appendData(videoList);
            } else {
                if (bean.isLastPage && bean.isFirstPage) {
                    mListPlayerView.setData2(videoList);
                    
                } else {
                    mListPlayerView.setData(videoList);
                }
            }
            mListPlayerView.setCorrelationTable(correlationTable);
            
            // Requires the host to be MainActivity. Its jump value is treated as a video id, and
            // clearing it afterwards means the jump happens only once.
            String videoId = ((MainActivity) getActivity()).getJumpUrl();
            LogUtils.logDebug("videoId==============" + videoId);
            if (!TextUtils.isEmpty(videoId)) {
                // 匹配当前VID的下标
                int index = findVideoIndex(videoId, videoList);
                mListPlayerView.scrollToPosition(index);
                mListPlayerView.setCurrentPosition(index); // 设置当前播放位置
                ((MainActivity) getActivity()).setJumpUrl("");
            } else if (!isLoadingMore) {
                // Without a jump, a fresh list starts at item 0, while an appended page keeps the
                // current position.
                mListPlayerView.scrollToPosition(0);
                mListPlayerView.setCurrentPosition(0); // 默认播放第一个视频
            }
        }
    }

    /**
     * Checks every item and keeps the last match, so ids A, B, A with target A give 2. With no
     * match it returns 0, the first item.
     */
    public final int findVideoIndex(String videoId, List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList){
        int index = 0;
        for (int i = 0; i < videoList.size(); i++) {
            if(videoList.get(i).getVideoId().equals(videoId)){
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onPraiseSuccess() {
        // Uses the item from the last click: 12 likes become 13, and the row at currentIndex is
        // redrawn as liked.
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = currentVideo;
        videoBean.setUserIsPraise(1);
        videoBean.setPraiseNum(videoBean.getPraiseNum() + 1);
        mListPlayerView.updateItemStatus(videoBean.getPraiseNum(), 1, currentIndex);
    }

    @Override
    public void onCancelPraiseSuccess() {
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = currentVideo;
        // The reverse of onPraiseSuccess: 13 likes become 12 and the liked flag is cleared.
        videoBean.setUserIsPraise(0);
        videoBean.setPraiseNum(videoBean.getPraiseNum() - 1);
        mListPlayerView.updateItemStatus(videoBean.getPraiseNum(), 0, currentIndex);
    }

    @Override
    public void onUserFollow() {
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = currentVideo;
        videoBean.setUserIsFollow(1);
        mListPlayerView.updateItem(currentIndex, videoBean);
    }

    @Override
    public void onShareSuccess() {
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = currentVideo;
        // Adds one share when the presenter confirms it, e.g. 5 becomes 6.
        videoBean.setShareNum(videoBean.getShareNum() + 1);
        mListPlayerView.updateCount(videoBean.getShareNum(), currentIndex);
    }

    @Override
    public void onBranchDomainLoaded(GetSaasBranchDomainBean bean) {
        // A missing response or data list ends here without opening anything.
        if (bean == null || bean.data == null) {
            return;
        }
        String domain = null;
        // Takes the first entry whose pcOrH5 equals 1; if none matches, domain stays null and
        // nothing is opened.
        for (int i = 0; i < bean.data.size(); i++) {
            if (bean.data.get(i).pcOrH5.intValue() == 1) {
                domain = bean.data.get(i).branchDomain;
                break;
            }
        }
        if (!TextUtils.isEmpty(domain)) {
            CommWebActivity.start(getActivity(), "https://" + domain + "/stationPage", 21);
        }
    }

    /**
     * 视频点赞埋点
     * @param type
     */
    public final void trackVideoLike(String type) {
        // Reads currentVideo, so it must run after a click has set it. On a JSON error the trace
        // is printed and the event is not sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("video_id", currentVideo.getId());
            jsonObject.put("author_id", currentVideo.getAuthor_id());
            jsonObject.put("nickname", currentVideo.getNickname());
            jsonObject.put("video_content", currentVideo.getTitle());
            jsonObject.put("video_duration", currentVideo.getDuration());
            jsonObject.put("button_status", type);
            jsonObject.put("aff_institution_id", currentVideo.getBranchId());
            jsonObject.put("aff_institution_name", currentVideo.getCreateUserName());
            jsonObject.put("channel_type", "详情页");
            SensorsDataAPI.sharedInstance().track("video_like", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoShareEvent(VideoShareEvent event) {
        // Reports the share of the item last chosen through onShareClick; before any item has been
        // chosen, the event is ignored.
        if (currentVideo != null) {
            String url = "https://share.example/shareShortVideo?id="+currentVideo.getId();
            presenter.shareVideo(currentVideo.getId() + "", url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onISPlayEvent(VideoisPlay event) {
        // Only while the player view exists, this restarts network monitoring and stops playback.
        if (mListPlayerView != null) {
            if (networkMonitor != null) {
                networkMonitor.start();
            }
            mListPlayerView.stopPlay();
        }
    }
}
