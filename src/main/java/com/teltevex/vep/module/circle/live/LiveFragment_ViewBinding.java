/*
 * Copies LiveFragment's refresh layout, empty view and grid out of an inflated root into its
 * public fields by view id. Each lookup is required and throws if the id is absent or the view has
 * another type.
 */
package com.teltevex.vep.module.circle.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class LiveFragment_ViewBinding implements Unbinder {
    public LiveFragment_ViewBinding(LiveFragment fragment, View root) {
        fragment.liveListRefresh = Utils.findRequiredViewAsType(root, R.id.live_list_refresh, "field 'liveListRefresh'", SwipeRefreshLayout.class);
        fragment.listEmptyView = Utils.findRequiredViewAsType(root, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        fragment.liveList = Utils.findRequiredViewAsType(root, R.id.live_list, "field 'liveList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
