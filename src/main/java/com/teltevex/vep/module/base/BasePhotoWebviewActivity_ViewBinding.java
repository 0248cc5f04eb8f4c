/*
 * View binding that finds the required mainWebview view in source and assigns it to the target's
 * field. Butterknife's findRequiredViewAsType throws if the view is missing or has the wrong type.
 * unbind does nothing.
 */
package com.teltevex.vep.module.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.module.web.JsBridgeWebView;

public class BasePhotoWebviewActivity_ViewBinding implements Unbinder {

    public BasePhotoWebviewActivity_ViewBinding(BasePhotoWebviewActivity target, View source) {
        target.mainWebview = Utils.findRequiredViewAsType(
                source, R.id.mainWebview,
                "field 'mainWebview'",
                JsBridgeWebView.class);
    }

    @Override
    public void unbind() {

    }
}
