/*
 * Wires the poster screen's views and clicks by resource id. The carousel, retry text and bottom
 * bar go into the activity's fields. The retry, save, share and titled-share buttons all call
 * onButtonClick, which tells them apart by view id. Each lookup fails at bind time if the layout
 * lacks the id, and clicks go through a listener that drops rapid repeats.
 */
package com.teltevex.vep.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;

public class PostersGeneratorActivity_ViewBinding implements Unbinder {
  public PostersGeneratorActivity_ViewBinding(final PostersGeneratorActivity target,
      View source) {
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    View view;
    // The retry text is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_fali, "field 'tvFali' and method 'onButtonClick'");
    target.tvFali = Utils.castView(view, R.id.tv_fali, "field 'tvFali'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // The three action buttons have no fields, so only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_poster_titled, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  public void unbind() {
  }
}
