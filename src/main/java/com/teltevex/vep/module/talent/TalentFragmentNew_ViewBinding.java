package com.teltevex.vep.module.talent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

/**
 * Binds TalentFragmentNew's views and click listeners. findRequiredView throws when an id is
 * missing from the layout, so each id here must exist in it.
 */
public class TalentFragmentNew_ViewBinding implements Unbinder {
  private TalentFragmentNew target;

  public TalentFragmentNew_ViewBinding(final TalentFragmentNew target, View source) {
    this.target = target;
    target.mBanner = Utils.findRequiredViewAsType(source, 2131296426, "field 'mBanner'", XBanner.class);
    target.tvFullRecruitment = Utils.findRequiredViewAsType(source, 2131298066, "field 'tvFullRecruitment'", TextView.class);
    target.fullTabItem = Utils.findRequiredView(source, 2131296791, "field 'fullTabItem'");
    target.tvPartRecruitment = Utils.findRequiredViewAsType(source, 2131298194, "field 'tvPartRecruitment'", TextView.class);
    target.partTabItem = Utils.findRequiredView(source, 2131297372, "field 'partTabItem'");
    // The same id is the container switchFragment swaps the tab fragments into.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, 2131297766, "field 'mFrameLayout'", FrameLayout.class);
    // Click ids must match the fragment's @OnClick list. DebouncingOnClickListener drops quick
    // repeat taps, so a double tap does not open two pages.
    View view;
    view = Utils.findRequiredView(source, 2131297832, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, 2131296790, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, 2131297371, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, 2131296915, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, 2131296914, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, 2131296916, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
  }

  @Override
  public void unbind() {
    TalentFragmentNew target = this.target;
    if (target == null) return;
    this.target = null;
    target.mBanner = null;
    target.tvFullRecruitment = null;
    target.fullTabItem = null;
    target.tvPartRecruitment = null;
    target.partTabItem = null;
    target.mFrameLayout = null;
  }
}
