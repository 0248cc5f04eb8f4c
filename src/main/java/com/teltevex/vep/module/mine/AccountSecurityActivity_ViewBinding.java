/*
 * Wires the account-security layout to its activity. The constructor stores the phone text view in
 * the public field and attaches a debouncing click listener to each of the three buttons. All
 * three forward to onButtonClick, which tells them apart by view id. A lookup fails when its id is
 * missing from the inflated layout, so these ids must stay in step with the layout and with the
 * activity's switch.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        target.tvSafaPhone = Utils.findRequiredViewAsType(source, R.id.tv_safa_phone, "field 'tvSafaPhone'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_phone, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel_account, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });

    }

    /**
     * Releases nothing; the assigned field and the listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
