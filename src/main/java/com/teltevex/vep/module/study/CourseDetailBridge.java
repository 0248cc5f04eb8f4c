/*
 * A course detail screen that plays a lesson through an embedded VOD player and reports study
 * progress through a CoursePresenter. Picking a task goes through onTaskSelected, which may first
 * demand face or identity verification. The list fragment then calls back into playVideo, and the
 * player's prepared callback (setupPlayback) resumes the saved position and starts two
 * java.util.Timer loops. One timer posts progress every pollIntervalSeconds. The other caps study
 * time, or playback is split into segments, and either way it pauses playback behind a dialog
 * whose confirm button restarts both timers. Every player callback reaches the activity through a
 * static listener that holds only a WeakReference.
 */
package com.teltevex.vep.module.study;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.VidAuth;
import com.aliyun.utils.VcPlayerLog;
import com.teltevex.aliplayer.widget.AliyunScreenMode;
import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.R;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.ResourcePlayAuth;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.module.mine.FaceCameraActivity;
import com.teltevex.vep.module.mine.NewAuthentication;
import com.teltevex.vep.module.study.courseIntro.CourseIntroFragment;
import com.teltevex.vep.module.study.courselist.CourseListFragment;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.dialog.LoginOutDialog;
import app.presenter3.CoursePresenter;
import lib.common.app.permission.rx.PermissionRequester;
import lib.common.app.permission.rx.PermissionResult;
import app.storage.PrefsCache;
import app.util.ImageUtils;
import app.util.DensityUtils;
import app.dialog2.DialogHelper;
import app.dialog.callback.IndexSelectListener;
import lib.common.base.listener.OnChangeQualityListener;
import lib.common.base.listener.OnStoppedListener;
import app.util.DensityUtils;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import uniform.custom.activity.BaseAppCompatActivity;

/**
 * 课程详情页
 */
@SuppressLint("NonConstantResourceId")
public class CourseDetailBridge extends BaseAppCompatActivity implements IndexSelectListener {
    @BindView(R.id.iv_top_head)
    public ImageView ivTopHead;
    @BindView(R.id.ll_study_options)
    public LinearLayout llStudyOptions;
    @BindView(R.id.tv_task_title)
    public TextView tvTaskTitle;
    @BindView(R.id.tv_task_cycle)
    public TextView tvTaskCycle;
    @BindView(R.id.iv_study_time_task)
    public ImageView ivStudyTimeTask;
    @BindView(R.id.tv_learned_time)
    public TextView tvLearnedTime;
    @BindView(R.id.tv_study_time)
    public TextView tvStudyTime;
    @BindView(R.id.tv_skill)
    public TextView tvSkill;
    @BindView(R.id.rl_last_studty_layout)
    public RelativeLayout rlLastStudtyLayout;
    @BindView(R.id.tv_last_studty)
    public TextView tvLastStudty;
    //顶部父控件
    @BindView(R.id.course_detail_top_layout)
    public RelativeLayout courseDetailTopLayout;
    @BindView(R.id.top_image)
    public ImageView topImage;
    @BindView(R.id.top_selector)
    public MTopSelectorController topSelector;
    @BindView(R.id.course_info_viewpager)
    public ViewPager courseInfoViewpager;
    //fragment集合
    public List<Fragment> fragments;
    //    点播实例
    public AliyunVodPlayerView playerView = null;
    //    课程介绍信息
    public CourseIntroFragment introFragment;
    //    课程列表片段
    public CourseListFragment listFragment;

    /**
     * Presenter that receives progress reports (saveProgress, finishTask) and course detail
     * reloads.
     */
    public CoursePresenter studyRecorder;
    public int resumeLevel;
    public Timer progressTimer;
    public Timer studyTimer;
    public boolean paused;

    /**
     * Posts message 0 so that reportProgress runs on the main thread. It is created in loadData
     * and used by onKeyDown and handleCompletion.
     */
    public WeakHandler reportHandler;
    public NoopHandler placeholderHandler;

