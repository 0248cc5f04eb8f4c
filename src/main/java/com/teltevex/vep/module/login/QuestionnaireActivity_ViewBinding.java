/*
 * Wires the questionnaire's views: the three text buttons and the pager are assigned to their
 * fields, and each of the five clickable views (the three buttons plus back and skip) forwards its
 * clicks to onButtonClick. Each listener is a Butter Knife DebouncingOnClickListener, which
 * ignores repeat clicks that come in quick succession, so a double tap does not run the handler
 * twice. A required lookup throws, naming the field or method, when its view id is missing from
 * the layout. unbind releases nothing.
 */
package com.teltevex.vep.module.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.vep.R;
import com.teltevex.vep.view.refresh.NoSwipeViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    View view;
    // One lookup serves both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_previus, "field 'tvPrevius' and method 'onButtonClick'");
    target.tvPrevius = Utils.castView(view, R.id.tv_previus, "field 'tvPrevius'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onButtonClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onButtonClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSwipeViewPager.class);
    // Back and skip have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
