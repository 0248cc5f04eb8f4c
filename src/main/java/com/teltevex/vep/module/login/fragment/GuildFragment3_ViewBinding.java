package com.teltevex.vep.module.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GuildFragment3_ViewBinding implements Unbinder {
    public GuildFragment3_ViewBinding(GuildFragment3 target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298297, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297443, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
