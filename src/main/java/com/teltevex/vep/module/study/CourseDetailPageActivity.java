/*
 * Shows one course's detail page. loadData reads the course ids and playback rules from the
 * launching Intent, creates a CoursePresenter with this activity as its CourseDetailView, and asks
 * it for the course detail and the quick-learn state. showCourseDetail fills the header and both
 * fragments, while showQuickLearn and showPlayAuth record the last played item in PrefsCache. The
 * blurred cover is downloaded on a worker thread and reaches topImage through TopImageHandler,
 * with coverBitmap as the slot the two threads share.
 */
package com.teltevex.vep.module.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.teltevex.vep.R;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.CourseQuickLearnBean;
import com.teltevex.vep.bean.ResourcePlayAuth;

import app.presenter3.CoursePresenter;
import app.view.CourseDetailView;
import app.storage.PrefsCache;
import app.util.DateUtils;
import app.util.DateUtils2;
import app.util.ImageUtils;

import image.loader.ImageLoaders;

import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

import java.lang.ref.WeakReference;

public class CourseDetailPageActivity extends CourseDetailBridge implements CourseDetailView {

	public CourseDetailBean courseDetail;

	@Override
	public void showLoading() {
		LoadingDialog.show(this);
	}

	@Override
	public void hideLoading() {
		LoadingDialog.dismiss();
	}


	/**
	 * Does nothing unless introFragment exists and result is non-null; on success it keeps the
	 * bean in courseDetail and pushes its fields into the header views and both fragments.
	 */
	@Override
	public void showCourseDetail(CourseDetailBean result) {
		if (introFragment != null) {
			if (result != null) {
				this.courseDetail = result;
				introFragment.setIntroHtml(result.getDescription());
				listFragment.setCourseDetail(result);
				String courseImage = result.getCoverUrl();
				if (!TextUtils.isEmpty(courseImage)) {
					loadCover(courseImage);
				}
				ImageLoaders.getImageLoader().load(this, courseImage, ivTopHead, 8);
				tvTaskTitle.setText(result.getName());
				ivStudyTimeTask.setVisibility(View.VISIBLE);
				// A cycleType of 3 gets a fixed label instead of a date range; any other type
				// shows start ~ end, each date reformatted from DateUtils.SOURCE_FORMAT to
				// yyyy.MM.dd.
				if (result.getCycleType() == 3) {
					tvTaskCycle.setText("任务周期： " + "长期有效");
				} else {
					StringBuilder item_cycle = new StringBuilder();
					item_cycle.append("任务周期： ");
					item_cycle.append(DateUtils2.formatDateChinese(result.getStartTime()));
					item_cycle.append(" ~ ");
					item_cycle.append(DateUtils2.formatDateChinese(result.getEndTime()));
					item_cycle.setLength(0);
					item_cycle.append("任务周期： " + DateUtils.format(result.getStartTime(), DateUtils.SOURCE_FORMAT, "yyyy.MM.dd"));
					item_cycle.append(" ~ " + DateUtils.format(result.getEndTime(), DateUtils.SOURCE_FORMAT, "yyyy.MM.dd"));
					tvTaskCycle.setText(item_cycle);
				}
				if (result.getCourseNum() <= 0) {
					llStudyOptions.setVisibility(View.GONE);
				} else {
					llStudyOptions.setVisibility(View.VISIBLE);
					tvStudyTime.setText("学习时长" + DateUtils2.formatHours(result.getLearnTotalTime()) + "小时");
					tvLearnedTime.setText("已完成" + result.getStudyProcess() + "%");
				}
				// Up to three names are joined, each followed by the 丨 separator, and the last
				// character is then cut off. For vocation A, no work type and skill level B, the
				// buffer is A丨B丨 and tvSkill shows A丨B. When all three are null, tvSkill is left
				// as it was.
				StringBuffer stringBuf = new StringBuffer();
				if (result.getVocation() != null) {
					stringBuf.append(result.getVocation().getVocationName());
					stringBuf.append("丨");
				}
				if (result.getWorkType() != null) {
					stringBuf.append(result.getWorkType().getVocationName());
					stringBuf.append("丨");
				}
				if (result.getSkillLevel() != null) {
					stringBuf.append(result.getSkillLevel().getVocationName());
					stringBuf.append("丨");
				}
				if (!TextUtils.isEmpty(stringBuf.toString())) {
					String skillTxt = stringBuf.toString().trim();
					tvSkill.setVisibility(View.VISIBLE);
					tvSkill.setText(skillTxt.substring(0, skillTxt.length() - 1));
				}
				courseName = result.getName();
				updateCoverImage(result.getCoverUrl());
				updateCourseName(courseName);
			}
		}
	}

	/**
	 * Carries the finished cover bitmap from the download thread to the looper thread it was
	 * created on; the WeakReference keeps a pending message from holding the activity in memory.
	 */
	public static class TopImageHandler extends Handler {
		public WeakReference<CourseDetailPageActivity> activity;

		public TopImageHandler(CourseDetailPageActivity ac) {
			activity = new WeakReference<>(ac);
		}

		@Override
		public void handleMessage(Message msg) {
			CourseDetailPageActivity page = activity.get();
			// the page may already be gone when the cover download finishes
			if (msg.what == 2 && page != null) {
				// Reads coverBitmap, which loadCover assigns before sending message 2, so the
				// bitmap is already set when this runs.
				page.topImage.setImageBitmap(page.coverBitmap);
			}
		}
	}

	public TopImageHandler topImageHandler = null;

	public Bitmap coverBitmap;

