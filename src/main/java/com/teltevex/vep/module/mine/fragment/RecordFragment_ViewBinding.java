/*
 * Binds RecordFragment's three view fields by looking up their ids in the given root view. Each
 * lookup fails with the quoted field description if the id is missing or the view has another
 * type. unbind leaves the fields set.
 */
package com.teltevex.vep.module.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class RecordFragment_ViewBinding implements Unbinder {
    public RecordFragment_ViewBinding(RecordFragment recordFragment, View view) {
        recordFragment.listEmptyView = Utils.findRequiredViewAsType(view, R.id.list_empty, "field 'listEmptyView'", LinearLayout.class);
        recordFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        recordFragment.tvNoContent = Utils.findRequiredViewAsType(view, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
