/*
 * Sets the fragment's title TextView and RecyclerView from the root view by id. Each
 * Utils.findRequiredViewAsType call throws when its id is missing or the view has another class,
 * and unbind keeps both fields.
 */
package com.teltevex.vep.module.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import butterknife.internal.Utils;

public class EnterpriseFragment_ViewBinding implements Unbinder {
    public EnterpriseFragment_ViewBinding(EnterpriseFragment enterpriseFragment, View view) {
        enterpriseFragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        enterpriseFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
