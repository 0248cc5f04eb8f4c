/*
 * A two-tab screen whose tabs swap fragments in one container: a residence tab shown on open, and
 * a record tab. Tapping a tab restyles both tab headers, then switchFragment shows that tab's
 * fragment. The fragment is created only the first time and the cached instance is reused
 * afterwards. currentFragment tracks what is on screen so FragmentUtils knows which fragment to
 * swap out.
 */
package com.teltevex.vep.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonix.lib.applet.R;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.mine.fragment.RecordFragment;
import com.teltevex.vep.module.mine.fragment.ResidenceFragment;

import mvp.core.base.BasePresenter;
import base.ui.util.StatusBarUtil;
import app.dialog2.FragmentUtils;

public class ResidenceActivity extends BaseMVPActivity {


    @BindView(R.id.tv_residence)
    public TextView tvResidence;
    @BindView(R.id.v_residence)
    public View vResidence;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.v_record)
    public View vRecord;

    public ResidenceFragment residenceFragment;
    public RecordFragment recordFragment;
    /**
     * The fragment now on screen. It is null before the first switch and is passed as the outgoing
     * fragment on every switch.
     */
    public Fragment currentFragment;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ResidenceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_residence;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        showTitle(getString(R.string.tv_mine_residence), true);
        // Only the residence fragment is created on open. The record fragment is built the first
        // time its tab is tapped.
        residenceFragment = switchFragment(residenceFragment, ResidenceFragment.newInstance());
    }

    @OnClick({R.id.tv_residence, R.id.tv_record})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_residence:
                switchTab(tvResidence, vResidence);
                residenceFragment = switchFragment(residenceFragment, ResidenceFragment.newInstance());
                break;
            case R.id.tv_record:
                switchTab(tvRecord, vRecord);
                recordFragment = switchFragment(recordFragment, RecordFragment.newInstance());
                break;
        }
    }

    /**
     * Resets both headers to grey and hides both underlines, then highlights only the tapped pair,
     * so exactly one tab looks selected.
     */
    public final void switchTab(TextView textView, View view) {
        tvResidence.setTextColor(getResources().getColor(R.color.txt_9));
        tvRecord.setTextColor(getResources().getColor(R.color.txt_9));
        vResidence.setVisibility(View.INVISIBLE);
        vRecord.setVisibility(View.INVISIBLE);

        textView.setTextColor(getResources().getColor(R.color.color_333333));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 切换Fragment
     */
    public final <T extends Fragment> T switchFragment(T hideFragment, T showFragment) {
        // If a cached instance exists, it is shown and returned, and the new showFragment goes
        // unused. Otherwise showFragment is shown and returned so the caller caches it. For
        // example, the first record tap has recordFragment null, so the new RecordFragment is
        // shown and stored, and later taps reuse it.
        if (hideFragment != null) {
            FragmentUtils.switchFragment(getSupportFragmentManager(), R.id.fl_residence_container, currentFragment, hideFragment);
            currentFragment = hideFragment;
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), R.id.fl_residence_container, currentFragment, showFragment);
            currentFragment = showFragment;
            hideFragment = showFragment;
        }
        return hideFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

}
