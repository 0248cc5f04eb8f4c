/*
 * Binds the splash layout's views to SplashActivity's fields and routes taps on the ad image and
 * the skip button to onButtonClick. Every lookup here is required, so a layout missing one of
 * these ids fails when the binding is created.
 */
package com.teltevex.vep.module.splash.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moor.imkf.R;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.rlNetLayout = Utils.findRequiredViewAsType(source, R.id.rl_net_layout, "field 'rlNetLayout'", RelativeLayout.class);
        target.rlDefaultLayout = Utils.findRequiredViewAsType(source, R.id.rl_default_layout, "field 'rlDefaultLayout'", RelativeLayout.class);

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);

        View view = Utils.findRequiredView(source, R.id.imageBg, "field 'imageBg' and method 'onButtonClick'");
        target.imageBg = Utils.castView(view, R.id.imageBg, "field 'imageBg'", ImageView.class);
        // DebouncingOnClickListener drops a tap that arrives right after another, so a double tap
        // reaches onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onButtonClick(p_view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvJumpPage, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onButtonClick(p_view);
            }
        });
    }

    /**
     * Releases nothing; fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
