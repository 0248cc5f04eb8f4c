/*
 * Assigns the fragment's title TextView and RecyclerView from the root view by id.
 * Utils.findRequiredViewAsType throws if an id is missing or of another class, and unbind releases
 * nothing.
 */
package com.teltevex.vep.module.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import butterknife.internal.Utils;

public class GuildFragment1_ViewBinding implements Unbinder {
    public GuildFragment1_ViewBinding(GuildFragment1 guildFragment1, View view) {
        guildFragment1.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        guildFragment1.recyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
