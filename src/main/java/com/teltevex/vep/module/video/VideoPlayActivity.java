/*
 * Plays one video in an Aliyun player view, along one of two paths chosen from the launching
 * intent. With a playAuth extra, loadData stores the video id, cover and name and starts at once
 * through a VidAuth source. Without one, it stores a URL, adds it to the playlist and asks the
 * presenter for an STS token; when the token arrives in showStsToken, URL playback starts. Player
 * callbacks reach the activity through static listener classes that hold weak references.
 * Orientation and focus changes resize the window and the view. onDestroy releases the player view
 * and sets it to null, so later callbacks skip it.
 */
package com.teltevex.vep.module.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.teltevex.aliplayer.widget.AliyunScreenMode;
import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.R;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.StsTokenBean;

import app.sts.StsTokenPresenter;
import app.sts.StsTokenView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uniform.custom.activity.BaseMVPActivity;

/**
 * 视频播放界面
 */
public class VideoPlayActivity extends BaseMVPActivity<StsTokenPresenter>
        implements StsTokenView {
    /**
     * These fields are filled by loadData from intent extras and read by the two play methods.
     */
    public String videoName;
    public String videoId;
    public String cover;
    /**
     * A non-empty value makes loadData take the VidAuth path.
     */
    public String playAuth = null;

    public String url;
    /**
     * loadData appends url on the URL path, and playWithStsToken passes the list to setUrlSource.
     */
    public List<String> playlist = new ArrayList<>();

    /**
     * Bound from R.id.player_view and set to null in onDestroy; the null checks elsewhere rely on
     * that.
     */
    @BindView(R.id.player_view)
    public AliyunVodPlayerView mAliyunVodPlayerView;

    @Override
    public StsTokenPresenter createPresenter() {
        return new StsTokenPresenter(this);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_play_video_local;
    }

    /**
     * Sets no playAuth extra, so loadData takes the URL and STS token path; bean must not be null.
     */
    public static void startWithBean(Context context, CommWebBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("cover", bean.getCover());
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String url, String cover) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    /**
     * playAuth is the extra that loadData tests. If videoAuth is null or empty, the activity takes
     * the URL path, where url stays null because no url extra was set.
     */
    public static void startWithAuth(Context context, String vid, String cover, String videoAuth, String videoName) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("videoId", vid);
        intent.putExtra("cover", cover);
        intent.putExtra("playAuth", videoAuth);
        intent.putExtra("name", videoName);
        context.startActivity(intent);
    }


    @Override
    public void loadData(Intent intent) {
        // The assignment happens inside the test, so playAuth holds the extra on both branches.
        // Example: startWithUrl sets no playAuth, so getStringExtra returns null, isEmpty is true,
        // and the else branch runs.
        if (!TextUtils.isEmpty(playAuth = intent.getStringExtra("playAuth"))) {
            videoId = intent.getStringExtra("videoId");
            cover = intent.getStringExtra("cover");
            videoName = intent.getStringExtra("name");
            playWithAuth();
        } else {
            url = intent.getStringExtra("url");
            cover = intent.getStringExtra("cover");
            // The cover is set at once, while the STS request is still pending; on the auth path
            // it is set in playWithAuth instead.
            mAliyunVodPlayerView.setCoverUri(cover);
            playlist.add(url);
            // 先获取sts信息，结果回调到showStsToken
            presenter.loadStsToken();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation();
    }

    /**
     * Only playWithAuth registers this listener, so initPlayerView runs on the auth path alone.
     * The weak reference lets a finished activity be collected; a callback that arrives after that
     * finds null and does nothing.
     */
    public static class PreparedListener implements IPlayer.OnPreparedListener {
        public WeakReference<VideoPlayActivity> activityRef;

        public PreparedListener(VideoPlayActivity activity) {
            activityRef = new WeakReference<>(activity);

        }

        @Override
        public void onPrepared() {
            VideoPlayActivity activity = activityRef.get();
            if (activity != null) {
                handlePlayerPrepared(activity);
            }

        }
    }

    public static void handlePlayerPrepared(VideoPlayActivity activity) {
        activity.initPlayerView();
    }

    /**
     * Reached through PreparedListener.onPrepared once the auth-path player is ready.
     */
    public final void initPlayerView() {
        // 保持屏幕常亮
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // 不显示封面
        mAliyunVodPlayerView.setCoverResource(-1);
        // 允许显示控制栏
        mAliyunVodPlayerView.setControlBarCanShow(true);
    }

    public static class OrientationListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        public final WeakReference<VideoPlayActivity> activityRef;

        public OrientationListener(VideoPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onOrientationChange(boolean isLandscape, AliyunScreenMode mode) {
            VideoPlayActivity activity = activityRef.get();
        }
    }

    /**
     * Passes connect and disconnect events through static helpers to instance methods, and drops
     * them once the activity has been collected.
     */
    public static class NetworkListener implements AliyunVodPlayerView.NetConnectedListener {
        public WeakReference<VideoPlayActivity> activityRef;

        public NetworkListener(VideoPlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onNetConnected(boolean isMobile) {
            VideoPlayActivity activity = activityRef.get();
            if (activity != null) {
                VideoPlayActivity.handleNetConnected(activity, isMobile);
            }
        }

        @Override
        public void onNetDisconnected() {
            VideoPlayActivity activity = activityRef.get();
            if (activity != null) {
                VideoPlayActivity.handleNetDisconnected(activity);
            }
        }
    }

    public static void handleNetDisconnected(VideoPlayActivity activity) {
        activity.onNetDisconnected();
    }

    public static void handleNetConnected(VideoPlayActivity activity, boolean isMobile) {
        activity.onNetConnectionChanged(isMobile);
    }

    public final void onNetDisconnected() {

    }

    public final void onNetConnectionChanged(boolean isMobile) {
    }


    /**
     * This is the result of presenter.loadStsToken(). The null check skips playback if onDestroy
     * has already cleared the view.
     */
    @Override
    public void showStsToken(StsTokenBean stsToken) {
        if (mAliyunVodPlayerView != null) {
            playWithStsToken(stsToken);
        }
    }


    /**
     * The player is destroyed and set to null before super.onDestroy. showStsToken, onResume,
     * onPause, onKeyDown and adjustLayoutForOrientation all check for null, so a late STS reply or
     * event does nothing with the view.
     */
    @Override
    public void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the player view returns false, the key is reported as unhandled and super is skipped.
        // If it returns true, or the view is already gone, the activity's default handling runs.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.resumePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onPause();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The layout is reapplied on focus changes as well as on configuration changes; both go
        // through adjustLayoutForOrientation.
        adjustLayoutForOrientation();
    }

    /**
     * 检查设备是否支持全屏播放
     */
    public boolean isFullscreenAllowed() {
        // Build.DEVICE is compared case-insensitively with a fixed list. Two of the device codes
        // are excluded only when Build.MANUFACTURER also matches, so the same code from another
        // manufacturer returns true.
        String deviceModel = Build.DEVICE;
        if ("mx5".equalsIgnoreCase(deviceModel) || "Redmi Note2".equalsIgnoreCase(deviceModel)
                || "Z00A_1".equalsIgnoreCase(deviceModel) || "hwH60-L02".equalsIgnoreCase(deviceModel)) {
            return false;
        } else if ("V4".equalsIgnoreCase(deviceModel) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        } else if ("m1metal".equalsIgnoreCase(deviceModel) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        } else if ("hermes".equalsIgnoreCase(deviceModel)) {
            return false;
        }
        return true;
    }

    /**
     * 调整横纵模式
     */
    public final void adjustLayoutForOrientation() {
        if (mAliyunVodPlayerView != null) {
            // Orientations other than portrait and landscape leave the window and the view
            // unchanged.
            int orientation = VideoPlayActivity.this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏
                VideoPlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears every system UI flag that the landscape branch
                // sets.
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                // The cast requires the player view's parent to be a RelativeLayout; the params
                // object is changed in place.
                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                if (isFullscreenAllowed()) {
                    VideoPlayActivity.this.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * The URL path, reached from showStsToken once the token request returns; it plays url through
     * the playlist that loadData filled.
     */
    public final void playWithStsToken(StsTokenBean stsToken) {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        mAliyunVodPlayerView.setPlayingCache(false, sdDir + "/test_save_cache", 60 * 60, 300);
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(true);

        // No PreparedListener is set here, so initPlayerView does not run on this path.
        mAliyunVodPlayerView.setNetConnectedListener(new VideoPlayActivity.NetworkListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new VideoPlayActivity.OrientationListener(this));
        // Both play paths follow the same order: configure the view, call setupPlayer, attach the
        // context, then set the source last.
        mAliyunVodPlayerView.setupPlayer();
        mAliyunVodPlayerView.setControlBarCanShow(true);
        // The application instance is attached, not this activity.
        mAliyunVodPlayerView.attachContext(MyApplication.getInstance());
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // The playlist and the single UrlSource both carry the same url.
        mAliyunVodPlayerView.setUrlSource(playlist, "", urlSource, true);
    }

    /**
     * 点播播放: 传入playAuth信息播放
     */
    public void playWithAuth() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // 设置缓存参数
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        mAliyunVodPlayerView.setPlayingCache(false, sdDir + "/test_save_cache",
                60 * 60, 300);
        // 是否重播
        mAliyunVodPlayerView.setCirclePlay(true);
        // 是否自动播放
        mAliyunVodPlayerView.setAutoPlay(true);
        // 设置开始缩略图
        mAliyunVodPlayerView.setCoverUri(cover);
        // 准备好监听.
        mAliyunVodPlayerView.setOnPreparedListener(new VideoPlayActivity.PreparedListener(this));
        // 网络监听.
        mAliyunVodPlayerView.setNetConnectedListener(new VideoPlayActivity.NetworkListener(this));
        // 屏幕旋转监听.
        mAliyunVodPlayerView.setOrientationChangeListener(new VideoPlayActivity.OrientationListener(this));
        mAliyunVodPlayerView.setupPlayer();
        mAliyunVodPlayerView.setControlBarCanShow(true);
        mAliyunVodPlayerView.attachContext(MyApplication.getInstance());
        // Built from the fields loadData read from the intent; videoName is both the VidAuth title
        // and the name passed with it.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(playAuth);
        vidAuth.setVid(videoId);
        vidAuth.setCoverPath(cover);
        vidAuth.setTitle(videoName);
        mAliyunVodPlayerView.setVidAuth(vidAuth, videoName, true);
    }
}
