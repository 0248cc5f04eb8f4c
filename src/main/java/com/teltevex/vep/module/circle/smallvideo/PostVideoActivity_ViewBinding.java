/*
 * Binds PostVideoActivity's description field and list from an inflated root by view id; each
 * lookup throws if the view is missing or has another type, and unbind releases nothing.
 */
package com.teltevex.vep.module.circle.smallvideo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class PostVideoActivity_ViewBinding implements Unbinder {
    public PostVideoActivity_ViewBinding(PostVideoActivity activity, View root) {
        activity.edDec = Utils.findRequiredViewAsType(root, R.id.ed_dec, "field 'edDec'", EditText.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(root, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
