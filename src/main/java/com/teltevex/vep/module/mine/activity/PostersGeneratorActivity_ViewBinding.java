package com.teltevex.vep.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

/**
 * Binds views by id and routes clicks on tvFali and three other buttons to onButtonClick.
 * findRequiredView throws if an id is absent from the inflated layout.
 */
public class PostersGeneratorActivity_ViewBinding implements Unbinder {
  public PostersGeneratorActivity_ViewBinding(final PostersGeneratorActivity target,
      View source) {
    target.mBanner = Utils.findRequiredViewAsType(source, 2131296426, "field 'mBanner'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, 2131298045, "field 'tvFali' and method 'onButtonClick'");
    target.tvFali = Utils.castView(view, 2131298045, "field 'tvFali'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so a double tap does not retry or share
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, 2131296446, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297661, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297662, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297660, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  /**
   * Releases nothing. The target's fields and click listeners stay set.
   */
  public void unbind() {
  }
}
