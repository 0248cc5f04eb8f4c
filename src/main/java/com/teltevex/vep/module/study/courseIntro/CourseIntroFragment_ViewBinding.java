/*
 * Butter Knife binding for CourseIntroFragment. The constructor looks up tv_intro in the inflated
 * view and assigns it, and fails if the view is missing or is not a TextView. unbind clears the
 * field.
 */
package com.teltevex.vep.module.study.courseIntro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CourseIntroFragment_ViewBinding implements Unbinder {
  private CourseIntroFragment target;

  public CourseIntroFragment_ViewBinding(CourseIntroFragment target, View source) {
    this.target = target;
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  /**
   * target is cleared before the field, so a second unbind returns at the null check.
   */
  @Override
  public void unbind() {
    CourseIntroFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;
    target.tvIntro = null;
  }
}
