package com.teltevex.vep.module.find.hotlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills HotListFragment's three view fields. Each lookup throws if the id is missing or the view
 * has another type. unbind clears nothing.
 */
public class HotListFragment_ViewBinding implements Unbinder {
    public HotListFragment_ViewBinding(HotListFragment target, View source) {
        target.customerListRefresh = Utils.findRequiredViewAsType(source, 2131296614, "field 'customerListRefresh'", SwipeRefreshLayout.class);
        target.customerList = Utils.findRequiredViewAsType(source, 2131296613, "field 'customerList'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, 2131297132, "field 'listEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
