/*
 * Connects the CommWebActivity layout to its title fields and click handler. The views
 * rl_title_layout and tv_title must be present. The iv_back and right_button_text views get
 * debouncing listeners, and both call onButtonClick on the target, so a subclass override of that
 * method receives the clicks.
 */
package com.teltevex.vep.module.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommWebActivity_ViewBinding implements Unbinder {
  public CommWebActivity_ViewBinding(final CommWebActivity target, View source) {
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button_text, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  /**
   * Does nothing, so the bound views and listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
