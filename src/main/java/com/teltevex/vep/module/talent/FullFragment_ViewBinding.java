/*
 * Binds FullFragment's annotated view fields to views found in the inflated layout, and routes
 * clicks on the filter button to onButtonClick through a debouncing listener. unbind clears those
 * fields and the click listener so that the fragment no longer holds its views.
 */
package com.teltevex.vep.module.talent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class FullFragment_ViewBinding implements Unbinder {
  private FullFragment target;

  private View viewTvTalentScreen;

  public FullFragment_ViewBinding(final FullFragment target, View source) {
    this.target = target;

    target.fullListRefresh = Utils.findRequiredViewAsType(source, R.id.full_list_refresh, "field 'fullListRefresh'", SwipeRefreshLayout.class);
    target.fullList = Utils.findRequiredViewAsType(source, R.id.full_list, "field 'fullList'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    View view;
    // The filter button is looked up once and used both as a field and as the click source. It is
    // kept in viewTvTalentScreen so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_talent_screen, "field 'tvTalentScreen' and method 'onButtonClick'");
    target.tvTalentScreen = Utils.castView(view, R.id.tv_talent_screen, "field 'tvTalentScreen'", TextView.class);
    viewTvTalentScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    target.tvNOContent = Utils.findRequiredViewAsType(source, R.id.tv_NOContent, "field 'tvNOContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FullFragment target = this.target;
    // A null target means unbind has already run, which makes repeated calls harmless.
    if (target == null) return;
    this.target = null;

    target.fullListRefresh = null;
    target.fullList = null;
    target.listEmptyView = null;
    target.tvTalentScreen = null;
    target.tvNOContent = null;

    viewTvTalentScreen.setOnClickListener(null);
    viewTvTalentScreen = null;
  }

}
