package com.teltevex.vep.module.course;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.VidAuth;
import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.module.web.CommWebActivity;

import app.webview.bridge.BridgeSwitches;

import uniform.custom.activity.BaseAppCompatActivity;

/**
 * Trial viewing of one lesson of a course the user has not enrolled in. The video plays by vid
 * and play auth for the trial length only (tryWatchTime minutes, from the course's tryWatchList);
 * when the position reaches it, playback stops for good on this screen and a panel offers to
 * enrol, which opens the course's payment page. A trial length of 0 or less (no entry for the
 * lesson) allows no viewing at all.
 */
public class TryWatchVideoPlayActivity extends BaseAppCompatActivity {

    public AliyunVodPlayerView playerView;
    public LinearLayout endLayout;
    public TextView endTip;
    public TextView applyButton;

    public String goodsId;
    /**
     * The trial length in ms.
     */
    public long trialLimitMs;
    public boolean trialEnded;

    /**
     * Opens the trial player.
     *
     * @param tryWatchTime trial length in minutes; -1 when the lesson has no trial entry
     * @param goodsId      the course (goods) the lesson belongs to, for enrolling
     */
    public static void launch(Integer tryWatchTime, String goodsId, Activity activity, String videoId,
                              String coverUrl, String playAuth, String name) {
        Intent intent = new Intent(activity, TryWatchVideoPlayActivity.class);
        intent.putExtra("tryWatchTime", tryWatchTime == null ? -1 : tryWatchTime);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("videoId", videoId);
        intent.putExtra("cover", coverUrl);
        intent.putExtra("playAuth", playAuth);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_try_watch_video;
    }

    @Override
    public void loadData(Intent intent) {
        playerView = findViewById(R.id.try_watch_player);
        endLayout = findViewById(R.id.try_watch_end_layout);
        endTip = findViewById(R.id.try_watch_end_tip);
        applyButton = findViewById(R.id.try_watch_apply);
        goodsId = intent.getStringExtra("goodsId");
        int minutes = intent.getIntExtra("tryWatchTime", -1);
        trialLimitMs = minutes * 60_000L;
        String name = intent.getStringExtra("name");
        showTitle(name == null ? "" : name, true);
        endTip.setText("试看" + Math.max(minutes, 0) + "分钟已结束，报名后可观看完整课程");
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommWebActivity.startWithHardwareBack(TryWatchVideoPlayActivity.this,
                        AppHuanJingFactory.getCurrentModel().getH5Url() + "gongxin_payment?goodsId=" + goodsId
                                + "&goodsKinds=1&iswx=0", 63, BridgeSwitches.ENABLED);
                finish();
            }
        });
        if (trialLimitMs <= 0) {
            endTrial();
            return;
        }
        playerView.setCirclePlay(false);
        playerView.setAutoPlay(true);
        playerView.setCoverUri(intent.getStringExtra("cover"));
        playerView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                checkTrialLimit();
            }
        });
        playerView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                checkTrialLimit();
            }
        });
        playerView.setupPlayer();
        playerView.setControlBarCanShow(true);
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(intent.getStringExtra("videoId"));
        vidAuth.setPlayAuth(intent.getStringExtra("playAuth"));
        vidAuth.setCoverPath(intent.getStringExtra("cover"));
        vidAuth.setTitle(name);
        playerView.setVidAuth(vidAuth, name, true);
    }

    /**
     * Ends the trial once the position has reached the trial length.
     */
    public final void checkTrialLimit() {
        if (!trialEnded && playerView != null && playerView.getCurrentPosition() >= trialLimitMs) {
            endTrial();
        }
    }

    /**
     * Stops playback, hides the controls and shows the enrol panel; the video cannot be started
     * again on this screen.
     */
    public final void endTrial() {
        trialEnded = true;
        if (playerView != null) {
            playerView.pause();
            playerView.setControlBarCanShow(false);
            playerView.setKeepScreenOn(false);
        }
        endLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null && !trialEnded) {
            playerView.resumePlayer();
        }
    }

    @Override
    public void onDestroy() {
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        super.onDestroy();
    }

    /**
     * The player handles back in full screen (it returns to the small mode); otherwise the screen
     * does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (playerView != null && !playerView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
