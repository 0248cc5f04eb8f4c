/*
 * Fills the activity's five view fields from the root view by resource id. Each
 * Utils.findRequiredViewAsType call throws if its id is missing or the view is not of the given
 * class, and the quoted field name appears in that message. The layout must therefore contain all
 * five ids. unbind leaves every field pointing at its view.
 */
package com.teltevex.vep.module.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.hrss.student.module.login.widget.VerifyCodeEditText;
import com.teltevex.vep.R;
import com.teltevex.vep.module.login.widget.VerifyCodeView;

import butterknife.internal.Utils;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
    public VerifyCodeActivity_ViewBinding(VerifyCodeActivity verifyCodeActivity, View view) {
        verifyCodeActivity.mVerifyCodeToPhoneTv = Utils.findRequiredViewAsType(view, R.id.verify_code_to_phone_tv, "field 'mVerifyCodeToPhoneTv'", TextView.class);
        verifyCodeActivity.mVerifyCodeView = Utils.findRequiredViewAsType(view, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
        verifyCodeActivity.mVerifyCodeTimeTv = Utils.findRequiredViewAsType(view, R.id.verify_code_time_tv, "field 'mVerifyCodeTimeTv'", TextView.class);
        verifyCodeActivity.mVerifyCodeRegetCaptchaTv = Utils.findRequiredViewAsType(view, R.id.verify_code_reget_captcha_tv, "field 'mVerifyCodeRegetCaptchaTv'", TextView.class);
        verifyCodeActivity.mVerifyCodeEditText = Utils.findRequiredViewAsType(view, R.id.ev_veri, "field 'mVerifyCodeEditText'", VerifyCodeEditText.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
