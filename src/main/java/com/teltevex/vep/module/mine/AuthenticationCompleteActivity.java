package com.teltevex.vep.module.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.vep.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.storage.PrefsCache;
import app.util.ImageLoader2;
import base.ui.util.StatusBarUtil;

import uniform.custom.activity.BaseAppCompatActivity;

/**
 * Shows the identity data cached locally for the current user. Nothing is fetched here.
 */
public class AuthenticationCompleteActivity extends BaseAppCompatActivity {


    @BindView(2131297914)
    public TextView mAuthenticationNameTv;
    @BindView(2131297913)
    public TextView mAuthenticationIDNumberTv;
    @BindView(2131297475)
    public CircleImageView mHeadImgRiv;
    @BindView(2131296389)
    public TextView authenticationIdStatusTv;
    @BindView(2131296388)
    public TextView authenticationHeadStatusTv;

    @Override
    public Object provideContent() {
        return 2131492894;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, 2131100221);
        // Binding must happen before any @BindView field is read, otherwise those fields are still
        // null.
        ButterKnife.bind(this);
        showTitle(getResources().getString(2131821296), true);

        UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
        // With no cached user, the views keep their layout defaults.
        if (userInfo != null) {
            mAuthenticationNameTv.setText(userInfo.getName());
            mAuthenticationIDNumberTv.setText(userInfo.getIdCardNo());
            ImageLoader2.loadImage(this, userInfo.getHeadImage(), mHeadImgRiv, 2131624281);
            // Only status 1 reads as uploaded. Any other value, including 0, shows not uploaded.
            authenticationIdStatusTv.setText(userInfo.getIdAuthStatus() == 1 ? "已上传" : "未上传");
            authenticationHeadStatusTv.setText(userInfo.getFaceAuthStatus() == 1 ? "已上传" : "未上传");

        }

    }
}
