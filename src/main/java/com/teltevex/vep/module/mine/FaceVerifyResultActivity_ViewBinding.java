/*
 * Binds the result image, the detail text and the action button to the activity fields. The button
 * is looked up once and used for both the field and the click listener, which forwards debounced
 * taps to onClicked. castView checks that the view is a Button before it is assigned.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class FaceVerifyResultActivity_ViewBinding implements Unbinder {
    public FaceVerifyResultActivity_ViewBinding(final FaceVerifyResultActivity target, View source) {

        target.retryImage = Utils.findRequiredViewAsType(source, R.id.iv_retry_photo, "field 'retryImage'", ImageView.class);
        target.tvRetryDetail = Utils.findRequiredViewAsType(source, R.id.tv_retry_detail, "field 'tvRetryDetail'", TextView.class);

        View view;
        // The description names both the field and the method, because a single required lookup
        // serves both bindings.
        view = Utils.findRequiredView(source, R.id.retrytake_photo_btn, "field 'retrytakePhotoBtn' and method 'onClicked'");
        target.retrytakePhotoBtn = Utils.castView(view, R.id.retrytake_photo_btn, "field 'retrytakePhotoBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });


    }

    @Override
    public void unbind() {
    }
}
