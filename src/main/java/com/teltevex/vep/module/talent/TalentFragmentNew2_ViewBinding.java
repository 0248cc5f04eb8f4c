/*
 * Binds a TalentFragmentNew2's banner, tab labels and tab indicators from the inflated view and
 * routes six clickable views to its onButtonClick. Each lookup uses ButterKnife's required-view
 * helpers, so a missing ID or a wrong view type fails at bind time instead of later. Every
 * listener is a DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 */
package com.teltevex.vep.module.talent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;

public class TalentFragmentNew2_ViewBinding implements Unbinder {
  /**
   * source must be the root that holds every ID looked up here; fields are filled before any
   * listener is attached.
   */
  public TalentFragmentNew2_ViewBinding(final TalentFragmentNew2 target, View source) {
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.tvFullRecruitment = Utils.findRequiredViewAsType(source, R.id.tv_full_recruitment, "field 'tvFullRecruitment'", TextView.class);
    target.fullTabItem = Utils.findRequiredView(source, R.id.full_tab_item, "field 'fullTabItem'");
    target.tvPartRecruitment = Utils.findRequiredViewAsType(source, R.id.tv_part_recruitment, "field 'tvPartRecruitment'", TextView.class);
    target.partTabItem = Utils.findRequiredView(source, R.id.part_tab_item, "field 'partTabItem'");
    // One local is reused for each click target; the string names the method for the error message
    // if the ID is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recruit_search, "method 'onButtonClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        // All six IDs land in the same onButtonClick, which tells them apart by view ID.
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
  }
}
