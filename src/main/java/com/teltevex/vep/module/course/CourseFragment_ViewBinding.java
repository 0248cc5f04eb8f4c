/*
 * Binds the course page's tab selector and pager fields and routes search icon clicks to the
 * fragment's onButtonClick. The lookups fail right away if an id is missing or a view has the
 * wrong type.
 */
package com.teltevex.vep.module.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    target.mTopSelector = Utils.findRequiredViewAsType(source, R.id.mTopSelector, "field 'mTopSelector'", MTopSelectorController.class);
    target.mViewpagerCourseInfo = Utils.findRequiredViewAsType(source, R.id.mViewpagerCourseInfo, "field 'mViewpagerCourseInfo'", ViewPager.class);
    // The search image is found only to attach the listener; no field keeps it.
    View view = Utils.findRequiredView(source, R.id.img_search, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onButtonClick checks for the search id itself before acting.
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * unbind leaves both fields and the listener in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
