/*
 * Fills the course detail screen's view fields on a CourseDetailBridge from an inflated root view,
 * so code such as CourseDetailPageActivity can use topSelector, topImage, the task text views and
 * the rest directly. Each of the 14 fields is looked up by layout id with ButterKnife's
 * findRequiredViewAsType. That call throws if the id is missing or the view is not of the stated
 * class, and it puts the quoted field name into the error message. unbind does nothing, so the
 * fields keep their views after it is called.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

public class CourseDetailBridge_ViewBinding implements Unbinder {

  /**
   * Binding must finish before anything reads these fields; CourseDetailPageActivity_ViewBinding
   * calls this constructor first and only then attaches its click listeners.
   */
  public CourseDetailBridge_ViewBinding(final CourseDetailBridge courseDetailBridge, View view) {
    courseDetailBridge.topSelector = Utils.findRequiredViewAsType(view, R.id.top_selector, "field 'topSelector'", MTopSelectorController.class);
    courseDetailBridge.courseInfoViewpager = Utils.findRequiredViewAsType(view, R.id.course_info_viewpager, "field 'courseInfoViewpager'", ViewPager.class);
    courseDetailBridge.topImage = Utils.findRequiredViewAsType(view, R.id.top_image, "field 'topImage'", ImageView.class);

    // These four text views receive the task cycle, study time, task title and completion
    // percentage in showCourseDetail.
    courseDetailBridge.tvTaskCycle = Utils.findRequiredViewAsType(view, R.id.tv_task_cycle, "field 'tvTaskCycle'", TextView.class);
    courseDetailBridge.tvStudyTime = Utils.findRequiredViewAsType(view, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    courseDetailBridge.tvTaskTitle = Utils.findRequiredViewAsType(view, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    courseDetailBridge.tvLearnedTime = Utils.findRequiredViewAsType(view, R.id.tv_learned_time, "field 'tvLearnedTime'", TextView.class);

    courseDetailBridge.ivTopHead = Utils.findRequiredViewAsType(view, R.id.iv_top_head, "field 'ivTopHead'", ImageView.class);
    courseDetailBridge.ivStudyTimeTask = Utils.findRequiredViewAsType(view, R.id.iv_study_time_task, "field 'ivStudyTimeTask'", ImageView.class);
    courseDetailBridge.llStudyOptions = Utils.findRequiredViewAsType(view, R.id.ll_study_options, "field 'llStudyOptions'", LinearLayout.class);
    courseDetailBridge.courseDetailTopLayout = Utils.findRequiredViewAsType(view, R.id.course_detail_top_layout, "field 'courseDetailTopLayout'", RelativeLayout.class);
    courseDetailBridge.rlLastStudtyLayout = Utils.findRequiredViewAsType(view, R.id.rl_last_studty_layout, "field 'rlLastStudtyLayout'", RelativeLayout.class);
    courseDetailBridge.tvLastStudty = Utils.findRequiredViewAsType(view, R.id.tv_last_studty, "field 'tvLastStudty'", TextView.class);
    courseDetailBridge.tvSkill = Utils.findRequiredViewAsType(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
