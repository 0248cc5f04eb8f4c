/*
 * Binds TabSchoolFragment's sort buttons, refresh layout, list and empty view with ButterKnife.
 * Taps on either button reach onButtonClick through debounced listeners. unbind nulls those
 * fields, removes the listeners and drops the target, so calls after the first return at once.
 */
package com.teltevex.vep.module.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class TabSchoolFragment_ViewBinding implements Unbinder {
  private TabSchoolFragment target;

  /**
   * Stored only so that unbind can detach the click listeners from these two buttons.
   */
  private View viewSynthesize;

  private View viewLast;

  public TabSchoolFragment_ViewBinding(final TabSchoolFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing or has the wrong view type, an IllegalStateException naming the quoted
    // field is thrown here, so every listed id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'mSynthesizeTv' and method 'onButtonClick'");
    viewSynthesize = view;
    target.mSynthesizeTv = Utils.castView(view, R.id.tv_synthesize, "field 'mSynthesizeTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'mLastTv' and method 'onButtonClick'");
    target.mLastTv = Utils.castView(view, R.id.tv_last, "field 'mLastTv'", TextView.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.mListRefresh = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'mListRefresh'", SwipeRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mListEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'mListEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind stops at the null check.
    TabSchoolFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mSynthesizeTv = null;
    target.mLastTv = null;
    target.mListRefresh = null;
    target.mListRv = null;
    target.mListEmptyView = null;

    // Removing the listeners releases the anonymous listeners that hold target.
    viewSynthesize.setOnClickListener(null);
    viewSynthesize = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
  }
}
