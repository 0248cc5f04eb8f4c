/*
 * Account-security screen that opens the password-reset page and shows an HTML confirmation dialog
 * for account cancellation. The framework inflates the layout returned by provideContent, then
 * calls loadData, which sets the status bar and the title. Button taps reach onButtonClick through
 * the generated binding class. createPresenter returns null, so this screen runs without a
 * presenter.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.vep.R;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.forgetpwd.ForgetPwdActivity;

import app.dialog2.DialogHelper;

import mvp.core.base.BasePresenter;
import base.ui.util.StatusBarUtil;

public class AccountSecurityActivity extends BaseMVPActivity {

    @BindView(R.id.tv_safa_phone)
    public TextView tvSafaPhone;

    /**
     * Starts the screen with an explicit intent and no extras; loadData reads nothing from the
     * intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_account_security;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        showTitle("账号安全", true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.btn_change_pwd, R.id.btn_change_phone, R.id.btn_cancel_account})
    public void onButtonClick(View view) {
        // The switch is keyed on view id, and a tap whose id matches no case does nothing.
        switch (view.getId()) {
            case R.id.btn_change_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_cancel_account:

                showConfirmDialog();
                break;
        }


    }

    public final void showConfirmDialog() {
        // The dialog body is rendered as HTML, so the two cancellation strings are joined with a
        // br tag rather than a newline character.
        String desc = getResources().getString(R.string.tv_cancel_account_first) + "<br />" + getResources().getString(R.string.tv_cancel_account);
        String highLight = getResources().getString(R.string.tv_cancel_account_email);
        // Highlight the given text inside the HTML message
        desc = desc.replaceAll(highLight, "<font color=\"#1F94FF\">" + highLight + "</font>");
        // Both listener callbacks are empty, so confirming or cancelling runs no code in this
        // class.
        DialogHelper.showHtmlDialog(this, getResources().getString(R.string.tv_custom_dialog_title), desc, "", getResources().getString(R.string.bt_custom_dialog_positive_hint), false, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
