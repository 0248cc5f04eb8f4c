/*
 * Looks up PartFragment's four annotated views in the inflated layout and assigns them to its
 * fields; unbind sets those fields back to null. No click handlers are bound for this fragment.
 */
package com.teltevex.vep.module.talent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class PartFragment_ViewBinding implements Unbinder {
  private PartFragment target;

  public PartFragment_ViewBinding(PartFragment target, View source) {
    this.target = target;
    target.partListRefresh = Utils.findRequiredViewAsType(source, R.id.part_list_refresh, "field 'partListRefresh'", SwipeRefreshLayout.class);
    target.partList = Utils.findRequiredViewAsType(source, R.id.part_list, "field 'partList'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    target.tvNOContent = Utils.findRequiredViewAsType(source, R.id.tv_NOContent, "field 'tvNOContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PartFragment target = this.target;
    // Clearing target first makes a second unbind call return at once.
    if (target == null) return;
    this.target = null;

    target.partListRefresh = null;
    target.partList = null;
    target.listEmptyView = null;
    target.tvNOContent = null;
  }

}
