/*
 * General-settings screen with one switch that mirrors the content_recommendation preference in
 * PrefsCache. loadData sets the switch from the stored value, defaulting to on when nothing is
 * stored, and then writes each change back. No presenter is used; createPresenter returns null.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.module.base.BaseMVPActivity;

import app.storage.PrefsCache;

import mvp.core.base.BasePresenter;
import base.ui.util.StatusBarUtil;

public class GeneralSettingActivity extends BaseMVPActivity {
    @BindView(R.id.mswitch)
    public Switch mSwitch;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GeneralSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_general_setting;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        showTitle("通用设置", true);

        boolean content_recommendation = PrefsCache.getInstance().getBoolean("content_recommendation", true);
        // The stored state is applied before the listener is attached, so showing it does not
        // trigger a write or a tracking event.
        mSwitch.setChecked(content_recommendation);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, with no confirm step, and the tracking helper
                // records it as a click.
                PrefsCache.getInstance().putBooleanApply("content_recommendation",isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
