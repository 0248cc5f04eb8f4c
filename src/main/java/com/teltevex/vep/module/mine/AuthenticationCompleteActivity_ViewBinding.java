/*
 * Looks up the five views of the verification summary and stores each one in the matching public
 * field, as a TextView or CircleImageView. There are no click bindings, because the screen only
 * displays data. Every lookup is required, so an id missing from the inflated layout makes the
 * constructor fail instead of leaving a null field.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationCompleteActivity_ViewBinding implements Unbinder {
    public AuthenticationCompleteActivity_ViewBinding(AuthenticationCompleteActivity target, View source) {

        target.mAuthenticationNameTv = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'mAuthenticationNameTv'", TextView.class);
        target.mAuthenticationIDNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_authentication_id_number, "field 'mAuthenticationIDNumberTv'", TextView.class);
        target.mHeadImgRiv = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'mHeadImgRiv'", CircleImageView.class);
        target.authenticationIdStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_authentication_id, "field 'authenticationIdStatusTv'", TextView.class);
        target.authenticationHeadStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_authentication_head, "field 'authenticationHeadStatusTv'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
