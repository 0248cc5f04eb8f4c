/*
 * Binds only the tag grid and the confirm label. The grid's item listener and the confirm click
 * listener are set in the activity's loadData, not here.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class InterestActivity_ViewBinding implements Unbinder {
    public InterestActivity_ViewBinding(InterestActivity target, View source) {

        target.interestRecycler = Utils.findRequiredViewAsType(source, R.id.interest_recycler, "field 'interestRecycler'", RecyclerView.class);
        target.tvSure = Utils.findRequiredViewAsType(source,R.id.tv_sure,"field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
