/*
 * Second step of identity verification. It shows the name and card number passed in by start for
 * the user to check or edit, validates them locally, and asks the presenter to check them. When
 * the presenter reports success through onActionDone, the face-capture screen opens and this one
 * closes; the reset button just closes this screen.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter2.IdcardCheckPresenter;
import app.ui.view.ActionView;
import app.util.ToastUtils;
import base.ui.util.StatusBarUtil;
import app.client.core.util.IdcardUtils;

import ui.common.dialog.LoadingDialog;

import uniform.custom.activity.BaseMVPActivity;
import com.teltevex.vep.R;

/**
 * <pre>
 *     desc   : 认证认证
 * </pre>
 */
public class NewAuthenticationTwo extends BaseMVPActivity<IdcardCheckPresenter> implements ActionView {

    @Override
    public IdcardCheckPresenter createPresenter() {
        return new IdcardCheckPresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.edit_id_card)
    public EditText editIdCard;

    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_next)
    public TextView tvNext;

    public String idCardNumber;
    public String realName;

    @Override
    public Object provideContent() {
        return R.layout.activity_new_authentication_two;
    }

    /**
     * The extra keys "idcardNumber" and "name" must match the ones loadData reads.
     */
    public static void start(Context act, String idcardnumber, String name) {
        Intent intent = new Intent(act, NewAuthenticationTwo.class);
        intent.putExtra("idcardNumber", idcardnumber);
        intent.putExtra("name", name);
        act.startActivity(intent);
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        // Views are bound here, so the edit fields can only be filled after this call.
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.title_authentication), true);

        realName = intent.getStringExtra("name");
        idCardNumber = intent.getStringExtra("idcardNumber");

        // A missing extra gives null, which setText shows as an empty field.
        editName.setText(realName);
        editIdCard.setText(idCardNumber);
    }

    @OnClick({R.id.tv_reset, R.id.tv_next})
    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            finish();
        } else if (id == R.id.tv_next) {
            String name = editName.getText().toString();
            String ldCardNumber = editIdCard.getText().toString();
            // Checks run in order and stop at the first failure: empty name, then empty number,
            // then the IdcardUtils format check. Only input that passes all three reaches the
            // presenter.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("姓名不能为空");
            } else if (TextUtils.isEmpty(ldCardNumber)) {
                ToastUtils.show("证件号不能为空");
            } else if (!IdcardUtils.isValidIdcard(ldCardNumber)) {
                ToastUtils.showAlert("证件号输入有误，请检查");
            } else {
                presenter.checkIdcard(name, ldCardNumber);
            }
        }
    }

    @Override
    public void onActionDone() {
        FaceCameraActivity.start(this, getResources().getString(R.string.title_authentication));
        // Closing after starting the face screen keeps this step out of the back stack.
        finish();
    }
}
