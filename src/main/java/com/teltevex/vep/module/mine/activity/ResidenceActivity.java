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

/**
 * Two-tab screen that swaps ResidenceFragment and RecordFragment in one container. It creates no
 * presenter.
 */
public class ResidenceActivity extends BaseMVPActivity {


    @BindView(2131298234)
    public TextView tvResidence;
    @BindView(2131298367)
    public View vResidence;
    @BindView(2131298214)
    public TextView tvRecord;
    @BindView(2131298366)
    public View vRecord;

    public ResidenceFragment residenceFragment;
    public RecordFragment recordFragment;
    public Fragment currentFragment;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ResidenceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return 2131492919;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, 2131100221);
        showTitle(getString(2131821351), true);
        // currentFragment is still null at this point, so this first call only shows the residence
        // fragment.
        residenceFragment = switchFragment(residenceFragment, ResidenceFragment.newInstance());
    }

    @OnClick({2131298234, 2131298214})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case 2131298234:
                switchTab(tvResidence, vResidence);
                // newInstance runs on every tap, but once a fragment is cached the fresh one is
                // discarded. Each tab therefore keeps a single instance and its state.
                residenceFragment = switchFragment(residenceFragment, ResidenceFragment.newInstance());
                break;
            case 2131298214:
                switchTab(tvRecord, vRecord);
                recordFragment = switchFragment(recordFragment, RecordFragment.newInstance());
                break;
        }
    }

    /**
     * Resets both labels and hides both underlines before marking the chosen tab, so exactly one
     * tab appears selected.
     */
    public final void switchTab(TextView textView, View view) {
        tvResidence.setTextColor(getResources().getColor(2131099813));
        tvRecord.setTextColor(getResources().getColor(2131099813));
        vResidence.setVisibility(View.INVISIBLE);
        vRecord.setVisibility(View.INVISIBLE);

        textView.setTextColor(getResources().getColor(R.color.color_333333));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 切换Fragment
     */
    public final <T extends Fragment> T switchFragment(T hideFragment, T showFragment) {
        if (hideFragment != null) {
            FragmentUtils.switchFragment(getSupportFragmentManager(), 2131297453, currentFragment, hideFragment);
            currentFragment = hideFragment;
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), 2131297453, currentFragment, showFragment);
            currentFragment = showFragment;
            hideFragment = showFragment;
        }
        return hideFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
