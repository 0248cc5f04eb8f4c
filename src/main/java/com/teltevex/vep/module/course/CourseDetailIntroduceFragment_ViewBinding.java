/*
 * Fills the introduce fragment's eight section fields from its inflated layout. Each id is fetched
 * and type-checked when the constructor runs, and a missing id or a wrong type stops the binding
 * there with an error naming the field.
 */
package com.teltevex.vep.module.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CourseDetailIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * No click listeners are attached here, so target is not captured and need not be final.
   */
  public CourseDetailIntroduceFragment_ViewBinding(CourseDetailIntroduceFragment target, View source) {
    target.rlAppObjLayout = Utils.findRequiredViewAsType(source, R.id.rl_app_obj_layout, "field 'rlAppObjLayout'", RelativeLayout.class);
    target.tvAppObjContent = Utils.findRequiredViewAsType(source, R.id.tv_app_obj_content, "field 'tvAppObjContent'", WebView.class);
    target.rlCourseHighlightsLayout = Utils.findRequiredViewAsType(source, R.id.rl_course_highlights_layout, "field 'rlCourseHighlightsLayout'", RelativeLayout.class);
    target.tvCourseHighlightsContent = Utils.findRequiredViewAsType(source, R.id.tv_course_highlights_content, "field 'tvCourseHighlightsContent'", WebView.class);
    target.rlTrainObjLayout = Utils.findRequiredViewAsType(source, R.id.rl_train_obj_layout, "field 'rlTrainObjLayout'", RelativeLayout.class);
    target.tvTrainObjContent = Utils.findRequiredViewAsType(source, R.id.tv_train_obj_content, "field 'tvTrainObjContent'", WebView.class);
    target.rlDesLayout = Utils.findRequiredViewAsType(source, R.id.rl_des_layout, "field 'rlDesLayout'", RelativeLayout.class);
    // The description WebView is the last lookup, so all four section pairs are set before the
    // constructor returns.
    target.tvDesContent = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'tvDesContent'", WebView.class);
  }

  /**
   * unbind leaves the fragment's fields set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
