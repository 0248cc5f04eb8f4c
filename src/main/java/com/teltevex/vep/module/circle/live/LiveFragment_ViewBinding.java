package com.teltevex.vep.module.circle.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.teltevex.vep.R;

public class LiveFragment_ViewBinding implements Unbinder {
    public LiveFragment_ViewBinding(LiveFragment fragment, View root) {
        fragment.liveListRefresh = c_2.c(root, R.id.live_list_refresh, "field 'liveListRefresh'", SwipeRefreshLayout.class);
        fragment.listEmptyView = c_2.c(root, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        fragment.liveList = c_2.c(root, R.id.live_list, "field 'liveList'", RecyclerView.class);
    }
}
