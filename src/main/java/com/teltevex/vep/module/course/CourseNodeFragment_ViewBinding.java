/*
 * Binds the catalogue fragment's error text and list fields from its layout, checking each id and
 * its type at construction.
 */
package com.teltevex.vep.module.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CourseNodeFragment_ViewBinding implements Unbinder {
  public CourseNodeFragment_ViewBinding(CourseNodeFragment target, View source) {
    // Both lookups are required, so the layout must contain tv_err and rv_course_list, and unbind
    // below leaves them set.
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
