/*
 * Binds NewAuthenticationTwo's two edit fields and two buttons from its layout, routing both
 * button clicks through debouncing listeners to onClicked, which tells them apart by view id.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

/**
 * NewAuthenticationTwo视图绑定
 */
public class NewAuthenticationTwo_ViewBinding implements Unbinder {
    /**
     * Required-view lookups throw when an id is missing or has the wrong class, so all four ids
     * must exist in the layout with these types. Each listener captures target.
     */
    public NewAuthenticationTwo_ViewBinding(final NewAuthenticationTwo target, View source) {
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
        // tv_reset and tv_next are each found once, stored in their fields, then given the same
        // forwarding listener.
        View v5 = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClicked'");
        target.tvReset = Utils.castView(v5, R.id.tv_reset, "field 'tvReset'", TextView.class);
        v5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
        View v6 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClicked'");
        target.tvNext = Utils.castView(v6, R.id.tv_next, "field 'tvNext'", TextView.class);
        v6.setOnClickListener(new DebouncingOnClickListener() {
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
