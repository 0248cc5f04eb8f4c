/*
 * Read-only summary of the user's identity verification, filled from the user info cached in
 * PrefsCache with no network call. loadData binds the views, then sets the name, ID number, avatar
 * and the two upload statuses. When no user info is cached, the views keep their layout defaults.
 */
package com.teltevex.vep.module.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.vep.R;
import com.teltevex.vep.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.storage.PrefsCache;
import app.util.ImageLoader2;
import base.ui.util.StatusBarUtil;

import uniform.custom.activity.BaseAppCompatActivity;

public class AuthenticationCompleteActivity extends BaseAppCompatActivity {


    @BindView(R.id.authentication_name_tv)
    public TextView mAuthenticationNameTv;
    @BindView(R.id.authentication_id_number_tv)
    public TextView mAuthenticationIDNumberTv;
    @BindView(R.id.head_img_riv)
    public CircleImageView mHeadImgRiv;
    @BindView(R.id.authentication_id_status_tv)
    public TextView authenticationIdStatusTv;
    @BindView(R.id.authentication_head_status_tv)
    public TextView authenticationHeadStatusTv;

    @Override
    public Object provideContent() {
        return R.layout.activity_authentication_complete;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        // Binding runs here, after the framework has set the layout, so the view fields are filled
        // before the cached data is written into them.
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.title_authentication), true);

        UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
        if (userInfo != null) {
            mAuthenticationNameTv.setText(userInfo.getName());
            mAuthenticationIDNumberTv.setText(userInfo.getIdCardNo());
            ImageLoader2.loadImage(this, userInfo.getHeadImage(), mHeadImgRiv, R.mipmap.sex_male_icon);
            // Only a status of 1 shows the uploaded text; any other value, including 0, shows the
            // not-uploaded text.
            authenticationIdStatusTv.setText(userInfo.getIdAuthStatus() == 1 ? "已上传" : "未上传");
            authenticationHeadStatusTv.setText(userInfo.getFaceAuthStatus() == 1 ? "已上传" : "未上传");

        }

    }
}
