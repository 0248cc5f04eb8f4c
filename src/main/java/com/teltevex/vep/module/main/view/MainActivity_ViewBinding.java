/*
 * Fills MainActivity's four annotated view fields from a root view, throwing when a required id is
 * missing; unbind leaves the fields as they are.
 */
package com.teltevex.vep.module.main.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
        target.goHomeLayout = Utils.findRequiredViewAsType(source, R.id.goHomeLayout, "field 'goHomeLayout'", RelativeLayout.class);
        target.tvGoHome = Utils.findRequiredViewAsType(source, R.id.tvGoHome, "field 'tvGoHome'", TextView.class);
        // The mask is looked up as a plain View because its field is declared as View.
        target.bottomMaskView = Utils.findRequiredView(source, R.id.bottoMaskView, "field 'bottomMaskView'");
    }

    @Override
    public void unbind() {
    }
}
