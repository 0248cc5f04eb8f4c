package com.teltevex.vep.module.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class InterestFragment_ViewBinding implements Unbinder {
    public InterestFragment_ViewBinding(InterestFragment target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298297, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297443, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
