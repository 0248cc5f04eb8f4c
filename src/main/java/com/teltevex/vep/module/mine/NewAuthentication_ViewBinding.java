package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * NewAuthentication视图绑定
 */
public class NewAuthentication_ViewBinding implements Unbinder {
    public NewAuthentication_ViewBinding(final NewAuthentication target, View source) {
        View v1 = Utils.findRequiredView(source, 2131296853, "field 'idCardFrontImage' and method 'onClicked'");
        target.idCardFrontImage = Utils.castView(v1, 2131296853, "field 'idCardFrontImage'", ImageView.class);
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
        View v2 = Utils.findRequiredView(source, 2131296854, "field 'idCardReverseImage' and method 'onClicked'");
        target.idCardReverseImage = Utils.castView(v2, 2131296854, "field 'idCardReverseImage'", ImageView.class);
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
        // The field name is lowercase, matching the declaration in NewAuthentication.
        View v3 = Utils.findRequiredView(source, 2131298171, "field 'tvnext' and method 'onClicked'");
        target.tvnext = Utils.castView(v3, 2131298171, "field 'tvnext'", TextView.class);
        v3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is not retained, so there is nothing to clear.
    }
}