    /**
     * Both the progress timer's delay and period in seconds (5 gives a report every 5000 ms) and
     * the interval value passed to saveProgress and finishTask.
     */
    public int pollIntervalSeconds = 5;
    public String lessonId;
    public String courseName;
    public String courseNumber;
    /**
     * Resume offset in milliseconds, stored as a string. An empty string means no seek in
     * setupPlayback; "0" comes from handleCompletion.
     */
    public String resumePosition;
    public String courseLabel;

    /**
     * studyMode 1 turns the study limits on. trackType then picks between a minute cap (0) and
     * duration segments (1); see startStudyTimer.
     */
    public int studyMode;
    public int authMode;
    public int trackType;
    public int playMode;
    public int maxStudyMinutes;
    public String dialogTitle;
    /**
     * Minutes counted by the study timer. It is reset to 0 each time it reaches maxStudyMinutes.
     */
    public int elapsedMinutes;
    /**
     * Number of pause points. The duration is cut into segmentCount + 1 equal parts, so 2 gives
     * three parts.
     */
    public int segmentCount;
    /**
     * 1-based index of the next segment boundary to pause at. PlayerInfoListener stops pausing
     * once it reaches segmentCount + 1.
     */
    public int segmentIndex = 1;

    public String coverUrl;
    public CourseDetailBean.TaskItemVoListBean currentTask;
    public LoginOutDialog taskDialog;
    /**
     * Either "video" or "audio", set from the task's course type in playVideo. It decides
     * screen-on and cover handling in setupPlayback, and whether onStop keeps playing.
     */
    public String mediaType = "video";
    /**
     * Length of one segment in seconds, computed by startStudyTimer when trackType is 1.
     */
    public int segmentSeconds;

