/*
 * A CommWebActivity subclass with its own layout. Its share button shares a fixed coupon message
 * for the current page URL instead of page-supplied data. It is started through
 * startFatherDayWebActivity with the same extras the parent reads. initData lets the parent set up
 * first, then reads url, type and title from the extras and creates the coupon dialog that the
 * share click needs.
 */
package com.teltevex.vep.module.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.vep.R;

import app.dialog2.ShareDialog;

public class FatherDayWebActivity extends CommWebActivity {
    @BindView(R.id.iv_back)
    public ImageView back;
    public ShareDialog couponDialog;

    @Override
    public Object provideContent() {
        return R.layout.activity_father_day;
    }

    public static void startFatherDayWebActivity(Context context, String url, int type, String title, Boolean isHardwareBack) {
        Intent intent = new Intent();
        intent.setClass(context, FatherDayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("isHardwareBack", isHardwareBack);
        context.startActivity(intent);
    }
    @Override
    @OnClick({R.id.right_button_text, R.id.iv_back})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_button_text:
                // Shares a fixed title and description with the share_logo drawable and the url
                // read in initData. It works only after initData has created couponDialog.
                couponDialog.showTitledShareWithResource(getResources().getString(R.string.wanxiang_app),
                        "超“爸”道",
                        "示例最直接，新人注册即送40元现金券",
                        R.drawable.share_logo,url);
                break;
        }
    }
    @Override
    public void initData(Intent intent) {
        // The parent runs first, so the fields set afterward hold this intent's extras when the
        // override finishes.
        super.initData(intent);
        url = intent.getStringExtra("url");
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        couponDialog = new ShareDialog(this);
    }
    @Override
    public void parseIntent(Intent intent) {
        boolean isHardwareBack = intent.getBooleanExtra("isHardwareBack", false);

    }
}