	/**
	 * Downloads the blurred cover on a new thread, stores it in coverBitmap, then signals
	 * topImageHandler with message 2, so the view itself is only touched from the handler.
	 * topImageHandler must already have been created by loadData when the thread reaches that
	 * call.
	 */
	public final void loadCover(final String url) {
		new Thread(() -> {
			coverBitmap = ImageUtils.downloadBlurredBitmap(url, 10);
			topImageHandler.sendEmptyMessage(2);
		}).start();

	}

	@Override
	public void showCourseEmpty() {

	}

	@Override
	public void hideCourseLoading() {

	}

	@Override
	public void showFinishError(String status) {

	}

	@Override
	public void showDetailError(String cover) {

	}

	/**
	 * firstStudy picks which of the two labels tvLastStudty shows. lastPlayItemId is stored from
	 * the bean, or as -1 with the same label as a repeat visit when no bean came back.
	 */
	@Override
	public void showQuickLearn(CourseQuickLearnBean mCourseQuickLearnBean) {
		if (mCourseQuickLearnBean != null) {
			if (mCourseQuickLearnBean.firstStudy) {
				tvLastStudty.setText("开始学习");
			} else {
				tvLastStudty.setText("继续学习");
			}
			PrefsCache.getInstance().putIntApply("lastPlayItemId", mCourseQuickLearnBean.lastPlayItemId);
		} else {
			tvLastStudty.setText("继续学习");
			PrefsCache.getInstance().putIntApply("lastPlayItemId", -1);
		}
	}

	/**
	 * Records the item as lastPlayItemId and as the last course play info before choosing a path.
	 * When authMode is 1 (from the isFaceRecognize extra) and the stored faceResult flag is false,
	 * the item goes to onTaskSelected instead of being played.
	 */
	@Override
	public void showPlayAuth(final ResourcePlayAuth auth, final CourseDetailBean.TaskItemVoListBean itemBean, boolean isKeepPlay) {
		Boolean faceResult = PrefsCache.getInstance().getBoolean("faceResult", false);
		PrefsCache.getInstance().putIntApply("lastPlayItemId", itemBean.getId());
		PrefsCache.getInstance().setLastCoursePlayInfo(itemBean);
		
		if (authMode == 1 && !faceResult) { // 人脸识别
			onTaskSelected(itemBean);
		} else {
			playVideo(auth, itemBean, itemBean.getContentName(), itemBean.getId(), isKeepPlay);
		}
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void showPlayAuthError(String message) {

	}

	/**
	 * Runs the base setup first, then reads the course ids from the Intent extras; getExtras()
	 * must be non-null for these first three reads.
	 */
	@Override
	public void loadData(Intent intent) {
		super.loadData(intent);
		courseNumber = getIntent().getExtras().getString("trainId");
		lessonId = getIntent().getExtras().getString("courseId");
		courseLabel = getIntent().getExtras().getString("taskType");

		topSelector.setDefaultSelectedPosition(1);

		studyRecorder = new CoursePresenter(this);
		studyRecorder.loadCourseDetail(lessonId, String.valueOf(1));
		studyRecorder.loadQuickLearn(lessonId, String.valueOf(2));

		playMode = getIntent().getIntExtra("isDraw", 0);
		authMode = getIntent().getIntExtra("isFaceRecognize", 0);
		studyMode = getIntent().getIntExtra("isAlertWindow", 0);
		dialogTitle = getIntent().getStringExtra("alertWindowTip");
		maxStudyMinutes = getIntent().getIntExtra("alertTime", 2);
		trackType = getIntent().getIntExtra("alertType", -1);
		segmentCount = getIntent().getIntExtra("alertCount", 1);
		int studyProcess = getIntent().getIntExtra("studyProcess", 0);
		resumeLevel = getIntent().getIntExtra("isTrainTimePassed", 0);
		paused = getIntent().getBooleanExtra("isFromHomePage", false);
		// Clears the stored last-play info for this visit; showPlayAuth writes it again when an
		// item is played.
		PrefsCache.getInstance().setStringApply("course_last_play_info", null);

		// When launched with isFromHomePage, the itemBean extra is played at once with isKeepPlay
		// true, but only for course types 1 and 2.
		if (paused) {
			CourseDetailBean.TaskItemVoListBean itemBean = (CourseDetailBean.TaskItemVoListBean) getIntent().getSerializableExtra("itemBean");
			if (itemBean.getCourseType() == 1 || itemBean.getCourseType() == 2) {
				studyRecorder.playTask(itemBean, true);
			}
		}
		topImageHandler = new TopImageHandler(this);
	}

	@Override
	public boolean showNetHeader() {
		StatusBarUtil.setStatusBar(this, false, true, R.color.white);
		return true;
	}

	/**
	 * Sets result code 2 before the base class finishes the activity, and drops the list
	 * fragment's evaluation dialog reference.
	 */
	@Override
	public void onBackPressed() {
		setResult(2);
		if (listFragment != null) {
			listFragment.evaluationDialog = null;
		}
		super.onBackPressed();
	}

	@OnClick({
			R.id.tv_last_studty, R.id.iv_back, R.id.course_detail_top_layout
	})
	public void onButtonClick(View v) {
		// The resume label and the top header layout both play the last item through the list
		// fragment; the back icon goes through onBackPressed, so result code 2 is set there too.
		switch (v.getId()) {
		case R.id.tv_last_studty: // 继续学习
		case R.id.course_detail_top_layout:
			if (listFragment != null) {
				listFragment.playLastItem();
			}
			break;
		case R.id.iv_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
