package com.teltevex.vep.module.circle.smallvideo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.teltevex.vep.R;

public class PostVideoActivity_ViewBinding implements Unbinder {
    public PostVideoActivity_ViewBinding(PostVideoActivity activity, View root) {
        activity.edDec = c_2.c(root, R.id.ed_dec, "field 'edDec'", EditText.class);
        activity.mRecyclerView = c_2.c(root, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }
}