    /**
     * Entry point when the user picks a task. It stops any current playback, stores the task as
     * the last played item, and then either plays it or asks for verification first.
     */
    public void onTaskSelected(CourseDetailBean.TaskItemVoListBean task) {
        currentTask = task;
        if (playerView != null) {
            resetPlayer();
        }

        // Read before setLastCoursePlayInfo and before any dialog; a verified flag skips the whole
        // gate below.
        Boolean faceResult = PrefsCache.getInstance().getBoolean("faceResult", false);
        PrefsCache.getInstance().setLastCoursePlayInfo(task);
        // When authMode is 1, playback is gated on the cached faceResult. onDestroy resets it to
        // false, so each new instance of this screen asks for verification again. With both auth
        // statuses at 1, the face check is offered. Otherwise the user is sent to identity
        // verification first. 确定 reports onCancel and 取消 reports onConfirm.
        if (authMode == 1 && !faceResult) {
            UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
            if (userInfo.getFaceAuthStatus() == 1 && userInfo.getIdAuthStatus() == 1) {
                DialogHelper.showHtmlDialog(this, "身份验证", "请进行人脸识别验证", "取消", "确定",
                        true, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
//                                请求相机权限
                                requestCameraPermission();
                            }
                        });
            } else {
                DialogHelper.showHtmlDialog(this, "身份验证", "请进行身份验证", "取消", "确定",
                        true, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                                startActivity(new Intent(CourseDetailBridge.this, NewAuthentication.class));
                            }
                        });
            }
        } else {
            // No gate applies here, so the list fragment is asked to play the task. It is expected
            // to call back into playVideo.
            CourseListFragment.getInstance().playItem(currentTask, this);

        }
    }

    /**
     * Builds a VidAuth from the play-auth response and hands it to the player. The player is shown
     * in place of the top header.
     */
    public void playVideo(ResourcePlayAuth resourcePlayAuth, CourseDetailBean.TaskItemVoListBean task,
                          String title, int studyMode, boolean fromStart) {
        mediaType = task.getCourseType() == 1 ? "video" : "audio";
        currentTask = task;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(resourcePlayAuth.getPlayAuth());
        vidAuth.setVid(resourcePlayAuth.getVideoMeta().getVideoId());
        vidAuth.setCoverPath(resourcePlayAuth.getVideoMeta().getCoverURL());
        vidAuth.setTitle(title);
        CourseDetailBean.TaskItemVoListBean.StudyInfo studyInfo = task.getStudyInfo();
        if (null != studyInfo) {
            // The saved play length is in seconds and converted to milliseconds, so "75" becomes
            // "75000". It throws NumberFormatException if the value isn't numeric.
            resumePosition = String.valueOf(Integer.parseInt(studyInfo.getPlayLength()) * 1000);
        }
        playerView.setVisibility(View.VISIBLE);
        courseDetailTopLayout.setVisibility(View.GONE);

        // && binds tighter than ||, so the lock is set when playMode is 0, or when the task's
        // study process is "2".
        playerView.controlView.isLocked = playMode == 0 || studyInfo != null && studyInfo.getStudyProcess().equals(
                "2");
        playerView.setVidAuth(vidAuth, task.getContentName(), fromStart);
    }

    /**
     * Expects playerView to be non-null, because setCoverUri runs before the null check.
     * onTaskSelected only calls it when the player exists.
     */
    public void resetPlayer() {
        stopPlayerView();
        playerView.setCoverUri(coverUrl);
        updateCourseName(courseName);
        if (null != playerView) {
            playerView.setControlBarCanShow(false);
        }
        if (null != progressTimer) {
            progressTimer.cancel();
        }
    }


    /**
     * Treats study process "2" as finished. startStudyTimer and PlayerInfoListener skip all time
     * and segment limits for such tasks.
     */
    public final boolean isStudyFinished() {
        if (currentTask != null) {
            CourseDetailBean.TaskItemVoListBean.StudyInfo studyInfo = currentTask.getStudyInfo();
            return studyInfo != null && studyInfo.getStudyProcess().equals("2");
        }
        return false;
    }


    public void onProgressUpdated(String coursePersent, String millisNow) {

    }

    public int getResumeLevel() {
        return resumeLevel;
    }


    /**
     * Looks up the player view and registers one static weak-reference listener per player event.
     * The control bar stays hidden until setupPlayback enables it on prepare.
     */
    public final void initPlayer() {
        playerView = findViewById(R.id.player_view);
        // Cache settings are passed with caching switched off (first argument false).
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        playerView.setPlayingCache(false, sdDir, 3600, 300L);
        //设置是否循环播放
        playerView.setCirclePlay(false);
        //设置是否自动播放
        playerView.setAutoPlay(false);
        //准备完成监听
        playerView.setOnPreparedListener(new PreparedListener(this));
        //网络连接监听
        playerView.setNetConnectedListener(new NetworkListener(this));
        //播放完成监听
        playerView.setOnCompletionListener(new CompletionListener(this));
        //首帧显示监听
        playerView.setOnFirstFrameStartListener(new RenderingStartListener(this));
        //清晰度切换监听
        playerView.setOnChangeQualityListener(new QualityListener(this));
        //停止监听
        playerView.setOnStoppedListener(new StopListener(this));
        //屏幕切换监听
        playerView.setOrientationChangeListener(new OrientationListener(this));
        //控制栏播放按钮的监听
        playerView.setOnPlayStateBtnClickListener(new PlayStateClickListener(this));
        //Seek完成时监听
        playerView.setOnSeekCompleteListener(new SeekCompleteListener(this));
        //Seek开始监听
        playerView.setOnSeekStartListener(new SeekStartListener(this));
        playerView.setSeiDataListener(new SeiDataListener(this));
        playerView.setOnInfoListener(new PlayerInfoListener(this));
        playerView.setupPlayer();
        playerView.setControlBarCanShow(false);
        playerView.attachContext(MyApplication.getInstance());

    }


    /**
     * Reports nothing while the player is paused or before a task has been chosen. It is
     * called from the progress timer, from the handler on key presses, and from completion.
     */
    public final void reportProgress() {
        if (playerView != null && playerView.getPlayerState() != AliyunVodPlayerView.STATE_PAUSED && currentTask != null) {
            try {
                // The player reports milliseconds, and positions are converted to whole seconds
                // before saving.
                int currentPosition = 0;
                if (playerView.getPlayerState() == AliyunVodPlayerView.STATE_COMPLETION) {
                    if (null != progressTimer) {
                        progressTimer.cancel();
                    }
                    if (null != studyTimer) {
                        studyTimer.cancel();
                    }
                    // At STATE_COMPLETION the full duration is reported as the position, and both timers
                    // stop, so the last report covers the whole length.
                    currentPosition = playerView.getDuration() / 1000;
                } else {
                    currentPosition = playerView.getCurrentPosition() / 1000;

                }

                // parseInt(lessonId) throws NumberFormatException for a non-numeric id. The catch
                // below then drops the whole report, including the progress callback.
                studyRecorder.saveProgress(currentTask.getCourseId(), Integer.parseInt(lessonId), "2",
                        currentTask.getId(), currentPosition, playerView.getDuration(), pollIntervalSeconds);
                studyRecorder.finishTask(pollIntervalSeconds);
                // The percentage uses integer math on seconds. For example, 90 s into a 360000 ms
                // lesson gives 90 * 100 / 360 = 25, passed as "25" with "90000" ms.
                if (playerView != null && playerView.getDuration() != 0) {
                    onProgressUpdated(String.valueOf(currentPosition * 100 / (playerView.getDuration() / 1000)),
                            String.valueOf(currentPosition * 1000));
                }
            } catch (NumberFormatException ignored) {
            }

        }
    }

    /**
     * Each call starts a new Timer. Its task runs on the timer thread, not the main thread.
     */
    public final void startProgressTimer() {

        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After onDestroy has nulled the player, the next tick cancels both timers and
                // stops.
                if (playerView == null) {
                    if (null != progressTimer) {
                        progressTimer.cancel();
                    }
                    if (null != studyTimer) {
                        studyTimer.cancel();
                    }
                    return;
                }
                // Ticks while paused are skipped, but the timer keeps running, so reporting
                // resumes on its own.
                if (playerView.getPlayerState() == AliyunVodPlayerView.STATE_PAUSED) {
                    return;
                }
                reportProgress();
                // Once completion is reached, reportProgress has sent the final full-length
                // report, so no more ticks are needed.
                if (playerView == null || playerView.getPlayerState() == AliyunVodPlayerView.STATE_COMPLETION) {
                    if (null != progressTimer) {
                        progressTimer.cancel();
                    }
                    if (null != studyTimer) {
                        studyTimer.cancel();
                    }
                }


            }
        }, pollIntervalSeconds * 1000, pollIntervalSeconds * 1000);

    }

    /**
     * Arms one of two study limits, and only for studyMode 1 on a task that is not finished.
     * trackType 0 counts minutes and trackType 1 precomputes segment length.
     */
    public final void startStudyTimer() {

        if (studyMode == 1 && trackType == 0 && !isStudyFinished()) {
            // Cancelling first keeps a single minute counter, because the dialog's confirm button
            // calls this again.
            if (null != studyTimer) {
                studyTimer.cancel();
            }

            studyTimer = new Timer();
            studyTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (playerView == null) {
                        studyTimer.cancel();
                    }
                    if (studyTimer != null) {
                        elapsedMinutes++;
                    }
                    // Equality check on the counter: with maxStudyMinutes 20, the pause fires on
                    // the 20th one-minute tick.
                    if (elapsedMinutes == maxStudyMinutes) {
                        studyTimer.cancel();
                        // The timer runs on its own thread; the player and the dialog belong to the
                        // main one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pausePlayback();
                            }
                        });
                        elapsedMinutes = 0;
                    }
                }
            }, 1000 * 60, 1000 * 60);

        } else if (studyMode == 1 && trackType == 1 && !isStudyFinished()) {
            if (playerView != null) {
                // Seconds per segment. A 600000 ms lesson with segmentCount 2 gives 600 / 3 = 200
                // s, so pauses come at 200 s and 400 s.
                segmentSeconds = playerView.getDuration() / 1000 / (segmentCount + 1);
            }

        }
    }

    /**
     * Pauses only when the player isn't already paused, so a second trigger does not stack another
     * dialog.
     */
    public final void pausePlayback() {
        if (null != playerView && playerView.getPlayerState() != AliyunVodPlayerView.STATE_PAUSED) {
            playerView.pause();
            showTaskDialog();

        }

    }


    /**
     * The fragment list is built once: the intro at page 0 and the course list at page 1. This
     * matches the tab order added in initTopSelector.
     */
    public final void initViewPager() {
        if (null == fragments) {
            fragments = new ArrayList<>();
            if (introFragment == null) {
                introFragment = CourseIntroFragment.getInstance();
            }
            if (introFragment != null) {
                fragments.add(introFragment);
            }
            if (listFragment == null) {
                listFragment = CourseListFragment.getInstance();
            }
            if (listFragment != null) {
                fragments.add(listFragment);
            }

        }
        // The adapter reads the shared fragments list, so it must be filled before this line.
        courseInfoViewpager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager()));
        //viewpager的滑动监听
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                //顶部的切换
                topSelector.selectPosition(arg0);
            }
        };
        courseInfoViewpager.addOnPageChangeListener(onPageChangeListener);
        // With two pages, a limit of 1 keeps both fragments alive while the other one is shown.
        courseInfoViewpager.setOffscreenPageLimit(1);

    }

    public final void initTopSelector() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.video_intro));
        list.add(getResources().getString(R.string.video_contents));
        topSelector.addTabs(list);
        topSelector.setOnTabSelectListener(this);

    }

    @Override
    public Object provideContent() {
        return R.layout.app_activity_study_course_detail;
    }

    @Override
    public void loadData(Intent intent) {
        if (isStrangeDevice()) {
            setTheme(R.style.cloudEDUTheme_NoActionBar);
        }

        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Colored status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xff282828);
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // getExtras() must be non-null; a missing "lessonLastSign" extra gives "", which means no
        // resume seek.
        resumePosition = getIntent().getExtras().getString("lessonLastSign", "");
        // Created here on the main thread, so its messages are handled on the main looper.
        reportHandler = new WeakHandler(this);
        initPlayer();
        initViewPager();
        initTopSelector();

    }


    public class CoursePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public CoursePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();

        }
    }


    /**
     * Aliyun-hosted covers are requested resized to the real screen width by 200 dp in pixels.
     * Other URLs are used as given. The result is kept in coverUrl for resetPlayer.
     */
    public void updateCoverImage(String coverUrl) {
        if (playerView == null) {
            return;
        }
        if (ImageUtils.isAliyunUrl(coverUrl)) {
            int width = DensityUtils.getRealScreenWidth();
            int height = DensityUtils.dp2px(200.0F);
            this.coverUrl = ImageUtils.buildOssResizeUrl(coverUrl, width, height);
        } else {

            this.coverUrl = coverUrl;
        }
        playerView.setCoverUri(this.coverUrl);
    }

    public void updateCourseName(String courseName) {
        if (null != playerView && null != playerView.controlView) {
            playerView.controlView.setCourseName(courseName);
        }
    }

    /**
     * The reverse of playVideo: it shows the course header and hides the player.
     */
    public void showTopLayout() {
        courseDetailTopLayout.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    @Override
    public void onIndexSelected(int index) {
        switch (index) {
            case 0:
                courseInfoViewpager.setCurrentItem(0);
                break;
            case 1:
                courseInfoViewpager.setCurrentItem(1);
                break;
        }
    }


    /**
     * The dialog is reused until its positive button is pressed. It is then dismissed and dropped,
     * so the next pause builds a fresh one with the current dialogTitle.
     */
    public void showTaskDialog() {

        if (taskDialog == null) {
            taskDialog = LoginOutDialog.newInstance(dialogTitle, getSupportFragmentManager());
        }
        taskDialog.showDialog(getSupportFragmentManager(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the positive button resumes: it restarts both timers and then playback.
                // Other clicks leave everything paused.
                if (v.getId() == R.id.tv_positive) {

                    if (null != taskDialog) {
                        taskDialog.dismissAllowingStateLoss();
                        taskDialog = null;
                    }
                    startStudyTimer();
                    startProgressTimer();
                    if (playerView == null) {
                        return;
                    }
                    playerView.setVisibility(View.VISIBLE);
                    playerView.start();
                }
            }
        });
        // The timers are cancelled after the dialog is shown, so no progress is reported and no
        // minutes are counted while it is up.
        if (null != studyTimer) {
            studyTimer.cancel();
        }
        if (null != progressTimer) {
            progressTimer.cancel();
        }

    }


    public void stopPlayerView() {
        if (null != playerView) {
            playerView.stop();
        }
    }

    /**
     * Reads the current configuration rather than an argument, so the same call serves
     * configuration changes, focus changes and resume.
     */
    public final void adjustLayoutForOrientation() {
        if (playerView != null) {
            Configuration newConfig = getResources().getConfiguration();
            RelativeLayout.LayoutParams params;
            int screenOrientation = newConfig.orientation;
            switch (screenOrientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    rlLastStudtyLayout.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    playerView.setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
                    params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    // The portrait player height is 16:9 of the screen width; 1080 px wide gives
                    // 607 px, because 607.5 is truncated.
                    params.height = (int) (DensityUtils.getScreenWidth() * 9.0f / 16.0f);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    rlLastStudtyLayout.setVisibility(View.GONE);
                    // Full screen immersive mode, hiding the status and navigation bars
                    if (isStrangeDevice()) {
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        playerView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                    params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        adjustLayoutForOrientation();
    }


    public boolean isStrangeDevice() {
        boolean isStrange = "mx5".equalsIgnoreCase(android.os.Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE)
                && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) || ("m1metal".equalsIgnoreCase(Build.DEVICE)) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + android.os.Build.DEVICE + " , isStrange = " + isStrange);
        return !isStrange;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        studyRecorder.loadCourseDetail(lessonId, "1");
    }

    @Override
    public void onDestroy() {
        // The player is nulled first, so any timer tick still running sees null and cancels its
        // own timers.
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        if (null != placeholderHandler) {
            placeholderHandler = null;
        }

        if (null != progressTimer) {
            progressTimer.cancel();
        }
        if (null != studyTimer) {
            studyTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Clearing faceResult here is what makes the next visit to this screen ask for face
        // verification again.
        PrefsCache.getInstance().putBooleanApply("faceResult", false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (playerView != null) {
            // Every key press queues a progress report through the handler before the player sees
            // the key.
            reportHandler.sendEmptyMessage(0);
            // When the player's onKeyDown returns false, this returns false as well and skips the
            // superclass handling.
            if (!playerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class OrientationListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        public final WeakReference<CourseDetailBridge> bridgeRef;

        public OrientationListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onOrientationChange(boolean isFull, AliyunScreenMode screenMode) {
            CourseDetailBridge bridge = bridgeRef.get();

        }
    }

    /**
     * Completion is forwarded only while the activity is still reachable through the weak
     * reference. The same pattern holds for the other listeners.
     */
    public static class CompletionListener implements IPlayer.OnCompletionListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public CompletionListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onCompletion() {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.handleCompletion();
            }
        }
    }

    public static class RenderingStartListener implements IPlayer.OnRenderingStartListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public RenderingStartListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onRenderingStart() {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.logDebugInfo();
            }
        }
    }

    public static class QualityListener implements OnChangeQualityListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public QualityListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onChangeQualitySuccess(String quality) {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onQualityChange(quality);
            }
        }

        @Override
        public void onChangeQualityFail(int errorCode, String msg) {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onQualityError(errorCode, msg);
            }
        }
    }

    public static class StopListener implements OnStoppedListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public StopListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onStop() {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onPlayerStopped();
            }
        }
    }


    /**
     * Watches player info events to enforce segment pauses for studyMode 1 with trackType 1 on
     * unfinished tasks.
     */
    public static class PlayerInfoListener implements IPlayer.OnInfoListener {

        public WeakReference<CourseDetailBridge> bridgeRef;

        public PlayerInfoListener(CourseDetailBridge activity) {
            bridgeRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null && bridge.studyMode == 1 && bridge.trackType == 1 && !bridge.isStudyFinished()) {
                int currentSeconds = bridge.playerView.getCurrentPosition() / 1000;
                // The pause fires only if an info event lands exactly on the boundary second. With
                // segmentSeconds 200 and segmentIndex 1, that is at 200 s; segmentIndex then
                // becomes 2, aiming for 400 s.
                if (bridge.segmentIndex != bridge.segmentCount + 1 && currentSeconds == bridge.segmentSeconds * bridge.segmentIndex) {
                    bridge.segmentIndex++;
                    bridge.pausePlayback();
                }


            }
        }
    }

    /**
     * Holds the activity weakly so that queued messages don't keep it alive. Only what == 0 is
     * acted on.
     */
    public static class WeakHandler extends Handler {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public WeakHandler(CourseDetailBridge bridgeInstance) {
            bridgeRef = new WeakReference<>(bridgeInstance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null && msg.what == 0) {
                bridge.reportProgress();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // isInteractive tells whether the screen is on. Audio keeps playing with the screen off;
        // in every other case the player pauses.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isInteractive();
        // Prevent playback from stopping when the screen is off, applicable only to audio files
        if (playerView != null && !isScreenOn && mediaType.equals("audio")) {
            return;
        }
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onDataReload();
    }

    /**
     * Called on every resume. It reapplies the orientation layout and asks the player to resume.
     */
    @Override
    public void onDataReload() {
        super.onDataReload();
        adjustLayoutForOrientation();
        if (playerView != null) {
            playerView.resumePlayer();
        }
    }

    public static class PreparedListener implements IPlayer.OnPreparedListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public PreparedListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onPrepared() {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.setupPlayback();
            }
        }
    }


    public static class NetworkListener implements AliyunVodPlayerView.NetConnectedListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public NetworkListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onNetConnected(boolean isRecovered) {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onNetConnectionChanged(isRecovered);
            }
        }

        @Override
        public void onNetDisconnected() {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onNetDisconnected();
            }
        }
    }

    public static class PlayStateClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public PlayStateClickListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onPlayBtnClick(int state) {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.logPlayState(state);
            }
        }
    }

    public static class SeiDataListener implements IPlayer.OnSeiDataListener {

        public WeakReference<CourseDetailBridge> bridgeRef;

        public SeiDataListener(CourseDetailBridge activity) {
            bridgeRef = new WeakReference<>(activity);
        }

        @Override
        public void onSeiData(int type, byte[] content) {
            CourseDetailBridge bridge = bridgeRef.get();
            // Decodes the SEI bytes with the platform default charset before logging.
            String strLen = "type:" + type + ",content:" + new String(content);
            Log.e("SEI:", strLen);
        }
    }

    public static class SeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public SeekCompleteListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onSeekComplete() {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onSeekCompleted();
            }
        }
    }

    public static class SeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        public WeakReference<CourseDetailBridge> bridgeRef;

        public SeekStartListener(CourseDetailBridge bridge) {
            bridgeRef = new WeakReference<>(bridge);
        }

        @Override
        public void onSeekStart(int position) {
            CourseDetailBridge bridge = bridgeRef.get();
            if (bridge != null) {
                bridge.onSeekStarted(position);
            }
        }
    }

    /**
     * Action triggered after playback completion.
     */
    public final void handleCompletion() {
        // Setting "0" means that a later prepare of this source seeks back to the start instead of
        // to the old offset.
        resumePosition = "0";
        // Posted through the handler, so reportProgress runs on the main thread and, in completion
        // state, reports the full duration.
        reportHandler.sendEmptyMessage(0);
    }

    /**
     * Reads the player's startup timing debug info.
     */
    public final void logDebugInfo() {
        // Reads the startup timing entries from the player's debug map. An absent entry counts as
        // 0, and a non-numeric value would make parseDouble throw.
        if (playerView != null) {
            Map<String, String> debugInfo = playerView.getAllDebugInfo();
            if (debugInfo == null) {
                return;
            }
            double startupTime = 0;
            if (debugInfo.get("create_player") != null) {
                startupTime = Double.parseDouble(debugInfo.get("create_player"));
            }
            double downloadTime = 0;
            if (debugInfo.get("open-url") != null) {
                downloadTime = Double.parseDouble(debugInfo.get("open-url"));
            }
            double parseTime = 0;
            if (debugInfo.get("find-stream") != null) {
                parseTime = Double.parseDouble(debugInfo.get("find-stream"));
            }
            double openTime = 0;
            if (debugInfo.get("open-stream") != null) {
                openTime = Double.parseDouble(debugInfo.get("open-stream"));
            }
        }
    }


    public final void onQualityChange(String qualityDescription) {
    }

    public void onQualityError(int errorCode, String errorMsg) {
    }

    public final void onPlayerStopped() {
    }

    /**
     * Runs on prepare, from PreparedListener. Audio turns keep-screen-on off and shows a drawable
     * cover, while video keeps the screen on.
     */
    public final void setupPlayback() {
        if (mediaType.equals("audio")) {
            playerView.setKeepScreenOn(false);
            playerView.setCoverResource(R.drawable.shape_inmtro_item_color);
        } else {
            playerView.setKeepScreenOn(true);
            playerView.setCoverResource(-1);
        }
        playerView.setControlBarCanShow(true);
        // The seek happens only if more than one second remains. With a 80000 ms duration, 75000
        // seeks, but 79500 leaves 500 ms and plays from the start.
        if (playerView.getPlayerState() != AliyunVodPlayerView.STATE_COMPLETION && !resumePosition.equals("")) {
            int resumeTime = Integer.parseInt(resumePosition);
            if (playerView.getDuration() - resumeTime > 1000) {
                playerView.seekTo(resumeTime);
            }
        }
        // The timers start only after preparation, so reports and study limits never run before
        // the duration is known.
        startProgressTimer();
        startStudyTimer();

    }

    public final void onSeekStarted(int seekPosition) {

    }

    public final void onSeekCompleted() {
    }

    public final void logPlayState(int state) {
        Log.d("CourseDetailActivity", "" + state);
    }

    public final void onNetConnectionChanged(boolean reconnected) {

    }

    public final void onNetDisconnected() {
    }

    /**
     * Asks for the camera permission and goes on to the face camera screen when it is granted.
     */
    public final void requestCameraPermission() {
        PermissionRequester accompanist = new PermissionRequester(this);
        accompanist.request(Manifest.permission.CAMERA).subscribe(new Observer<PermissionResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PermissionResult value) {
                if (value.granted) {
                    // The permission has been acquired.
                    FaceCameraActivity.start(CourseDetailBridge.this, getResources().getString(R.string.face_authentication));
                } else {
                    // On denial, the "去设置" button (reported as onCancel, like the dialogs above)
                    // opens the app's system settings.
                    DialogHelper.showHtmlDialog(CourseDetailBridge.this, "获取系统相机权限被拒绝", "", "取消", "去设置",
                            true, new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
//                                        权限拒绝就跳转到应用设置界面
                                    PermissionResult.openAppSettings(CourseDetailBridge.this);
                                }
                            });

                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }


        });

    }

    public static class NoopHandler extends Handler {
    }

}
