/*
 * Builds a vertically paged short-video feed where one list player and one detached playback view
 * are shared by every RecyclerView page. The constructors call init, which runs initPlayer,
 * initView, initPagerLayoutManager and initRecyclerView in that order. When the pager lays out or
 * selects a page, startPlay moves rootView into that page's container and switches the player to
 * the source that correlationTable maps to that position. Releasing the playing page stops the
 * player and shows its cover again. Data comes through setData or setData2 after
 * OnRefreshDataListener requests, and plays are reported to the presenter and as an analytics
 * event.
 */
package com.teltevex.vep.widget.aliyunlistplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.android.tpush.XGPushConfig;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AliyunVideoListBean;
import com.teltevex.vep.view.refresh.AlivcSwipeRefreshLayout;
import com.teltevex.vep.widget.aliyunlistplayer.adapter.PagerLayoutManager;

import app.util.ToastUtils;
import app.util.LogUtils;
import app.video.adapter.VideoQuickAdapter;
import app.dialog.listener.ItemActionListener;
import app.dialog.listener.ItemClickListener;
import app.dialog.listener.ViewEventListener;
import app.video.presenter.ShortVideoPresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunListPlayerViewNew extends FrameLayout {
    public String TAG = "AliyunListPlayerView";
    public View rootView;
    public ImageView pauseImage;
    public TextureView textureView;
    /**
     * Set by the user pause; onPrepared checks it with inBackground, so a source prepared while
     * paused does not start on its own.
     */
    public boolean paused = false;
    public boolean inBackground = false;
    public AliListPlayer player;
    /**
     * Keyed by adapter position; startPlay passes the entry for the selected position to moveTo,
     * and SparseArray returns null for a position that has no entry.
     */
    public SparseArray<String> correlationTable; // 用户的correlationId与ListPlayer的UID关联
    public VideoQuickAdapter adapter;
    public RecyclerViewEmptySupport recyclerView;
    public PagerLayoutManager layoutManager;
    public StsInfo stsInfo;
    /**
     * The page that is playing; the render, seek and analytics code all read the video at this
     * index.
     */
    public int currentPosition;
    /**
     * Set to -1 after the first page starts and to the released position in onPageRelease.
     */
    public int lastPosition;
    public GestureDetector gestureDetector;
    public AlivcSwipeRefreshLayout swipeRefreshLayout;
    public TextView retryView;
    /**
     * Keeps loadMore to one request at a time; setData and setData2 clear it when the data
     * arrives.
     */
    public boolean isLoadingMore;
    /**
     * Set by setData2 to stop further load requests and to show the no-more-data toast on the last
     * item.
     */
    public boolean noMoreData;
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList;
    public ShortVideoPresenter presenter;
    public ItemActionListener clickListener;
    public ItemClickListener doubleClickListener;
    public InfoBean infoBean;
    /**
     * Whole seconds of the latest CurrentPosition info event, for example 12345 ms gives 12.
     */
    public int playedSeconds = 0;
    public OnRefreshDataListener refreshListener;
    public AliyunListPlayerViewNew(Context context) {
        super(context);
        init();
    }

    public AliyunListPlayerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunListPlayerViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets paused before pausing, so a later onPrepared callback does not restart playback; the
     * pause image shows the state.
     */
    public

    void pausePlayback() {
        paused = true;
        pauseImage.setVisibility(View.VISIBLE);
        player.pause();
    }

    public void resumePlayback() {
        paused = false;
        pauseImage.setVisibility(View.GONE);
        player.start();
    }

    /**
     * Attaches the shared playback view to the page at currentPosition and switches the player to
     * that page's source; a null list or an out-of-range index returns without changing any state.
     */
    public void startPlay(int currentPosition){
        if (videoList==null)return;

        if (currentPosition<0||currentPosition>=videoList.size()){
            return;
        }
        LogUtils.logInfo("startPlay====getVideoId======="+videoList.get(currentPosition).getVideoId());

        paused = false;
        pauseImage.setVisibility(View.GONE);
        // If the page is not laid out yet, item is null, so rootView is detached but not re-added,
        // while the player still moves to the source.
        View itemView = layoutManager.findViewByPosition(currentPosition);
        FrameLayout item = itemView == null ? null : (FrameLayout) itemView.findViewById(R.id.view_pager_container);
        // A view can have only one parent, so rootView must leave its previous page first; index 0
        // places it beneath the container's other children.
        ViewParent parent = rootView.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(rootView);
        }
        if (item != null) {
            item.addView(rootView, 0);
        }
        if(!inBackground){ //如果当前返回是在后台，则不触发moveTo
            player.moveTo(correlationTable.get(currentPosition), stsInfo);
        }
        if (adapter!=null&&videoList!=null&&videoList.size()>0)
        {
            // Reports a play of this video's id together with the device's push token.
            presenter.reportPlayback(videoList.get(currentPosition).getId() + "", XGPushConfig.getToken(getContext()));
        }
    }

    /**
     * Detaches the shared view from its page and stops the player; initPlayer set
     * mClearFrameWhenStop, so the last frame is cleared.
     */
    public void stopPlayback() {

        ViewParent parent = rootView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(rootView);
        }
        player.stop();
    }

    /**
     * Get the correlation table of the list player
     *
     * @return correlation table
     */
    public SparseArray<String> getCorrelationTable() {
        return correlationTable;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public VideoQuickAdapter getmRecyclerViewAdapter() {
        return adapter;
    }

    /**
     * Set a click listener on the player
     *
     * @param listener Click listener
     */
    public void setAliyunViewOnClickListener(ItemActionListener listener) {
        // Kept in clickListener as well as passed straight to the adapter, which already exists
        // after construction.
        clickListener = listener;
        adapter.setAliyunViewOnClickListener(listener);
    }
    public void setAliyunViewOnDoubleClickListener(ItemClickListener listener) {
        doubleClickListener = listener;
    }
    /**
     * Set the correlation table of the player
     *
     * @param table correlation table
     */
    public void setCorrelationTable(SparseArray<String> table) {
        correlationTable = table;
    }

    /**
     * Only stores the index; onInitComplete later plays whatever position is stored here.
     */
    public void setCurrentPosition(int positon) {
        currentPosition = positon;
    }

    /**
     * Set the data source to the player.
     *
     * @param videoList list of videos to show
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
        // Resets the paging flags and enables load-more; if a pull-to-refresh is running, the list
        // is replaced instead of appended.
        noMoreData = false;
        isLoadingMore = false;
        // Captured before setRefreshing(false), so the clear step below still knows that a refresh
        // was in progress.
        boolean refreshing = swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (adapter != null) {
            if (refreshing) {
                adapter.getData().clear();
            }
            adapter.addData(videoList);
            adapter.notifyDataSetChanged();
            // Read back from the adapter rather than taken from the argument, so the positions
            // used by startPlay match the adapter's positions.
            this.videoList = adapter.getData();
        }
        LogUtils.logInfo("SmallVideo**** setData size = " + videoList.size());
    }

    /**
     * Same flow as setData but for the final page: noMoreData is set and load-more is off, so
     * onPageSelected stops calling loadMore.
     */
    public void setData2(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList) {
        noMoreData = true;
        isLoadingMore = false;
        boolean refreshing = swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (adapter != null) {
            if (refreshing) {
                adapter.getData().clear();
            }
            adapter.addData(videoList);
            adapter.notifyDataSetChanged();
            this.videoList = adapter.getData();
        }
        LogUtils.logInfo("SmallVideo**** setData2 size = " + videoList.size());
    }


    /**
     * Going to background pauses and coming back resumes, whatever paused was before; inBackground
     * also blocks the auto-start in onPrepared and the moveTo in startPlay.
     */
    public void setOnBackground(boolean isBackground) {
        inBackground = isBackground;
        if (inBackground) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        refreshListener = listener;
    }

    public void setPresenter(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Set sts information
     *
     * @param sts token information
     */
    public void setStsInfo(StsInfo sts) {
        stsInfo = sts;
    }


    /**
     * Creates the list player with looping on and frame clearing on stop, then registers callbacks
     * that start playback when prepared, hide the cover, track played seconds and report plays.
     */
    public final void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(getContext());
        player.setLoop(true);
        PlayerConfig config = player.getConfig();
        config.mClearFrameWhenStop = true;
        player.setConfig(config);
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Preparation finishes after moveTo, so both flags are checked again here before
                // starting.
                if (!paused && !inBackground) {
                    player.start();
                    Log.e(TAG, "setOnPreparedListener onPrepared start");
                }
            }
        });
        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (recyclerView != null) {
                    // The cover of the current page is hidden only once frames are drawn, so it
                    // stays visible while the video loads.
                    View childAt = layoutManager.findViewByPosition(currentPosition);
                    if (childAt != null) {
                        childAt.findViewById(R.id.iv_img).setVisibility(View.GONE);
                    }
                    Log.e(TAG, "setOnRenderingStartListener onRenderingStart start");

                }
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                AliyunListPlayerViewNew.this.infoBean = infoBean;
                // CurrentPosition events carry milliseconds in the extra value, and integer
                // division truncates: 4999 ms gives 4 seconds.
                if (infoBean.getCode().equals(InfoCode.CurrentPosition)){
                    Log.e(TAG, "setOnInfoListener onInfo sec"+ infoBean.getExtraValue()/1000);
                    playedSeconds = (int) (AliyunListPlayerViewNew.this.infoBean.getExtraValue()/1000);

                }
            }
        });
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                Log.e(TAG, "setOnStateChangedListener onStateChanged "+i);

            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e(TAG, "setOnCompletionListener onCompletion");

            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                Log.e(TAG, "setOnLoadingStatusListener onLoadingBegin");

            }

            @Override
            public void onLoadingProgress(int i, float v) {
                Log.e(TAG, "setOnLoadingStatusListener onLoadingProgress "+i);
            }

            @Override
            public void onLoadingEnd() {
                Log.e(TAG, "setOnLoadingStatusListener onLoadingEnd");

            }
        });
        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                Log.e(TAG, "setOnSeekCompleteListener onSeekComplete");
                // Each seek completion reports a play and sends the analytics event with isFinish
                // true, so play_duration becomes the full video duration.
                if (adapter != null&&videoList!=null&&videoList.size()>0){
                    presenter.reportPlayback(videoList.get(currentPosition).getId() + "", XGPushConfig.getToken(getContext()));
                    setSensorsDataPlayVideo(true);

                }

            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors are only shown as a toast with their code and message; nothing here
                // retries playback.
                ToastUtils.show(errorInfo.getCode()+" --- "+errorInfo.getMsg());
            }
        });
        
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e(TAG, "setOnCompletionListener onCompletion");

            }
        });
        player.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                LogUtils.logDebug("setOnTrackChangedListener "+trackInfo.getVodDefinition());
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });





    }

    /**
     * Sends one play_video event for the video at currentPosition, not for a released page;
     * nothing is sent when the list is null or empty.
     */
    private void setSensorsDataPlayVideo(boolean isFinish) {
        //默认视频播放完成，播放时长 = 总时长
        //否则，播放时长为播放结束或者返回当前页面时的时长
        try {
            JSONObject properties = new JSONObject();
            if (videoList!=null&&videoList.size() > 0) {
                AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean = videoList.get(currentPosition);
                //视频ID
                properties.put("video_id", videoListBean.getId());
                //作者ID
                properties.put("author_id", videoListBean.getAuthor_id());
                //作者名字
                properties.put("nickname", videoListBean.getNickname());
                //视频介绍
                properties.put("video_content", videoListBean.getTitle());
                //视频时长
                properties.put("video_duration", videoListBean.getDuration());
                //播放时长
                if (infoBean!=null){
                    // play_duration is added only after an info event has arrived: the full
                    // duration when finished, otherwise the last reported position in seconds.
                    if (isFinish){
                        properties.put("play_duration", videoListBean.getDuration());

                    }else{
                        properties.put("play_duration", playedSeconds);

                    }

                }
                //是否播放完成
                properties.put("is_finish", isFinish);
                //对应机构id
                properties.put("aff_institution_id", videoListBean.getBranchId());
                //对应机构名称
                properties.put("aff_institution_name", videoListBean.getCreateUserName());
                //前一页面路径
                properties.put("referrer_page_name", videoListBean.getReferrer_page_name());
                properties.put("channel_type", "详情页");
                SensorsDataAPI.sharedInstance().track("play_video",properties);
            }
        } catch (JSONException e) {
            // On a JSON failure the event is dropped after the stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Inflates the playback view that startPlay moves between pages, and routes its touches
     * through a gesture detector.
     */
    public final void initView() {
        rootView = View.inflate(getContext(), R.layout.activity_main_view, null);
        pauseImage = rootView.findViewById(R.id.pause_img);
        textureView = rootView.findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each new surface texture gets a fresh Surface handed to the player, and redraw
                // repaints the current frame onto it.
                Surface mSurface = new Surface(surface);
                if (player != null) {
                    player.setSurface(mSurface);
                    player.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlayback();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Double taps go only to the listener, with the texture view and the current item.
                if (doubleClickListener!=null){
                    doubleClickListener.onItemClick(textureView,currentPosition,videoList.get(currentPosition));
                }

                return true;
            }
        });
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Creates the paging layout manager once, then registers callbacks: the first layout plays
     * currentPosition, selecting a page plays it and may request more data, and releasing the
     * playing page stops it.
     */
    public final void initPagerLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new PagerLayoutManager(getContext());
            layoutManager.setItemPrefetchEnabled(true);
        }

        if (layoutManager.acceptsPagerListener()) {
            layoutManager.setOnViewPagerListener(new ViewEventListener() {
                @Override
                public void onInitComplete() {
                    LogUtils.logInfo("================onInitComplete==================");
                    //视图初始化完毕，开始视频播放
                    startPlay(currentPosition);
                    // -1 means no page has been released yet.
                    lastPosition = -1;
                }

                @Override
                public void onPageSelected(int position, boolean isBottom, View itemView) {
                    LogUtils.logInfo("================onPageSelected==================");
                    //切换到下一个视频：判断是否为最后一个，是否需要请求下一页的资源
                    int itemCount = adapter.getItemCount();
                    LogUtils.logInfo("onPageSelected====itemCount==="+ itemCount +"position======"+position);
                    // This is the last item, for example position 9 of 10 items.
                    if (itemCount == position + 1) {
                        if (noMoreData) {
                            Toast.makeText(getContext(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Loading starts when fewer than five items remain. With 20 items, position 16
                    // gives 20 - 16 = 4 and triggers loadMore once; isLoadingMore blocks repeats.
                    if (itemCount - position < 5 && !isLoadingMore && !noMoreData) {
                        isLoadingMore = true;
                        loadMore();
                    }
                    startPlay(position);
                    // startPlay uses its argument rather than the field, so updating
                    // currentPosition afterwards does not change which video plays.
                    currentPosition = position;
                }

                @Override
                public void onPageRelease(boolean isNext, int position,View itemView) {
                    LogUtils.logInfo("================onPageRelease==================");
                    /**
                     * 视频切换的时候：将前一个视频暂停，需要针对两种状态处理，暂停状态和播放状态
                     */
                    //前一个视频可见的时候，退出当前页面，先上报一次观看视频的记录
                    setSensorsDataPlayVideo(false);

                    // Only releasing the page that is playing stops the player and shows its cover
                    // again; any other release only sends the analytics event.
                    if (currentPosition == position) {
                        lastPosition = position;
                        stopPlayback();
                        View childAt = layoutManager.findViewByPosition(currentPosition);
                        if (childAt != null) {
                            childAt.findViewById(R.id.iv_img).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Inflates the refresh layout into this view and wires pull-to-refresh and the retry text to
     * refreshListener; it uses the layout manager that initPagerLayoutManager created.
     */
    public final void initRecyclerView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_layout_new, this, true);
        recyclerView = (RecyclerViewEmptySupport) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (AlivcSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        retryView = (TextView) view.findViewById(R.id.tv_retry);
        swipeRefreshLayout.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    // Set during a refresh so onPageSelected does not start a load-more until
                    // setData or setData2 clears it.
                    isLoadingMore = true;
                    refreshListener.onRefresh();
                }
            }

        });
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (swipeRefreshLayout != null) {
                    // Turning the spinner on first means the next setData sees a refresh in
                    // progress and replaces the list instead of appending.
                    swipeRefreshLayout.setRefreshing(true);
                }
                if (refreshListener != null) {
                    isLoadingMore = true;
                    refreshListener.onRefresh();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The empty view replaces the list while the adapter has no items.
        recyclerView.setEmptyView(view.findViewById(R.id.rl_no_data_view));
        // The adapter starts with no data and videoList stays null until setData, so an early
        // onInitComplete makes startPlay return at once.
        adapter = new VideoQuickAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // clickListener is still null during construction; setAliyunViewOnClickListener passes the
        // real listener to the adapter later.
        adapter.setAliyunViewOnClickListener(clickListener);
    }

    /**
     * Called from every constructor; initPagerLayoutManager must run before initRecyclerView,
     * because the recycler view takes the layout manager it creates.
     */
    public final void init() {
        initPlayer();
        initView();
        initPagerLayoutManager();
        initRecyclerView();
    }

    public final void loadMore() {
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * Flips between pausePlayback and resumePlayback based on paused; single taps call it.
     */
    public void togglePlayback() {
        if (paused) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }


    /**
     * Implemented by the host to fetch pages; the refreshing and loading flags set before these
     * calls are cleared by setData and setData2.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }


}
