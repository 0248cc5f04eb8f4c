/*
 * Binds the shared web layout's progress bar, root layout and title view to BaseWebViewActivity,
 * and sends taps on tvLeft and tvExit to onViewClicked through debounced listeners. Every id is a
 * required lookup, so a layout missing one fails when the binding is created.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {

    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tvLeft, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvExit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
    }

    /**
     * Empty: fields and listeners are not released here.
     */
    @Override
    public void unbind() {
    }
}
