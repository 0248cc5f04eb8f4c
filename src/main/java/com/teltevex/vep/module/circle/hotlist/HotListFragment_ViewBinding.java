/*
 * Binds HotListFragment's refresh layout, list and empty view from an inflated root by view id,
 * writing straight into its public fields; each lookup throws if the view is missing or of another
 * type.
 */
package com.teltevex.vep.module.circle.hotlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class HotListFragment_ViewBinding implements Unbinder {
    public HotListFragment_ViewBinding(HotListFragment fragment, View root) {
        fragment.customerListRefresh = Utils.findRequiredViewAsType(root, R.id.customer_list_refresh, "field 'customerListRefresh'", SwipeRefreshLayout.class);
        fragment.customerList = Utils.findRequiredViewAsType(root, R.id.customer_list, "field 'customerList'", RecyclerView.class);
        fragment.listEmptyView = Utils.findRequiredViewAsType(root, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    }

    /**
     * Releases nothing, so the fragment's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
