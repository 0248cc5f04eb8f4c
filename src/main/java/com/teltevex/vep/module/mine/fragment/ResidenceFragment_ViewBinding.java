/*
 * Assigns ResidenceFragment's RecyclerView field from the root view by id, failing with the quoted
 * field description if the view is missing or is not a RecyclerView.
 */
package com.teltevex.vep.module.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class ResidenceFragment_ViewBinding implements Unbinder {
    public ResidenceFragment_ViewBinding(ResidenceFragment residenceFragment, View view) {
        residenceFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
