package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyExamFragment_ViewBinding implements Unbinder {
  /**
   * Assigns every view field that MyExamFragment uses from source; a field left unassigned stays
   * null, and its first use in the fragment throws.
   */
  public MyExamFragment_ViewBinding(MyExamFragment myExamFragment, View source) {
    myExamFragment.listRefresh = Utils.findRequiredViewAsType(source, 2131297138, "field 'listRefresh'", SwipeRefreshLayout.class);
    myExamFragment.listEmptyView = Utils.findRequiredViewAsType(source, 2131297132, "field 'listEmptyView'", LinearLayout.class);
    myExamFragment.tvNoContent = Utils.findRequiredViewAsType(source, 2131296688, "field 'tvNoContent'", TextView.class);
    myExamFragment.recyclerView = Utils.findRequiredViewAsType(source, 2131297443, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
