/*
 * Wires click handling for a talent screen: the constructor finds twelve views in the inflated
 * layout and sends every click to the target fragment's single onButtonClick(View). That method
 * must tell the sources apart by the View it receives. Each lookup fails at construction if the id
 * is absent, and each listener is a ButterKnife DebouncingOnClickListener, so rapid repeat taps
 * are debounced.
 */
package com.teltevex.vep.module.talent;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class TalentFragment_ViewBinding implements Unbinder {
  /**
   * target is declared final because every anonymous listener below captures it, so the fragment
   * stays referenced for as long as the views keep their listeners.
   */
  public TalentFragment_ViewBinding(final TalentFragment target, View source) {
    // One local is reused for every lookup, because nothing needs to be kept once its listener is
    // set.
    View view;
    // findRequiredView throws if source has no view with this id; the description string is what
    // that error message names.
    view = Utils.findRequiredView(source, R.id.tv_recruitment_square, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_resume, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_delivery, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_hosting, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talents_list, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The six rl_service_type rows and tv_college_service also go to onButtonClick, so the handler
    // can only separate them by the clicked View's id.
    view = Utils.findRequiredView(source, R.id.rl_service_type1, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type2, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type3, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_college_service, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type4, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type5, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type6, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * The binding holds no fields, so there is nothing to clear here, and the listeners set in the
   * constructor stay on their views.
   */
  @Override
  public void unbind() {
  }
}
