/*
 * Fills LiveFragment's three view fields from the inflated layout in the constructor, finding each
 * view by id and checking its type, so the fragment can use them in initView.
 */
package com.teltevex.vep.module.find.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class LiveFragment_ViewBinding implements Unbinder {
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        // The quoted field name is what the binding library reports if the id is missing or the
        // view has another type.
        target.liveListRefresh = Utils.findRequiredViewAsType(source, R.id.live_list_refresh, "field 'liveListRefresh'", SwipeRefreshLayout.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
