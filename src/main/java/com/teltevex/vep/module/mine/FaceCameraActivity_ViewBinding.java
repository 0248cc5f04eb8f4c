/*
 * Binds the camera view field and routes taps on the shutter image to onClicked through a
 * debouncing listener. The listener drops repeat taps that arrive in quick succession, so a fast
 * double tap does not call onClicked twice.
 */
package com.teltevex.vep.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.camera.preview.CameraView;
import com.teltevex.vep.R;

public class FaceCameraActivity_ViewBinding implements Unbinder {
    public FaceCameraActivity_ViewBinding(final FaceCameraActivity target, View source) {

        target.faceCameraView = Utils.findRequiredViewAsType(source, R.id.faceCameraView, "field 'faceCameraView'", CameraView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_take_pic, "method 'onClicked'");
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
