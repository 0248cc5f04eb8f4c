/*
 * Binds the title view and the recycler list of a GuildFragment3 by finding them in the inflated
 * view; unbinding does nothing.
 */
package com.teltevex.vep.module.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class GuildFragment3_ViewBinding implements Unbinder {
    public GuildFragment3_ViewBinding(GuildFragment3 target, View source) {
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
