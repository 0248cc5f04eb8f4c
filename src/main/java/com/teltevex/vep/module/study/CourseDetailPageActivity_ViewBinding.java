/*
 * Adds click handling to the detail page's field binding. After the parent constructor binds the
 * shared fields, the back icon, the resume label and the top header layout each get a
 * DebouncingOnClickListener that forwards to onButtonClick. These ids must match the cases in
 * onButtonClick's switch, and each is required, so a layout missing one throws during binding.
 */
package com.teltevex.vep.module.study;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CourseDetailPageActivity_ViewBinding  extends CourseDetailBridge_ViewBinding {

  public CourseDetailPageActivity_ViewBinding(final CourseDetailPageActivity activity, View view) {
    super(activity, view);
    View view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onButtonClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onButtonClick(v);
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.tv_last_studty, "method 'onButtonClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onButtonClick(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.course_detail_top_layout, "method 'onButtonClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onButtonClick(v);
      }
    });
  }

}
