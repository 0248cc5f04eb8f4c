/*
 * Plays a paged list of short videos in a list player view and handles the praise, follow, share
 * and author buttons on each item. Intent extras set the starting video, page number and branch,
 * and the presenter is asked for the first page. When the presenter delivers an STS token, the
 * player view gets it and the current page is requested. showVideoList turns each result into
 * player items and either replaces or appends them. Click handlers store the tapped position and
 * item in currentIndex and currentVideo, which later presenter callbacks read to update counts.
 * Network, load and refresh callbacks reach the activity through static listeners holding weak
 * references, and EventBus events are received between onStart and onDestroy.
 */
package com.teltevex.vep.module.circle.smallvideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aliyun.player.source.StsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.StsTokenBean;
import com.teltevex.vep.bean.event.VideoShareEvent;
import com.teltevex.vep.bean.event.VideoisPlay;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

import lib.vep.common.module.circle.smallvideo.presenter.SmallVideoPresenter;
import lib.vep.common.module.circle.smallvideo.view.SmallVideoView;
import app.util.LogUtils;
import lib.vep.common.util.NetworkMonitor;
import app.util.ToastUtils;
import lib.vep.common.widget.ShareHelper;
import lib.vep.common.widget.player.listener.AliyunViewOnClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SmallVideoActivity extends BaseMVPActivity<SmallVideoPresenter> implements SmallVideoView {
    @BindView(R.id.listPlayerView)
    public AliyunListPlayerView mListPlayerView;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;


    public NetworkMonitor networkMonitor;
  public ShareHelper mShareHelper;
    public String videoId;
    public String branchId;
    /**
     * Set by loadMore and reset only by refresh; while true, showVideoList appends instead of
     * replacing and leaves the scroll position alone.
     */
    public boolean isLoadingMore = false;
    /**
     * Position of the item whose praise, follow, share or author button was last tapped; the
     * success callbacks update the item at this index at the time they run.
     */
    public int currentIndex;
    //第几页数据
    public int pageNumber = 1;
    /**
     * Item last tapped; trackPraiseAction and onVideoShareEvent read it, and it stays null until
     * the first tap.
     */
    public AliyunVideoListBean.VideoDataBean.VideoListBean currentVideo;

    /**
     * Holds at most the one StsInfo from the latest token, because onStsToken clears it before
     * adding.
     */
    public List<StsInfo> stsInfoList = new ArrayList<>();
    /**
     * Every item loaded since the last replacing load, in display order; its indexes are the
     * positions passed to the player view's update calls.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();
    public String page;
    public String pageName;

    /**
     * parseIntent reads these extras back under the same keys; page must be a decimal integer
     * string because it is parsed into pageNumber.
     */
    public static void startActivity(Context context, String videoId, int position, String page, String branchId, String pageName) {
        Intent intent = new Intent();
        intent.setClass(context, SmallVideoActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("index", position);
        intent.putExtra("page", page);
        intent.putExtra("branchId", branchId);
        intent.putExtra("pageName", pageName);
        context.startActivity(intent);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.activity_small_video;
    }

    @Override
    public void parseIntent(Intent intent) {
        videoId = intent.getStringExtra("videoId");
        branchId = intent.getStringExtra("branchId");
        intent.getIntExtra("index", -1);
        page = intent.getStringExtra("page");
        pageName = intent.getStringExtra("pageName");
        // Throws NumberFormatException when page is null or not a whole number; "2" gives
        // pageNumber 2, the page onStsToken later requests.
        pageNumber = Integer.parseInt(page);
        mListPlayerView.setPresenter(presenter);
        presenter.loadFirstPage();
        mShareHelper = new ShareHelper(this);
        setupListeners();
    }

    public final void setupListeners() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 返回按钮点击事件处理
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The monitor reports network changes and page-load state through static listeners that
        // hold this activity weakly.
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.setNetworkListener(new NetworkStateListener(this));
        networkMonitor.setPageLoadCallback(new PageLoadListener(this));

        // Pull-to-refresh and load-more from the list player arrive at refresh and loadMore.
        mListPlayerView.setOnRefreshDataListener(new PlayerListListener(this));

        mListPlayerView.getmRecyclerViewAdapter().setAliyunViewOnClickListener(new AliyunViewOnClickListener() {

            @Override
            public void onPraiseClick(View v, int position, Object object) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) object;

                // Only 0 and 1 are handled: 0 sends a praise, 1 a cancel, and any other value does
                // nothing. The event is tracked right after the request is sent, before
                // onPraiseSuccess or onPraiseCanceled reports the outcome.
                if (currentVideo.getUserIsPraise() == 0) {
                    //点赞
                    presenter.praise(currentVideo.getId() + "");
                    trackPraiseAction("点赞");
                } else if (currentVideo.getUserIsPraise() == 1) {
                    //取消点赞
                    presenter.cancelPraise(currentVideo.getId() + "");
                    trackPraiseAction("取消点赞");
                }
            }

            @Override
            public void onFollowClick(View v, int position, Object object) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) object;
                // Requests the item's branch domain; onBranchDomain then opens that branch's
                // station page in a web activity when a domain is found.
                presenter.loadBranchDomain(currentVideo.getBranchId() + "");
            }

            @Override
            public void onShareClick(View v, int position, Object object) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) object;
                // The share page address carries the item's numeric id; onVideoShareEvent later
                // reports the same address to the presenter.
                mShareHelper.setVideo(currentVideo);
                mShareHelper.share(getResources().getString(R.string.app_name), currentVideo.getCreateUserName(),
                        currentVideo.getTitle(), currentVideo.getFirstFrameUrl(), "https://h5.example/shareShortVideo?id=" + currentVideo.getId());
            }

            @Override
            public void onAuthorClick(View v, int position, Object object) {
                currentIndex = position;
                currentVideo = (AliyunVideoListBean.VideoDataBean.VideoListBean) object;
                // Follows the creator by user id; onFollowSuccess then marks the item at
                // currentIndex as followed.
                presenter.followUser(currentVideo.getCreateUserId() + "");


            }
        });
    }

    /**
     * Returns the position of the last item whose videoId equals the given id, or 0 when none
     * matches; for ids [a, b, a], searching a gives 2 and searching c gives 0. Each item must have
     * a non-null videoId.
     */
    public final int findVideoIndex(String videoId, List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
        int foundIndex = 0;
        for (int index = 0, len = videoList.size(); index < len; index++) {
            AliyunVideoListBean.VideoDataBean.VideoListBean data = videoList.get(index);
            if (data.getVideoId().equals(videoId)) {
                //找到视频在列表中的索引值
                foundIndex = index;
            }
        }
        return foundIndex;
    }

    /**
     * Moves to the next page and marks the coming result as an append; pageNumber 3 requests page
     * 4.
     */
    public final void loadMore() {
        isLoadingMore = true;
        pageNumber = pageNumber + 1;
        presenter.loadVideoList(pageNumber, branchId);
    }

    /**
     * Switches to replace mode so the next showVideoList clears the list, then starts again from
     * page 1.
     */
    public final void refresh() {
        isLoadingMore = false;
        pageNumber = 1;
        resetPaging();
    }

    /**
     * Sends a video_like analytics event built from currentVideo, so currentVideo must be set;
     * buttonStatus tells a praise from a cancel. On a JSONException only the stack trace is
     * printed and no event is sent.
     */
    public final void trackPraiseAction(String buttonStatus){
        try {
            JSONObject properties = new JSONObject();
            properties.put("video_id",currentVideo.getId());  //视频 ID
            properties.put("author_id",currentVideo.getAuthor_id());  //作者 ID
            properties.put("nickname",currentVideo.getNickname());  //作者昵称
            properties.put("video_content",currentVideo.getTitle());  //视频内容
            properties.put("video_duration", currentVideo.getDuration());  //视频时长
            properties.put("button_status",buttonStatus);  //点赞按钮状态
            properties.put("aff_institution_id", currentVideo.getBranchId());  //视频所属机构 ID
            properties.put("aff_institution_name", currentVideo.getCreateUserName());  //机构名称
            properties.put("channel_type","详情页");
            SensorsDataAPI.sharedInstance().track("video_like", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //网络切换4g到wifi

    public final void notify4GToWifi() {


    }

    //网络切换wifi到4g
    public final void notifyWifiTo4G() {


    }

    public final void notifyNetDisconnected() {

    }

    //页面加载状态回调
    public final void notifyLoadingState(boolean isLoading) {

    }

    @Override
    public SmallVideoPresenter createPresenter() {
        return new SmallVideoPresenter(this);
    }

    @Override
    public void onStsToken(StsTokenBean stsTokenBean) {
        // Does nothing while the player view is unbound. The token goes to the player view and
        // becomes the only entry of stsInfoList before the current page is requested, so list
        // loading follows a received token.
        if (mListPlayerView != null) {
            stsInfoList.clear();
            StsInfo info = new StsInfo();
            info.setAccessKeyId(stsTokenBean.accessKeyId);
            info.setSecurityToken(stsTokenBean.securityToken);

            info.setAccessKeySecret(stsTokenBean.accessKeySecret);
            mListPlayerView.setStsInfo(info);
            stsInfoList.add(info);

            presenter.loadVideoList(pageNumber, branchId);

        }
    }

    @Override
    public void onStsTokenFailed(StsTokenBean stsTokenBean) {
    }

    @Override
    public void showVideoList(HomeAllWatchBean videoList) {
      // Cleared on a replacing load, even when the result is null or empty. An appended page is
      // added after the items already held. videoList.list itself must be non-null.
      if (!isLoadingMore) {
          this.videoList.clear();
      }
      // Read after any clear, so it is 0 on a replacing load and the old size on an append; 10
      // held items plus a 5-item page appends subList(10, 15).
      int pageStart = this.videoList.size();
        if (null != videoList && videoList.list.size() > 0) {

            // Maps each item's index within this page, not within videoList, to its uuid; the
            // whole table goes to the player view after the loop.
            SparseArray<String> correlationTable = new SparseArray<>();

            for (int i = 0; i < videoList.list.size(); i++) {
                AliyunVideoListBean.VideoDataBean.VideoListBean video = new AliyunVideoListBean.VideoDataBean.VideoListBean();
                video.setId(videoList.list.get(i).id);
                video.setVideoId(videoList.list.get(i).videoId);
                video.setFirstFrameUrl(videoList.list.get(i).coverUrl);
                video.setTitle(videoList.list.get(i).title);
                video.setCreateUserName(videoList.list.get(i).branchName);
                video.setHeadImage(videoList.list.get(i).logoImg);
                video.setPraiseNum(videoList.list.get(i).praiseNum);
                video.setShareNum(videoList.list.get(i).shareNum);
                video.setUserIsPraise(videoList.list.get(i).userIsPraise);
                video.setUserIsFollow(videoList.list.get(i).userIsFollow);
                video.setCreateUserId(videoList.list.get(i).createUserId);
                video.setBranchId(videoList.list.get(i).branchId);
                video.setAuthor_id(videoList.list.get(i).createUserId + "");
                video.setNickname(videoList.list.get(i).createUserName);
                // detailExt must be non-null for every item; its duration is stored as text.
                video.setDuration(videoList.list.get(i).detailExt.duration + "");
                video.setReferrer_page_name(pageName);
                // A fresh random uuid per item, so a videoId loaded twice gets two separate uuids.
                String uuid = UUID.randomUUID().toString();
                //传入视频ID和uuid，记录视频和uuid之间的关系映射
                mListPlayerView.addVideo(videoList.list.get(i).videoId, uuid);
                //视频列表下标和uuid的关联关系
                correlationTable.put(i, uuid);

                this.videoList.add(video);

            }

            if (isLoadingMore) {
                // Passes a new list holding only the items added from this page.
                mListPlayerView.appendData(new ArrayList<>(this.videoList.subList(pageStart, this.videoList.size())));
            } else {
                // A result that is both the first and the last page goes through setData2; any
                // other replacing load uses setData, each with a copy of the whole list.
                if (videoList.isLastPage&&videoList.isFirstPage){
                    mListPlayerView.setData2(new ArrayList<>(this.videoList));
                }else {
                    mListPlayerView.setData(new ArrayList<>(this.videoList));

                }
            }
            mListPlayerView.setCorrelationTable(correlationTable);


            LogUtils.logDebug("videoId==============" + videoId);
            // This runs after every non-empty replacing load. Index 0 is also the fallback
            // when videoId is not found.
            if (isLoadingMore) {
                // An appended page keeps the current position.
            } else if (!TextUtils.isEmpty(videoId)) {
                // 有videoId 的话 加载本次Id的视频


                int index = findVideoIndex(videoId, this.videoList);
                mListPlayerView.scrollToPosition(index);
                mListPlayerView.setCurrentPosition(index);
            } else {
                mListPlayerView.scrollToPosition(0);
                mListPlayerView.setCurrentPosition(0);
            }

        }

    }

    @Override
    public void onBranchDomain(GetSaasBranchDomainBean bean) {
        // Uses the first entry whose pcOrH5 is 1 and opens its domain's station page over https;
        // nothing opens when no entry matches or the domain is empty.
        if (bean != null && bean.data != null) {
            String domain = null;
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).pcOrH5 == 1) {
                    domain = bean.data.get(i).branchDomain;
                    break;
                }
            }
            if (!TextUtils.isEmpty(domain)) {
                CommWebActivity.start(this, "https://" + domain + "/stationPage", 21);
            }
        }
    }



    @Override
    public void onFollowSuccess() {
        // videoList holds every loaded page, so currentIndex must lie within it or get
        // throws IndexOutOfBoundsException.
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = videoList.get(currentIndex);
        // Marks the item followed and refreshes that row in the player view.
        videoBean.setUserIsFollow(1);
        mListPlayerView.updateItem(currentIndex, videoBean);
    }

    @Override
    public void onShareSuccess() {
        // Adds one to the locally held share count and passes the new count to the player view.
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = videoList.get(currentIndex);
        videoBean.setShareNum(videoBean.getShareNum() + 1);
        mListPlayerView.updateCount(videoBean.getShareNum(), currentIndex);
    }

    @Override
    public void onPraiseSuccess() {
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = videoList.get(currentIndex);
        videoBean.setUserIsPraise(1);
        // Counts change locally without reloading the list: a praise turns 7 into 8, and a later
        // cancel turns it back to 7.
        videoBean.setPraiseNum(videoBean.getPraiseNum() + 1);
        mListPlayerView.updateItemStatus(videoBean.getPraiseNum(), 1, currentIndex);
    }

    @Override
    public void onPraiseCanceled() {
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = videoList.get(currentIndex);
        videoBean.setUserIsPraise(0);
        videoBean.setPraiseNum(videoBean.getPraiseNum() - 1);
        mListPlayerView.updateItemStatus(videoBean.getPraiseNum(), 0, currentIndex);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
        if (mListPlayerView != null) {
            mListPlayerView.release();
        }

    }

    /**
     * Asks the presenter to start over and sets pageNumber to 1, the page any later onStsToken
     * request uses.
     */
    public final void resetPaging() {
        presenter.loadFirstPage();
        pageNumber = 1;
    }

    /**
     * On a VideoisPlay event, resumes network monitoring and pauses the list player; skipped while
     * the view is unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onISPlayEvent(VideoisPlay isPlay) {
        if (mListPlayerView != null) {
            if (networkMonitor != null) {
                networkMonitor.resume();
            }
            mListPlayerView.pausePlayback();
        }
    }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVideoShareEvent(VideoShareEvent event) {

    // Reports a share of the last tapped item; the event is ignored before any item has been
    // tapped.
    if (currentVideo!=null){
      presenter.shareVideoUrl(currentVideo.getId()+"","https://h5.example/shareShortVideo?id=" + currentVideo.getId());
    }

  }

    @Override
    public void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            // Marks the player as backgrounded; onStart clears the flag.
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
            networkMonitor.resume();
        }
        // The isRegistered check keeps repeated onStart calls from registering twice; onDestroy
        // unregisters.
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
        if (networkMonitor != null) {
            // Monitoring stays paused while stopped and resumes in onStart.
            networkMonitor.pause();
        }

    }

    /**
     * Forwards network-change callbacks through a weak reference, so the monitor does not keep the
     * activity alive; callbacks arriving after it is collected are dropped.
     */
    public static class NetworkStateListener implements NetworkMonitor.NetworkListener {
        public WeakReference<SmallVideoActivity> activityRef;

        public NetworkStateListener(SmallVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onWifiTo4G() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.notifyWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.notify4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.notifyNetDisconnected();
            }
        }
    }

    /**
     * Forwards load-state and load-error callbacks the same weak way; a load error shows the
     * load-failed toast.
     */
    public static class PageLoadListener implements NetworkMonitor.PageLoadCallback {
        public final WeakReference<SmallVideoActivity> activityRef;

        public PageLoadListener(SmallVideoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.notifyLoadingState(isLoading);
            }
        }

        @Override
        public void onLoadError() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.showMessage();
            }
        }
    }

    /**
     * Forwards the player's refresh and load-more requests through a weak reference, dropping them
     * once the activity is collected.
     */
    public static class PlayerListListener implements AliyunListPlayerView.OnRefreshDataListener {
        public WeakReference<SmallVideoActivity> activityRef;

        public PlayerListListener(SmallVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void refresh() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.refresh();
            }
        }

        @Override
        public void loadMore() {
            SmallVideoActivity activity = activityRef.get();
            if (activity != null) {
                activity.loadMore();
            }
        }
    }

    public final void showMessage() {
        ToastUtils.show(getString(R.string.net_loadfield));
    }

}
