/*
 * Binds the course detail screen's layout to the activity's fields and click handlers. The
 * constructor looks up each view by id in the given root and assigns it straight to a field of the
 * target. For clickable views it attaches a debounced listener that forwards the click to the
 * activity. Most clicks go to its single onClick method, and the authorisation button goes to
 * onButtonClick. The activity therefore has to tell the clicked views apart by id. The lookups
 * happen once, at construction, so the layout must already be inflated into source before this
 * object is built.
 */
package com.teltevex.vep.module.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;
import com.teltevex.vep.widget.FlowLayout;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

/**
 * Implements Unbinder so the holder of the binding can release it through a common interface,
 * though unbind here does no work.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is final because every anonymous listener below captures it and calls back into it on
   * each click.
   */
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // findRequiredViewAsType fails at once if the id is absent or the view has another type; the
    // quoted text names the field in that error, so a layout change shows up here rather than as a
    // later null.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    target.imageVideoPlay = Utils.findRequiredViewAsType(source, R.id.image_video_play, "field 'imageVideoPlay'", ImageView.class);
    target.rlCoureseFormatLayout = Utils.findRequiredViewAsType(source, R.id.rl_coursee_format_layout, "field 'rlCoureseFormatLayout'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDes = Utils.findRequiredViewAsType(source, R.id.tv_course_des, "field 'tvCourseDes'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvVideoTage = Utils.findRequiredViewAsType(source, R.id.tv_video_tage, "field 'tvVideoTage'", TextView.class);
    // viewLine is fetched as a plain View, so any view type under this id is accepted and only its
    // presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvStudyHoursNum = Utils.findRequiredViewAsType(source, R.id.tv_study_hours_num, "field 'tvStudyHoursNum'", TextView.class);
    target.tvStudyHourTage = Utils.findRequiredViewAsType(source, R.id.tv_study_hour_tage, "field 'tvStudyHourTage'", TextView.class);
    target.llTrainingLayout = Utils.findRequiredViewAsType(source, R.id.ll_training_layout, "field 'llTrainingLayout'", LinearLayout.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    target.llEnrollLayout = Utils.findRequiredViewAsType(source, R.id.ll_enroll_layout, "field 'llEnrollLayout'", LinearLayout.class);
    target.tvEnrollTime = Utils.findRequiredViewAsType(source, R.id.tv_enroll_time, "field 'tvEnrollTime'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvJobType2 = Utils.findRequiredViewAsType(source, R.id.tv_job_type2, "field 'tvJobType2'", TextView.class);
    target.tvJobType3 = Utils.findRequiredViewAsType(source, R.id.tv_job_type3, "field 'tvJobType3'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.topSelector = Utils.findRequiredViewAsType(source, R.id.mTopSelector, "field 'topSelector'", MTopSelectorController.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvCourseFormat1 = Utils.findRequiredViewAsType(source, R.id.tv_course_format1, "field 'tvCourseFormat1'", TextView.class);
    target.tvCourseFormat2 = Utils.findRequiredViewAsType(source, R.id.tv_course_format2, "field 'tvCourseFormat2'", TextView.class);
    target.tvCourseFormat3 = Utils.findRequiredViewAsType(source, R.id.tv_course_format3, "field 'tvCourseFormat3'", TextView.class);
    target.branchLogo = Utils.findRequiredViewAsType(source, R.id.branch_logo, "field 'branchLogo'", ImageView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
    target.tvBranchLocation = Utils.findRequiredViewAsType(source, R.id.tv_branch_location, "field 'tvBranchLocation'", TextView.class);
    target.tvEnrollCount = Utils.findRequiredViewAsType(source, R.id.tv_enroll_count, "field 'tvEnrollCount'", TextView.class);
    // The view is looked up once and reused twice, for the field cast just below and for the
    // listener, so both refer to the same instance; the message names both uses for the error on a
    // missing id.
    View view = Utils.findRequiredView(source, R.id.rl_branch_layout, "field 'rlBranchLayout' and method 'onClick'");
    target.rlBranchLayout = Utils.castView(view, R.id.rl_branch_layout, "field 'rlBranchLayout'", RelativeLayout.class);
    // The debouncing wrapper drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on the branch row triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The branch row, phone, task, customer and study views and the back and order buttons all
        // reach this same method, which must branch on p0's id.
        target.onClick(p0);
      }
    });
    target.rlAppObjLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_obj_layout, "field 'rlAppObjLayout'", RelativeLayout.class);
    // The four content views for applicable audience, highlights, training goals and description
    // are WebViews, not TextViews, despite the tv prefix; a TextView in the layout under these ids
    // would fail the type check.
    target.tvAppObjContent = Utils.findRequiredViewAsType(source, R.id.tv_app_obj_content, "field 'tvAppObjContent'", WebView.class);
    target.rlCourseHighlightsLayout = Utils.findRequiredViewAsType(source, R.id.rl_course_highlights_layout, "field 'rlCourseHighlightsLayout'", RelativeLayout.class);
    target.tvCourseHighlightsContent = Utils.findRequiredViewAsType(source, R.id.tv_course_highlights_content, "field 'tvCourseHighlightsContent'", WebView.class);
    target.rlTrainObjLayout = Utils.findRequiredViewAsType(source, R.id.rl_train_obj_layout, "field 'rlTrainObjLayout'", RelativeLayout.class);
    target.tvTrainObjContent = Utils.findRequiredViewAsType(source, R.id.tv_train_obj_content, "field 'tvTrainObjContent'", WebView.class);
    target.rlDesLayout = Utils.findRequiredViewAsType(source, R.id.rl_des_layout, "field 'rlDesLayout'", RelativeLayout.class);
    target.tvDesContent = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'tvDesContent'", WebView.class);
    target.llCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_course_intro, "field 'llCourseIntro'", LinearLayout.class);
    target.mCourseListRv = Utils.findRequiredViewAsType(source, R.id.mCourseListRv, "field 'mCourseListRv'", RecyclerView.class);
    // Phone, task, customer and study each follow the same three steps: find the view, cast it
    // into its field, then attach a listener that forwards to onClick.
    View view2 = Utils.findRequiredView(source, R.id.tv_course_phone, "field 'tvCoursePhone' and method 'onClick'");
    target.tvCoursePhone = Utils.castView(view2, R.id.tv_course_phone, "field 'tvCoursePhone'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_course_task, "field 'tvCourseTask' and method 'onClick'");
    target.tvCourseTask = Utils.castView(view3, R.id.tv_course_task, "field 'tvCourseTask'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_course_customer, "field 'tvCourseCustomer' and method 'onClick'");
    target.tvCourseCustomer = Utils.castView(view4, R.id.tv_course_customer, "field 'tvCourseCustomer'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.tv_once_study, "field 'tvOnceStudy' and method 'onClick'");
    target.tvOnceStudy = Utils.castView(view5, R.id.tv_once_study, "field 'tvOnceStudy'", TextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvCourseList and mCourseListRv are two separate RecyclerView fields bound from two different
    // ids, so the layout must contain both.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    // The back image and the order button get only a listener and no field, so the activity cannot
    // reach these views through a field.
    View view6 = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.tv_course_order, "method 'onClick'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The authorisation button is the single view here routed to onButtonClick instead of onClick.
    View view8 = Utils.findRequiredView(source, R.id.btnAuthreation, "method 'onButtonClick'");
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * unbind clears neither the fields nor the listeners, so the activity keeps its view references
   * after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
