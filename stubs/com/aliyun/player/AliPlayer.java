package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * Stand-in for the Aliyun player SDK's player, a video player this host does not have: it takes a
 * source, prepares, plays, pauses, seeks and stops, and reports its states, the play position and
 * errors to the listeners set, on the main thread. There is no decoder: a source is ready as soon
 * as it is prepared, its duration is unknown (0), the position is the time it has been playing
 * plus any seek, and no frame is drawn. With no video data nothing buffers, ends or changes track,
 * so the loading, completion, track and SEI listeners are kept but not called, and nothing is
 * cached.
 */
public class AliPlayer {
    static final int IDLE = 0;
    static final int INITIALIZED = 1;
    static final int PREPARED = 2;
    static final int STARTED = 3;
    static final int PAUSED = 4;
    static final int STOPPED = 5;
    static final int ERROR = 7;
    /** How often the play position is reported while playing. */
    private static final long POSITION_MS = 1000;

    final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    public CacheConfig cacheConfig;
    private Surface surface;
    private boolean loop;
    private boolean autoPlay;
    int state = IDLE;
    /** What is being played, for error messages; null when there is no source. */
    String source;
    /** Why the source can't be fetched, or null when it can. */
    String sourceProblem;
    private boolean frameShown;
    private long positionMs;
    private long playingSince;

    IPlayer.OnPreparedListener onPreparedListener;
    IPlayer.OnRenderingStartListener onRenderingStartListener;
    IPlayer.OnInfoListener onInfoListener;
    IPlayer.OnStateChangedListener onStateChangedListener;
    IPlayer.OnCompletionListener onCompletionListener;
    IPlayer.OnLoadingStatusListener onLoadingStatusListener;
    IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    IPlayer.OnErrorListener onErrorListener;
    IPlayer.OnTrackChangedListener onTrackChangedListener;
    IPlayer.OnSeiDataListener onSeiDataListener;

    private final Runnable reportPosition = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED) {
                return;
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position()));
            }
            handler.postDelayed(this, POSITION_MS);
        }
    };

    public AliPlayer(Context context) {
    }

    /** Plays this video next (after prepare); it needs its id and play authorisation. */
    public void setDataSource(VidAuth vidAuth) {
        boolean complete = vidAuth != null && !isEmpty(vidAuth.vid) && !isEmpty(vidAuth.playAuth);
        setSource(vidAuth == null ? null : "video " + vidAuth.vid,
                complete ? null : "no video id or play authorisation");
    }

    /** Plays the video at this address next (after prepare). */
    public void setDataSource(UrlSource urlSource) {
        boolean complete = urlSource != null && !isEmpty(urlSource.uri);
        setSource(urlSource == null ? null : "address " + urlSource.uri, complete ? null : "no address");
    }

    /**
     * Makes the source ready (onPrepared, posted), then starts it when auto-play is on. No source,
     * or one that can't be fetched, reports an error instead.
     */
    public void prepare() {
        if (source == null) {
            fail(ErrorCode.ERROR_NO_SOURCE, "no source to prepare");
            return;
        }
        if (sourceProblem != null) {
            fail(ErrorCode.ERROR_SOURCE_INCOMPLETE, sourceProblem + " for " + source);
            return;
        }
        final String prepared = source;
        setState(INITIALIZED);
        handler.post(() -> {
            if (state != INITIALIZED || !prepared.equals(source)) {
                return;
            }
            setState(PREPARED);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    /** Plays the prepared or paused source; the first start shows its first frame once there is a surface. */
    public void start() {
        if (state != PREPARED && state != PAUSED) {
            return;
        }
        playingSince = SystemClock.uptimeMillis();
        setState(STARTED);
        showFirstFrame();
        handler.removeCallbacks(reportPosition);
        handler.postDelayed(reportPosition, POSITION_MS);
    }

    /** Pauses playback, keeping the position. */
    public void pause() {
        if (state != STARTED) {
            return;
        }
        positionMs = position();
        handler.removeCallbacks(reportPosition);
        setState(PAUSED);
    }

    /** Stops playback; the position goes back to 0 and, with mClearFrameWhenStop, the frame is dropped. */
    public void stop() {
        if (state == IDLE || state == STOPPED) {
            return;
        }
        handler.removeCallbacks(reportPosition);
        positionMs = 0;
        if (config.mClearFrameWhenStop) {
            frameShown = false;
        }
        setState(STOPPED);
    }

    /**
     * Moves the position to this time (ms, at least 0) of a prepared, playing or paused source,
     * then reports onSeekComplete (posted). Other states ignore it.
     */
    public void seekTo(long positionMs) {
        if (state != PREPARED && state != STARTED && state != PAUSED) {
            return;
        }
        this.positionMs = Math.max(0, positionMs);
        playingSince = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
    }

    /** The source's length in ms; 0, as there is no decoder to read it. */
    public long getDuration() {
        return 0;
    }

    /** Ends the player: nothing is reported any more and the source is dropped. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        surface = null;
        state = IDLE;
        onPreparedListener = null;
        onRenderingStartListener = null;
        onInfoListener = null;
        onStateChangedListener = null;
        onCompletionListener = null;
        onLoadingStatusListener = null;
        onSeekCompleteListener = null;
        onErrorListener = null;
        onTrackChangedListener = null;
        onSeiDataListener = null;
    }

    /** Whether a video starts again at its end instead of completing. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Whether a source starts by itself once prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** The settings of the local cache of played videos. */
    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    /** A copy of the settings; changes apply through setConfig. */
    public PlayerConfig getConfig() {
        return config.copy();
    }

    public void setConfig(PlayerConfig config) {
        this.config = config == null ? new PlayerConfig() : config.copy();
    }

    /** The surface frames go to (null detaches it); a started source shows its first frame when it gets one. */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (state == STARTED) {
            showFirstFrame();
        }
    }

    /** Draws the current frame again (after the surface changed size); there are no frames here. */
    public void redraw() {
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener listener) {
        onSeiDataListener = listener;
    }

    /** Takes a new source: playback stops, the position goes back to 0. */
    void setSource(String source, String problem) {
        handler.removeCallbacks(reportPosition);
        positionMs = 0;
        frameShown = false;
        this.source = source;
        this.sourceProblem = problem;
        if (source != null) {
            setState(INITIALIZED);
        }
    }

    /** The play position in ms: what was played before plus the time since the last start. */
    private long position() {
        return state == STARTED ? positionMs + SystemClock.uptimeMillis() - playingSince : positionMs;
    }

    private void showFirstFrame() {
        if (!frameShown && surface != null) {
            frameShown = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
    }

    void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    void fail(ErrorCode code, String message) {
        handler.removeCallbacks(reportPosition);
        setState(ERROR);
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(code, message));
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
