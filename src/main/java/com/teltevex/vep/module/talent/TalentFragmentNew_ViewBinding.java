/*
 * Binds TalentFragmentNew's banner, tab labels, tab indicators and container into its fields, and
 * forwards six clickable views to onButtonClick through debounced listeners. The target is stored
 * so that unbind can later null the six bound fields. unbind only touches fields and leaves the
 * listeners on their views.
 */
package com.teltevex.vep.module.talent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;

public class TalentFragmentNew_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind, and null after unbind.
   */
  private TalentFragmentNew target;

  public TalentFragmentNew_ViewBinding(final TalentFragmentNew target, View source) {
    this.target = target;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.tvFullRecruitment = Utils.findRequiredViewAsType(source, R.id.tv_full_recruitment, "field 'tvFullRecruitment'", TextView.class);
    target.fullTabItem = Utils.findRequiredView(source, R.id.full_tab_item, "field 'fullTabItem'");
    target.tvPartRecruitment = Utils.findRequiredViewAsType(source, R.id.tv_part_recruitment, "field 'tvPartRecruitment'", TextView.class);
    target.partTabItem = Utils.findRequiredView(source, R.id.part_tab_item, "field 'partTabItem'");
    // The container is bound as a FrameLayout, so a different view type under fl_talent_container
    // fails here.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_talent_container, "field 'mFrameLayout'", FrameLayout.class);
    View view;
    // tv_recruit_search and the five other IDs all call the same onButtonClick, which branches on
    // the view ID.
    view = Utils.findRequiredView(source, R.id.tv_recruit_search, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_tab, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_part_tab, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_resume, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_delivery, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onButtonClick(v)  ;
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_hosting, "method 'onButtonClick'");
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
    // A second unbind finds target null and returns at once, so repeated calls change nothing.
    if (target == null) return;
    // Clearing the stored reference first marks this binding as spent before the fields are
    // nulled.
    this.target = null;
    // Only these six fields are cleared; the click listeners keep the target captured in the
    // constructor.
    target.mBanner = null;
    target.tvFullRecruitment = null;
    target.fullTabItem = null;
    target.tvPartRecruitment = null;
    target.partTabItem = null;
    target.mFrameLayout = null;
  }
}
