package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun player SDK's list player, a video player this host does not have: it
 * keeps the list's sources by uid, moves between them, and reports its states, the play position
 * and errors to the listeners set, on the main thread. There is no decoder: a source is ready as
 * soon as it is chosen, the position is the time it has been playing, and no frame is drawn. With
 * no video data nothing buffers, ends, seeks or changes track, so the loading, completion, seek
 * and track listeners are kept but not called.
 */
public class AliListPlayer {
    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int ERROR = 7;
    /** How often the play position is reported while playing. */
    private static final long POSITION_MS = 1000;
    /** Error code for a uid that was never added or moveTo without credentials. */
    private static final int ERROR_SOURCE = 4001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> vidsByUid = new HashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private Surface surface;
    private boolean loop;
    private int state = IDLE;
    private String currentUid;
    private boolean frameShown;
    private long positionMs;
    private long playingSince;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnStateChangedListener onStateChangedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnLoadingStatusListener onLoadingStatusListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnTrackChangedListener onTrackChangedListener;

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

    public AliListPlayer(Context context) {
    }

    /** Adds a video to the list under the uid that moveTo names it by; a second add for a uid replaces it. */
    public void addVid(String vid, String uid) {
        vidsByUid.put(uid, vid);
    }

    /**
     * Switches to the video added under this uid: the current one stops, the new one becomes
     * prepared (onPrepared, posted). An unknown uid or missing credentials report an error.
     */
    public void moveTo(String uid, StsInfo stsInfo) {
        handler.removeCallbacks(reportPosition);
        positionMs = 0;
        frameShown = false;
        if (uid == null || !vidsByUid.containsKey(uid)) {
            fail("no video added under uid " + uid);
            return;
        }
        if (stsInfo == null || stsInfo.accessKeyId == null || stsInfo.accessKeyId.isEmpty()) {
            fail("no STS credentials for video " + vidsByUid.get(uid));
            return;
        }
        currentUid = uid;
        setState(INITIALIZED);
        handler.post(() -> {
            if (state != INITIALIZED || !uid.equals(currentUid)) {
                return;
            }
            setState(PREPARED);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
    }

    /** Plays the prepared or paused video; the first start shows its first frame once there is a surface. */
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

    /** Ends the player: nothing is reported any more and the sources are dropped. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        vidsByUid.clear();
        currentUid = null;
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
    }

    /** Whether a video starts again at its end instead of completing. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** A copy of the settings; changes apply through setConfig. */
    public PlayerConfig getConfig() {
        return config.copy();
    }

    public void setConfig(PlayerConfig config) {
        this.config = config == null ? new PlayerConfig() : config.copy();
    }

    /** The surface frames go to; a started video shows its first frame when it gets one. */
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

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void fail(String message) {
        currentUid = null;
        setState(ERROR);
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(ERROR_SOURCE, message));
        }
    }
}
