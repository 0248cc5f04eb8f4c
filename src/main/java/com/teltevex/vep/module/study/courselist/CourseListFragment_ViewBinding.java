/*
 * Butter Knife binding for CourseListFragment. The constructor fills tvErr and rvCourseList from
 * the inflated view; each must exist with the given type or the lookup fails. unbind nulls both
 * fields.
 */
package com.teltevex.vep.module.study.courselist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  /**
   * target is cleared before the fields, so a repeated unbind returns at the null check instead of
   * touching the fragment again.
   */
  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.tvErr = null;
    target.rvCourseList = null;
  }
}
