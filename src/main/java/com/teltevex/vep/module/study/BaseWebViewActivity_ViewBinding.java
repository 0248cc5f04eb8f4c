package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each findRequired call throws if the layout lacks that id, so the layout must contain every
 * bound view.
 */
public class BaseWebViewActivity_ViewBinding implements Unbinder {

    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        target.mProgressBar = Utils.findRequiredViewAsType(source, 2131297418, "field 'mProgressBar'", ProgressBar.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, 2131297090, "field 'layoutRoot'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298297, "field 'tvTitle'", TextView.class);

        // Both click targets call onViewClicked, which acts only for tvLeft and tvExit.
        View view = Utils.findRequiredView(source, 2131297002, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });

        view = Utils.findRequiredView(source, 2131297915, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
    }

    /**
     * Empty, so the fields stay bound after unbind.
     */
    @Override
    public void unbind() {
    }
}
