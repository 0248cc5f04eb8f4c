package com.teltevex.aliplayer.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.base.listener.OnChangeQualityListener;
import lib.common.base.listener.OnStoppedListener;

/**
 * The app's video player view over the Aliyun player SDK: a video surface, a cover shown until the
 * first frame, a loading spinner, an error line and the ControlView (title, play/pause, seek bar,
 * full screen). It plays one source at a time, given as a vid with play auth or as URLs; the
 * screen registers listeners for the SDK's events and for the view's own (orientation, network,
 * play button, seek start, quality, stop).
 * <p>
 * Player states are the SDK's: 0 idle, 1 initialised, 2 prepared, 3 started, 4 paused, 5 stopped,
 * 6 completed, 7 error.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETION = 6;
    public static final int STATE_ERROR = 7;

    /** The controls hide after this many ms without a touch. */
    private static final long CONTROL_HIDE_DELAY = 5000;

    public interface OnOrientationChangeListener {
        /**
         * @param fromPort true when the view was in the small (portrait) mode before the change
         */
        void onOrientationChange(boolean fromPort, AliyunScreenMode currentMode);
    }

    public interface NetConnectedListener {
        /**
         * A network came up; isMobile is true when it is a mobile (cellular) one.
         */
        void onNetConnected(boolean isMobile);

        void onNetDisconnected();
    }

    public interface OnPlayStateBtnClickListener {
        /**
         * @param playerState the state before the tap took effect
         */
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        /**
         * @param position the position in ms the user started dragging from
         */
        void onSeekStart(int position);
    }

    public ControlView controlView;

    private final SurfaceView surfaceView;
    private final ImageView coverView;
    private final ProgressBar loadingView;
    private final TextView tipView;

    private AliPlayer player;
    private int playerState = STATE_IDLE;
    private long currentPosition;
    private long duration;
    private boolean autoPlay;
    private boolean circlePlay;
    private boolean controlBarCanShow = true;
    private boolean pausedByUser;
    private boolean pausedByLifecycle;
    private long pendingSeek = -1;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    private CacheConfig cacheConfig;
    private List<String> playlist = new ArrayList<>();
    private int playlistIndex;
    private VidAuth currentVidAuth;
    private String currentUrl;

    private final Map<String, String> debugInfo = new HashMap<>();
    private long sourceSetAt;
    private long prepareAt;
    private long preparedAt;

    private Context appContext;
    private BroadcastReceiver netReceiver;
    private Boolean lastConnected;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnRenderingStartListener onFirstFrameStartListener;
    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnSeiDataListener seiDataListener;
    private OnChangeQualityListener onChangeQualityListener;
    private OnStoppedListener onStoppedListener;
    private OnOrientationChangeListener orientationChangeListener;
    private NetConnectedListener netConnectedListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnSeekStartListener onSeekStartListener;

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            controlView.setVisibility(GONE);
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurface(null);
                }
            }
        });

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        LayoutParams loadingLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingLp.addRule(CENTER_IN_PARENT);
        addView(loadingView, loadingLp);

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setVisibility(GONE);
        LayoutParams tipLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipLp.addRule(CENTER_IN_PARENT);
        addView(tipView, tipLp);

        controlView = new ControlView(context);
        controlView.setVisibility(GONE);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initControls();
    }

    private void initControls() {
        controlView.playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int before = playerState;
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onPlayBtnClick(before);
                }
                if (before == STATE_STARTED) {
                    pause();
                    pausedByUser = true;
                } else if (before == STATE_COMPLETION || before == STATE_STOPPED) {
                    pendingSeek = 0;
                    replay();
                } else {
                    start();
                }
                showControls();
            }
        });
        controlView.screenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeScreenMode(screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small);
            }
        });
        controlView.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && !controlView.isLocked) {
                    controlView.positionView.setText(ControlView.formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(hideControls);
                if (onSeekStartListener != null && !controlView.isLocked) {
                    onSeekStartListener.onSeekStart((int) currentPosition);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (controlView.isLocked) {
                    // A locked lesson cannot be skipped through: put the thumb back.
                    seekBar.setProgress((int) currentPosition);
                } else {
                    seekTo(seekBar.getProgress());
                }
                showControls();
            }
        });
    }

    /**
     * A tap on the video shows the controls (when they may show) or hides them again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (controlView.getVisibility() == VISIBLE) {
                controlView.setVisibility(GONE);
            } else {
                showControls();
            }
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    private void showControls() {
        removeCallbacks(hideControls);
        if (!controlBarCanShow) {
            controlView.setVisibility(GONE);
            return;
        }
        controlView.setVisibility(VISIBLE);
        postDelayed(hideControls, CONTROL_HIDE_DELAY);
    }

    /**
     * Creates the SDK player once and connects its events to this view and to the screen's
     * listeners. Later calls keep the existing player.
     */
    public void setupPlayer() {
        if (player != null) {
            return;
        }
        long begin = SystemClock.elapsedRealtime();
        player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        debugInfo.put("create_player", String.valueOf(SystemClock.elapsedRealtime() - begin));
        player.setAutoPlay(autoPlay);
        player.setLoop(circlePlay && playlist.size() <= 1);
        if (cacheConfig != null) {
            player.setCacheConfig(cacheConfig);
        }
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            player.setSurface(surfaceView.getHolder().getSurface());
        }
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                preparedAt = SystemClock.elapsedRealtime();
                debugInfo.put("find-stream", String.valueOf(preparedAt - prepareAt));
                duration = player.getDuration();
                loadingView.setVisibility(GONE);
                controlView.setProgress(currentPosition, duration);
                if (pendingSeek >= 0) {
                    player.seekTo(pendingSeek);
                    currentPosition = pendingSeek;
                    pendingSeek = -1;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                debugInfo.put("open-stream", String.valueOf(SystemClock.elapsedRealtime() - preparedAt));
                coverView.setVisibility(GONE);
                if (onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onRenderingStart();
                }
            }
        });
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
                controlView.setPlaying(newState == STATE_STARTED);
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (InfoCode.CurrentPosition.equals(infoBean.getCode())) {
                    currentPosition = infoBean.getExtraValue();
                    controlView.setProgress(currentPosition, duration);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(infoBean);
                }
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loadingView.setVisibility(VISIBLE);
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
            }

            @Override
            public void onLoadingEnd() {
                loadingView.setVisibility(GONE);
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                playerState = STATE_COMPLETION;
                currentPosition = duration;
                controlView.setProgress(currentPosition, duration);
                controlView.setPlaying(false);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                if (circlePlay && playlist.size() > 1) {
                    playlistIndex = (playlistIndex + 1) % playlist.size();
                    UrlSource next = new UrlSource();
                    next.setUri(playlist.get(playlistIndex));
                    playUrl(next);
                }
            }
        });
        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                playerState = STATE_ERROR;
                loadingView.setVisibility(GONE);
                tipView.setText(errorInfo.getMsg());
                tipView.setVisibility(VISIBLE);
            }
        });
        player.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                if (onChangeQualityListener != null) {
                    onChangeQualityListener.onChangeQualitySuccess(trackInfo.getVodDefinition());
                }
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                if (onChangeQualityListener != null) {
                    onChangeQualityListener.onChangeQualityFail(errorInfo.getCode().getValue(), errorInfo.getMsg());
                }
            }
        });
        player.setOnSeiDataListener(new IPlayer.OnSeiDataListener() {
            @Override
            public void onSeiData(int type, byte[] data) {
                if (seiDataListener != null) {
                    seiDataListener.onSeiData(type, data);
                }
            }
        });
    }

    /**
     * Plays a video by vid and play auth, with name shown as the title. With fromStart false and
     * the same vid already loaded, playback continues from the current position; otherwise it
     * starts at 0 (the screen may seek once prepared).
     */
    public void setVidAuth(VidAuth vidAuth, String name, boolean fromStart) {
        setupPlayer();
        boolean sameSource = currentVidAuth != null && vidAuth != null && currentVidAuth.getVid() != null
                && currentVidAuth.getVid().equals(vidAuth.getVid());
        pendingSeek = !fromStart && sameSource ? currentPosition : -1;
        currentVidAuth = vidAuth;
        currentUrl = null;
        controlView.setCourseName(name);
        beforePrepare();
        player.setDataSource(vidAuth);
        preparePlayer();
    }

    /**
     * Plays source, with playlist as the list it belongs to (with circle play on, the list plays
     * round; a single entry loops). title is shown above the video. fromStart works as in
     * setVidAuth.
     */
    public void setUrlSource(List<String> playlist, String title, UrlSource source, boolean fromStart) {
        this.playlist = playlist == null ? new ArrayList<String>() : new ArrayList<>(playlist);
        int index = this.playlist.indexOf(source.getUri());
        playlistIndex = Math.max(index, 0);
        setupPlayer();
        player.setLoop(circlePlay && this.playlist.size() <= 1);
        boolean sameSource = currentUrl != null && currentUrl.equals(source.getUri());
        pendingSeek = !fromStart && sameSource ? currentPosition : -1;
        controlView.setCourseName(title);
        playUrl(source);
    }

    private void playUrl(UrlSource source) {
        currentUrl = source.getUri();
        currentVidAuth = null;
        beforePrepare();
        player.setDataSource(source);
        preparePlayer();
    }

    private void beforePrepare() {
        sourceSetAt = SystemClock.elapsedRealtime();
        currentPosition = 0;
        duration = 0;
        pausedByUser = false;
        tipView.setVisibility(GONE);
        controlView.setProgress(0, 0);
    }

    private void preparePlayer() {
        prepareAt = SystemClock.elapsedRealtime();
        debugInfo.put("open-url", String.valueOf(prepareAt - sourceSetAt));
        loadingView.setVisibility(VISIBLE);
        player.prepare();
    }

    private void replay() {
        if (player == null) {
            return;
        }
        if (currentVidAuth != null) {
            beforePrepare();
            pendingSeek = 0;
            player.setDataSource(currentVidAuth);
            preparePlayer();
        } else if (currentUrl != null) {
            UrlSource source = new UrlSource();
            source.setUri(currentUrl);
            playUrl(source);
        }
    }

    /**
     * Turns the SDK's local cache on or off for the next source: dir is the cache folder,
     * maxDurationS the longest video (s) that is cached, maxSizeMB the cache's size limit.
     */
    public void setPlayingCache(boolean enable, String dir, int maxDurationS, long maxSizeMB) {
        cacheConfig = new CacheConfig();
        cacheConfig.mEnable = enable;
        cacheConfig.mDir = dir;
        cacheConfig.mMaxDurationS = maxDurationS;
        cacheConfig.mMaxSizeMB = (int) maxSizeMB;
        if (player != null) {
            player.setCacheConfig(cacheConfig);
        }
    }

    /**
     * Whether playback starts by itself once prepared.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    /**
     * Whether playback starts again at the end (a playlist of several URLs plays round).
     */
    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
        if (player != null) {
            player.setLoop(circlePlay && playlist.size() <= 1);
        }
    }

    /**
     * Whether the controls may show; false hides them at once.
     */
    public void setControlBarCanShow(boolean canShow) {
        controlBarCanShow = canShow;
        if (canShow) {
            showControls();
        } else {
            removeCallbacks(hideControls);
            controlView.setVisibility(GONE);
        }
    }

    /**
     * Shows an image (URL or path) over the video until its first frame; null or empty clears it.
     */
    public void setCoverUri(String uri) {
        if (uri == null || uri.isEmpty()) {
            coverView.setImageDrawable(null);
            return;
        }
        coverView.setVisibility(VISIBLE);
        Glide.with(getContext().getApplicationContext()).load(uri).into(coverView);
    }

    /**
     * Shows a drawable as the cover; -1 (or any id &lt;= 0) removes the cover.
     */
    public void setCoverResource(int resId) {
        if (resId <= 0) {
            coverView.setImageDrawable(null);
            coverView.setVisibility(GONE);
        } else {
            coverView.setImageResource(resId);
            coverView.setVisibility(VISIBLE);
        }
    }

    /**
     * Starts or resumes playback; does nothing before a source has been set.
     */
    public void start() {
        if (player == null) {
            return;
        }
        pausedByUser = false;
        pausedByLifecycle = false;
        tipView.setVisibility(GONE);
        player.start();
    }

    public void pause() {
        if (player != null && playerState == STATE_STARTED) {
            player.pause();
        }
    }

    /**
     * Stops playback and tells the OnStoppedListener.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
        playerState = STATE_STOPPED;
        controlView.setPlaying(false);
        if (onStoppedListener != null) {
            onStoppedListener.onStop();
        }
    }

    /**
     * Seeks to position (ms), clamped to the video once its duration is known.
     */
    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        long target = duration > 0 ? Math.max(0, Math.min(position, duration)) : Math.max(0, position);
        player.seekTo(target);
        currentPosition = target;
        controlView.setProgress(currentPosition, duration);
    }

    /**
     * For the screen's onPause: pauses a playing video and remembers to resume it.
     */
    public void onPause() {
        if (playerState == STATE_STARTED) {
            pause();
            pausedByLifecycle = true;
        }
    }

    /**
     * For the screen's onResume: resumes a video that onPause() paused. A video paused any other
     * way (the play button, or the screen's own pause()) stays paused.
     */
    public void resumePlayer() {
        if (player != null && playerState == STATE_PAUSED && pausedByLifecycle && !pausedByUser) {
            start();
        }
    }

    /**
     * Releases the player and stops watching the network; the view cannot play afterwards.
     */
    public void onDestroy() {
        removeCallbacks(hideControls);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playerState = STATE_IDLE;
        if (netReceiver != null && appContext != null) {
            try {
                appContext.unregisterReceiver(netReceiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            netReceiver = null;
        }
    }

    /**
     * Back in full-screen mode returns to the small mode and reports the key as handled (false);
     * every other key is left to the screen (true).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        if (mode == screenMode) {
            return;
        }
        boolean fromPort = screenMode == AliyunScreenMode.Small;
        screenMode = mode;
        controlView.setScreenMode(mode);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.onOrientationChange(fromPort, mode);
        }
    }

    /**
     * Watches the network through context's application context and reports changes to the
     * NetConnectedListener; only a change is reported, not the state found at the start.
     */
    public void attachContext(Context context) {
        if (netReceiver != null || context == null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                if (lastConnected == null) {
                    lastConnected = connected;
                    return;
                }
                if (connected == lastConnected) {
                    return;
                }
                lastConnected = connected;
                if (netConnectedListener == null) {
                    return;
                }
                if (connected) {
                    netConnectedListener.onNetConnected(info.getType() == ConnectivityManager.TYPE_MOBILE);
                } else {
                    netConnectedListener.onNetDisconnected();
                }
            }
        };
        appContext.registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Timings of the last start, in ms: create_player (making the SDK player), open-url (source
     * set to prepare), find-stream (prepare to prepared), open-stream (prepared to first frame).
     * A step not reached yet is missing from the map.
     */
    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>(debugInfo);
    }

    public int getPlayerState() {
        return playerState;
    }

    /**
     * Duration in ms; 0 until prepared.
     */
    public int getDuration() {
        return (int) duration;
    }

    /**
     * Position in ms, as last reported by the player.
     */
    public int getCurrentPosition() {
        return (int) currentPosition;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setSeiDataListener(IPlayer.OnSeiDataListener listener) {
        seiDataListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        onChangeQualityListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        onPlayStateBtnClickListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        onSeekStartListener = listener;
    }
}
