/*
 * Finds the refresh layout, the list and the empty view in the inflated layout and assigns them to
 * HotListFragment's fields. Each lookup is required, so a missing id makes binding fail with an
 * exception naming the field.
 */
package com.teltevex.vep.module.find.hotlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class HotListFragment_ViewBinding implements Unbinder {
    public HotListFragment_ViewBinding(HotListFragment target, View source) {
        target.customerListRefresh = Utils.findRequiredViewAsType(source, R.id.customer_list_refresh, "field 'customerListRefresh'", SwipeRefreshLayout.class);
        target.customerList = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'customerList'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
