/*
 * Binds MyExamFragment's four view fields to views looked up by id in the inflated layout source.
 * Each field is set with findRequiredViewAsType, which throws if the id is absent or the view has
 * another type. unbind has an empty body and leaves the references in place.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class MyExamFragment_ViewBinding implements Unbinder {
  public MyExamFragment_ViewBinding(MyExamFragment myExamFragment, View source) {
    myExamFragment.listRefresh = Utils.findRequiredViewAsType(source, R.id.listRefresh, "field 'listRefresh'", SwipeRefreshLayout.class);
    myExamFragment.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    myExamFragment.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tvNoContent, "field 'tvNoContent'", TextView.class);
    myExamFragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
