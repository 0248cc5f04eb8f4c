/*
 * Runs a paged, vertical short-video feed in which one Aliyun list player and one inflated
 * container (TextureView plus pause icon) are shared by every row. The container is moved into the
 * bottom bar of whichever row is selected. Pager callbacks drive playback: releasing the playing
 * page stops the player and shows its cover again, and selecting a page calls startPlay. startPlay
 * reattaches the container and calls moveTo with the uid that correlationTable holds for that
 * position; the first rendered frame hides the cover. Pull-to-refresh, the refresh button and
 * reaching the last row call OnRefreshDataListener, and the caller answers through setData,
 * setData2 or appendData, which clear loading and set noMoreData.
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

import app.video.presenter.ShortVideoPresenter;
import app.util.ToastUtils;
import app.util.LogUtils;
import app.util.FormatUtils;
import app.video.adapter.VideoListAdapter;
import app.dialog.listener.ItemActionListener;
import app.dialog.listener.ItemClickListener;
import app.dialog.listener.ViewEventListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunListPlayerView extends FrameLayout {

    public String tag = "AliyunListPlayerView";
    /**
     * Rows currently shown, indexed by adapter position; assigned by setData and setData2 only
     * when the adapter exists, and read by startPlay, the tracking code and the double-tap
     * handler.
     */
    public List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList;

    /**
     * One player serves the whole list; rows do not own players, so switching rows is done with
     * moveTo rather than by creating a new player.
     */
    public AliListPlayer player;
    /**
     * Credentials passed with each moveTo in startPlay; they must be set before a page is
     * selected.
     */
    public StsInfo stsInfo;
    // 列表位置对应的播放源 uid
    public SparseArray<String> correlationTable;

    public RecyclerViewEmptySupport recyclerView;
    public VideoListAdapter adapter;
    public PagerLayoutManager layoutManager;

    /**
     * True while playback is paused by the user or by going to the background; onPrepared reads it
     * so a newly prepared source does not start on its own.
     */
    public boolean paused = false;
    /**
     * While true, startPlay attaches the container but skips moveTo, and onPrepared does not start
     * playback.
     */
    public boolean onBackground = false;
    /**
     * Position of the row that owns the player; it is updated in onPageSelected only after
     * startPlay returns, so callbacks fired in between still see the previous row.
     */
    public int currentPosition;

    /**
     * Created once in initTextureView and re-parented between rows, so it has at most one parent
     * at a time.
     */
    public View playerContainer;
    public TextureView textureView;
    /**
     * Wraps the TextureView's SurfaceTexture while it exists; it is created and released by the
     * texture listener.
     */
    private Surface surface;
    public ImageView pauseIcon;
    public GestureDetector gestureDetector;

    public OnRefreshDataListener refreshDataListener;

    public AlivcSwipeRefreshLayout swipeRefreshLayout;
    public TextView refreshButton;
    /**
     * Set to the released position in onPageRelease when that page was playing, and reset to -1
     * after the first page starts in onInitComplete.
     */
    public int pendingPosition;
    /**
     * When true, reaching the last row shows a toast instead of requesting more data.
     */
    public boolean noMoreData;
    /**
     * Guards against a second loadMore while one is in flight; refresh and loadMore set it, and
     * setData, setData2 and appendData clear it.
     */
    public boolean loading;

    /**
     * Last info event from the player; setSensorsDataPlayVideo adds play_duration only once one
     * has arrived.
     */
    public InfoBean infoBean;
    public int currentSeconds = 0;//当前播放时长，默认为0秒

    public ItemActionListener aliyunViewOnClickListener;

    /**
     * Must be set before the first page starts, because startPlay and onSeekComplete call it
     * without a null check.
     */
    public ShortVideoPresenter presenter;

    public ItemClickListener aliyunViewOnDoubleClickListener;


    /**
     * Each constructor runs init, so the player, container and list are built before the view is
     * attached.
     */
    public AliyunListPlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunListPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void initRecyclerView() {
        // With attachToRoot true the returned view is this FrameLayout itself, so the findViewById
        // calls below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_recyclerview, this, true);
        recyclerView = view.findViewById(R.id.view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshButton = view.findViewById(R.id.refresh_button);
        swipeRefreshLayout.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loading is set first so a page selection during the refresh does not also
                // trigger loadMore.
                if (refreshDataListener != null) {
                    loading = true;
                    refreshDataListener.refresh();
                }
            }
        });
        // A tap does not start the swipe animation by itself, so the spinner is turned on here
        // before the same refresh callback runs.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                if (refreshDataListener != null) {
                    loading = true;
                    refreshDataListener.refresh();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // layoutManager is non-null here only because init calls initPagerListener before this
        // method.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(view.findViewById(R.id.tv_empty));
        adapter = new VideoListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // At construction the click listener is usually still null; setAliyunViewOnClickListener
        // hands it to the adapter again later.
        adapter.setAliyunViewOnClickListener(aliyunViewOnClickListener);
    }

    /**
     * The order matters: the player must exist before the texture listener can bind a surface, and
     * the pager layout manager is created before the recycler view is given it.
     */
    public final void init() {
        initPlayer();
        initTextureView();
        initPagerListener();
        initRecyclerView();
    }

    /**
     * Only forwards the request; loading is set by the caller in onPageSelected.
     */
    public final void loadMore() {
        if (refreshDataListener != null) {
            refreshDataListener.loadMore();
        }
    }

    /**
     * Called on a confirmed single tap on the video.
     */
    public void togglePlayPause() {
        if (paused) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Showing the icon and setting paused before pausing lets onPrepared and the next toggle see
     * the new state.
     */
    public void pausePlayback() {
        paused = true;
        pauseIcon.setVisibility(View.VISIBLE);
        player.pause();
    }

    /**
     * Clears paused unconditionally, so any caller resuming here overrides an earlier user pause.
     */
    public void resumePlayback() {
        paused = false;
        pauseIcon.setVisibility(View.GONE);
        player.start();
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Attaches the shared container to the row at position and switches the list player to that
     * row's source; out-of-range positions and a missing list return without touching playback
     * state.
     */
    public void startPlay(int position) {


        if (videoList == null) {
            return;
        }

        // For a list of 5 rows, only positions 0 to 4 get past this check.
        if (position < 0 || position >= videoList.size()) {
            return;
        }


        LogUtils.logInfo("startPlay====getVideoId=======" + videoList.get(position).getVideoId());


        paused = false;
        pauseIcon.setVisibility(View.GONE);
        // Null when the row is not laid out yet; the container then stays detached, though the
        // source still switches.
        VideoListAdapter.ViewHolder holder = (VideoListAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        // The container may still sit in the previous row's bottom bar, and a view can only be
        // added after it leaves its old parent.
        ViewParent vp = playerContainer.getParent();
        //清空播放器
        if (vp instanceof FrameLayout) {
            ((ViewGroup) vp).removeView(playerContainer);
        }


        if (holder != null) {
            // Index 0 puts the video first in the bottom bar, so the bar's other children are
            // drawn over it.
            holder.getBottomBar().addView(playerContainer, 0);
        }
        // The source is not switched in the background; setOnBackground(false) only resumes
        // whatever source is current.
        if (!onBackground) {
            player.moveTo(correlationTable.get(position), stsInfo);
        }

        //播放埋点
        if (adapter != null && videoList != null && videoList.size() > 0) {
            // Reports the position being started; when called from onPageSelected, currentPosition
            // is updated only after this returns.
            presenter.reportPlayback("" + videoList.get(position).getId(), XGPushConfig.getToken(getContext()));
        }

    }

    /**
     * Detaching the container makes the TextureView leave the window, and stopping with
     * mClearFrameWhenStop set stops the old frame from showing on the next row.
     */
    public void stopPlay() {
        ViewParent vp = playerContainer.getParent();
        if (vp instanceof FrameLayout) {
            ((FrameLayout) vp).removeView(playerContainer);
        }
        player.stop();
    }

    /**
     * The bean goes in as the change payload for a partial rebind, then the adapter's follow state
     * and follow buttons are brought in line with it.
     */
    public void updateItem(int position, AliyunVideoListBean.VideoDataBean.VideoListBean videoList) {
        adapter.notifyItemChanged(position, videoList);
        adapter.updateFollowState(videoList);
        adapter.refreshFollowButtons();
    }

    /**
     * 更新点赞状态
     */
    public void updateItemStatus(int thumbUpCount, int thumbedUp, int position) {
        // Writes straight into the visible row's views: thumbedUp 0 gives the white icon and any
        // other value the red one, and the count is formatted from its string form.
        VideoListAdapter.ViewHolder holder = (VideoListAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (thumbedUp == 0) {
            holder.getLikeButton().setImageResource(R.mipmap.short_icon_hot_white);
        } else {
            holder.getLikeButton().setImageResource(R.mipmap.short_icon_hot_red);
        }
        holder.getPraiseText().setText(FormatUtils.formatCount(thumbUpCount + ""));
    }

    /**
     * Like updateItemStatus, it edits the visible row's share text directly rather than rebinding
     * it.
     */
    public void updateCount(int shareCount, int position) {
        VideoListAdapter.ViewHolder holder = (VideoListAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        holder.getShareText().setText(FormatUtils.formatCount(shareCount + ""));
    }

    public SparseArray<String> getCorrelationTable() {
        return correlationTable;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public VideoListAdapter getmRecyclerViewAdapter() {
        return adapter;
    }

    public void setAliyunViewOnClickListener(ItemActionListener aliyunViewOnClickListener) {
        this.aliyunViewOnClickListener = aliyunViewOnClickListener;
        adapter.setAliyunViewOnClickListener(aliyunViewOnClickListener);
    }

    public void setAliyunViewOnDoubleClickListener(ItemClickListener aliyunViewOnDoubleClickListener) {
        this.aliyunViewOnDoubleClickListener = aliyunViewOnDoubleClickListener;
    }

    public void setCorrelationTable(SparseArray<String> correlationTable) {
        this.correlationTable = correlationTable;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Replaces the whole list and assumes more pages may follow, so reaching the last row can
     * request loadMore.
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBeans) {
        noMoreData = false;
        loading = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            adapter.setVideos(videoListBeans);
            adapter.notifyDataSetChanged();
            this.videoList = videoListBeans;
        }
    }

    /**
     * Same as setData, but marks the list as complete, so reaching the last row shows the
     * no-more-data toast instead.
     */
    public void setData2(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBeans) {

        noMoreData = true;
        loading = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            adapter.setVideos(videoListBeans);
            adapter.notifyDataSetChanged();
            this.videoList = videoListBeans;
        }
        LogUtils.logInfo("setData2mVideoListBean.size=================" + videoList.size());

    }

    /**
     * Going to the background pauses and sets paused, and returning always resumes, even if the
     * user had paused before leaving.
     */
    public void setOnBackground(boolean onBackground) {
        this.onBackground = onBackground;
        if (onBackground) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public void setOnRefreshDataListener(OnRefreshDataListener refreshDataListener) {
        this.refreshDataListener = refreshDataListener;
    }

    public void setPresenter(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Turns off both pull-to-refresh and page swiping, so the user cannot leave the current video.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        swipeRefreshLayout.setEnabled(scrollEnabled);
        layoutManager.setScrollEnabled(scrollEnabled);
    }

    public void setStsInfo(StsInfo stsInfo) {
        this.stsInfo = stsInfo;
    }

    /**
     * Appends a page of results and decides from its size whether another page is worth
     * requesting.
     */
    public void appendData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> data) {
        loading = false;
        //数据追加
        if (adapter != null) {
            adapter.appendVideos(data);
        }
        stopRefresh();
        // A page shorter than 10 ends the feed: 7 items sets noMoreData, while exactly 10 keeps it
        // false and allows another loadMore.
        if (data == null || data.size() == 0 || data.size() < 10) {
            noMoreData = true;
        } else {
            noMoreData = false;
        }
    }

    /**
     * Adds a source to the list player; startPlay later picks a source through the uid that
     * correlationTable holds for a position.
     */
    public void addVideo(String vid, String playAuth) {
        if (player != null) {
            player.addVid(vid, playAuth);
        }
    }

    /**
     * Stops before releasing; the player field keeps the released instance, so no other method
     * should be called afterwards.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * Implemented by the screen that owns this view, which answers with setData, setData2 or
     * appendData.
     */
    public interface OnRefreshDataListener {
        /**
         * refresh，进行下拉刷新或刷新数据时的回调
         */
        void refresh();

        /**
         * loadMore，加载更多时的回调
         */
        void loadMore();
    }

    public void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends a play_video event for the row at currentPosition; iscomplete picks whether
     * play_duration is the video's full duration or the seconds reached so far.
     */
    private void setSensorsDataPlayVideo(boolean iscomplete) {
        try {
            JSONObject properties = new JSONObject();
            if (videoList != null && videoList.size() > 0) {
                // Reads currentPosition, so calls from onPageRelease describe the video being
                // left, because the new position is stored only after startPlay.
                AliyunVideoListBean.VideoDataBean.VideoListBean bean = videoList.get(currentPosition);
                properties.put("video_id", bean.getId());
                properties.put("author_id", bean.getAuthor_id());
                properties.put("nickname", bean.getNickname());
                properties.put("video_content", bean.getTitle());
                properties.put("video_duration", bean.getDuration());
                // Without any info event yet, play_duration is left out rather than sent as 0.
                if (infoBean != null) {
                    if (iscomplete) {//如果播完了，播放时常是视频的总时长
                        properties.put("play_duration", bean.getDuration());
                    } else {
                        properties.put("play_duration", currentSeconds);
                    }

                }
                properties.put("is_finish", iscomplete);
                properties.put("aff_institution_id", bean.getBranchId());
                properties.put("aff_institution_name", bean.getCreateUserName());
                properties.put("referrer_page_name", bean.getReferrer_page_name());
                properties.put("channel_type", "详情页");
                SensorsDataAPI.sharedInstance().track("play_video", properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the list player and wires its callbacks: onPrepared starts playback, the first frame
     * hides the cover, position info feeds currentSeconds, and a finished seek is reported as a
     * finished play.
     */
    public final void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(getContext());
        // Looping keeps the selected video repeating until the user pages away.
        player.setLoop(true);

        PlayerConfig config = player.getConfig();
        // The config is read, changed and written back; a frame left in the surface after stop
        // would otherwise show in the next row.
        config.mClearFrameWhenStop = true;
        player.setConfig(config);

        //播放准备完成监听
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // A source prepared while paused or in the background waits for resumePlayback
                // instead of starting here.
                if (!paused && !onBackground) {
                    player.start();
                    Log.e(tag, "setOnPreparedListener onPrepared start");
                }
            }
        });
        //首帧数据回调
        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (recyclerView != null) {
                    // The cover of the playing row hides only once a frame is drawn; onPageRelease
                    // shows it again.
                    VideoListAdapter.ViewHolder holder = (VideoListAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
                    if (holder != null) {
                        holder.getCoverImage().setVisibility(View.GONE);
                    }
                    Log.e(tag, "setOnRenderingStartListener onRenderingStart start");
                }

            }
        });
        //设置信息监听回调。
        player.setOnInfoListener(new IPlayer.OnInfoListener() {

            @Override
            public void onInfo(InfoBean infoBean) {
                AliyunListPlayerView.this.infoBean = infoBean;
                // The position value is in milliseconds, so 12500 ms becomes 12 whole seconds.
                if (infoBean.getCode().equals(InfoCode.CurrentPosition)) {
                    Log.e(tag, "setOnInfoListener onInfo sec" + infoBean.getExtraValue() / 1000);
                    currentSeconds = (int) (infoBean.getExtraValue() / 1000);
                }
            }
        });
        //播放器状态改变监听
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                Log.e(tag, "setOnStateChangedListener onStateChanged " + i);
            }
        });
        //播放完成监听
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e(tag, "setOnCompletionListener onCompletion");
            }
        });
        //缓冲状态监听
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                Log.e(tag, "setOnLoadingStatusListener onLoadingBegin");
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                Log.e(tag, "setOnLoadingStatusListener onLoadingProgress " + i);
            }

            @Override
            public void onLoadingEnd() {
                Log.e(tag, "setOnLoadingStatusListener onLoadingEnd");
            }
        });

        // A finished seek counts as a full play: the presenter is notified and the Sensors Data
        // event goes out with is_finish true and the full duration.
        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                Log.e(tag, "setOnSeekCompleteListener onSeekComplete");
                //播放埋点
                if (adapter != null && videoList != null && videoList.size() > 0) {
                    presenter.reportPlayback("" + videoList.get(currentPosition).getId(), XGPushConfig.getToken(getContext()));
                    setSensorsDataPlayVideo(true);
                }
            }
        });
        //播放出错监听
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Shows the player's error code and message to the user.
                ToastUtils.show(errorInfo.getCode() + " --- " + errorInfo.getMsg());
            }
        });

        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e(tag, "setOnCompletionListener onCompletion");
            }
        });

        player.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                LogUtils.logDebug("setOnTrackChangedListener " + trackInfo.getVodDefinition());
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * Builds the shared container, ties the player's output to its TextureView, and turns taps
     * into pause, resume or double-tap actions.
     */
    public final void initTextureView() {
        // Inflated with no parent because startPlay adds it to a row later.
        playerContainer = View.inflate(getContext(), R.layout.aliyun_player_view, null);
        pauseIcon = playerContainer.findViewById(R.id.pause_icon);
        //视频展示视图
        textureView = playerContainer.findViewById(R.id.texture_view);
        // Moving the container between rows detaches the TextureView, which destroys and recreates
        // its SurfaceTexture, so the player is rebound here each time.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                //创建Surface实例，传递的参数为SurfaceTexture实例
                surface = new Surface(surfaceTexture);
                // Before initPlayer has run the player is null, and the surface is kept for no
                // one.
                if (player != null) {
                    //设置显示Surface
                    player.setSurface(surface);
                    //刷新显示
                    player.redraw();
                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                if (player != null) {
                    player.redraw();
                }

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The player lets go of the surface before it is released, so it never draws into
                // a freed surface.
                if (player != null) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // Claiming the down event keeps the rest of the gesture coming to the detector;
            // otherwise taps would never be recognised.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Fires only after the double-tap timeout, so a double tap does not also toggle pause.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlayPause();
                return true;
            }

            // Passes the video view, the current position and its bean to the double-tap listener.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (aliyunViewOnDoubleClickListener != null) {
                    aliyunViewOnDoubleClickListener.onItemClick(textureView, currentPosition, videoList.get(currentPosition));
                }
                return true;
            }
        });
        playerContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    /**
     * Creates the pager layout manager and turns its page events into playback calls.
     */
    public final void initPagerListener() {
        // During construction this is always null, so a new manager is made with item prefetch on.
        if (layoutManager == null) {
            layoutManager = new PagerLayoutManager(this.getContext());
            layoutManager.setItemPrefetchEnabled(true);
        }

        // The listener is attached only if the manager says it accepts one; without it no page
        // would ever start playing.
        if (layoutManager.acceptsPagerListener()) {
            layoutManager.setOnViewPagerListener(new ViewEventListener() {
                // Runs before the next page is selected; tracking is sent first, while
                // currentPosition still points at the outgoing video.
                @Override
                public void onPageRelease(boolean isNext, int position, View itemView) {
                    LogUtils.logInfo("================onPageRelease==================");
                    setSensorsDataPlayVideo(false);
                    // Only the page that owns the player is stopped; releasing any other page
                    // changes nothing.
                    if (currentPosition == position) {
                        pendingPosition = position;
                        stopPlay();
                        VideoListAdapter.ViewHolder holder = (VideoListAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                        if (holder != null) {
                            holder.getCoverImage().setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Checks for the end of the list, then starts the new page and only afterwards
                // stores its position.
                @Override
                public void onPageSelected(int position, boolean isBottom, View itemView) {
                    LogUtils.logInfo("================onPageSelected==================");
                    int nums = adapter.getItemCount();//获取当前总条数
                    LogUtils.logInfo("onPageSelected====itemCount===" + nums + "position======" + position);
                    // The last row is reached when position + 1 equals the item count, for example
                    // position 9 of 10.
                    if (nums == position + 1 && noMoreData) {
                        Toast.makeText(getContext(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                    }
                    // loading blocks a second request while the first is running, and setting it
                    // here covers the time until data returns.
                    if (nums == position + 1 && !loading && !noMoreData) {
                        loading = true;
                        loadMore();
                    }
                    //播放
                    startPlay(position);
                    //记录当前item位置
                    currentPosition = position;
                }

                // Starts the first page once the layout has settled; currentPosition is 0 unless
                // setCurrentPosition was called first.
                @Override
                public void onInitComplete() {
                    LogUtils.logInfo("================onInitComplete==================");
                    startPlay(currentPosition);
                    pendingPosition = -1;
                }
            });
        }
    }

}
