/*
 * Fills PostVideoActivity's description field and media list from the inflated layout in the
 * constructor, checking each view's id and type; loadData uses the list, so binding comes first.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class PostVideoActivity_ViewBinding implements Unbinder {
    public PostVideoActivity_ViewBinding(PostVideoActivity target, View source) {
        target.edDec = Utils.findRequiredViewAsType(source, R.id.ed_dec, "field 'edDec'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
