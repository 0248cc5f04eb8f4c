/*
 * Hosts three tabs (hot list, live and short video) in one container. Each child fragment is
 * created the first time its tab is used and reused after that. Tab taps and two EventBus events
 * all go through switchFragment, which tracks the shown child, and selectTab, which restyles the
 * header and status bar. Each switch then posts events telling other subscribers whether the short
 * video tab is active. The fragment listens on the bus from onStart until onDestroyView, and
 * resumes short video playback whenever it is shown again.
 */
package com.teltevex.vep.module.find;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonix.lib.applet.R;
import com.teltevex.vep.bean.event.JunpLiveListEvent;
import com.teltevex.vep.bean.event.JunpVideoListEvent;
import com.teltevex.vep.bean.event.RefreshVideoEvent;
import com.teltevex.vep.bean.event.SelectSVideoEVent;
import com.teltevex.vep.bean.event.VideoisPlay;
import com.teltevex.vep.module.find.hotlist.HotListFragment;
import com.teltevex.vep.module.find.live.LiveFragment;
import com.teltevex.vep.module.find.smallvideo.SmallVideoFragment;

import app.util.LogUtils;
import app.base.fragment.BaseAuthFragment;
import mvp.core.base.BasePresenter;
import mvp.core.base.BaseView;
import app.dialog2.FragmentUtils;

import base.ui.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseAuthFragment<BasePresenter> implements BaseView {
    @BindView(R.id.ll_circle_layout)
    public LinearLayout llCircleLayout;
    @BindView(R.id.fl_circle_container)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_hot_list)
    public TextView tvHotList;
    @BindView(R.id.tv_live)
    public TextView tvLive;
    @BindView(R.id.tv_video)
    public TextView tvVideo;
    @BindView(R.id.line_hot_list)
    public View lineHotList;
    @BindView(R.id.line_live)
    public View lineLive;
    @BindView(R.id.line_video)
    public View lineVideo;
    @BindView(R.id.image_video_bg)
    public ImageView imageVideoBg;

    /**
     * Each child starts null and is set by switchFragment the first time its tab is chosen; later
     * selections reuse the same instance.
     */
    public HotListFragment hotListFragment;
    public LiveFragment liveFragment;
    public SmallVideoFragment smallVideoFragment;
    /**
     * The child last handed to FragmentUtils.switchFragment; it is null until initView shows the
     * short video tab, so that first switch has no source fragment.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Short video is the child shown first.
        smallVideoFragment = switchFragment(smallVideoFragment, SmallVideoFragment.newInstance());
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    /**
     * Resets every title to the unselected colour at 16sp, then gives tv the selected colour at
     * 18sp and leaves only line visible. isHotList picks the light theme (white status bar,
     * background image hidden) and is true for both the hot list and live tabs. Example: a live
     * tap gives all titles txt_9, then tvLive color_333333 at 18, with only lineLive showing.
     */
    public final void selectTab(TextView tv, View line, boolean isHotList) {
        int color1;
        int color2 = R.color.white;
        if (isHotList) {
            color1 = R.color.txt_9;
            StatusBarUtil.setStatusBarColor(getActivity(), true, true, R.color.white);
            imageVideoBg.setVisibility(View.GONE);
            color2 = R.color.color_333333;
        } else {
            color1 = R.color.txt_9_light;
            StatusBarUtil.setStatusBarColor(getActivity(), true, true, R.color.colorBlack);
            imageVideoBg.setVisibility(View.VISIBLE);
        }
        tvHotList.setTextColor(getResources().getColor(color1));
        tvHotList.setTextSize(16);
        tvLive.setTextColor(getResources().getColor(color1));
        tvLive.setTextSize(16);
        tvVideo.setTextColor(getResources().getColor(color1));
        tvVideo.setTextSize(16);

        tv.setTextColor(getResources().getColor(color2));
        tv.setTextSize(18);

        lineHotList.setVisibility(View.INVISIBLE);
        lineLive.setVisibility(View.INVISIBLE);
        lineVideo.setVisibility(View.INVISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Shows nowFragment when it exists; otherwise shows desFragment and returns it so the caller
     * can store it. Callers always build desFragment, but it is used only when nowFragment is
     * null. currentFragment changes only here, so it keeps matching the child last switched to.
     */
    public final <T extends Fragment> T switchFragment(T nowFragment, T desFragment) {
        Fragment from = currentFragment;
        if (nowFragment != null) {
            FragmentUtils.switchFragment(getFragmentManager(), R.id.fl_circle_container, from,
                    nowFragment);
        } else {
            FragmentUtils.switchFragment(getFragmentManager(), R.id.fl_circle_container, from,
                    desFragment);
            nowFragment = desFragment;
        }
        currentFragment = nowFragment;
        return nowFragment;
    }


    @OnClick({R.id.ll_hot_list_tab, R.id.ll_small_video_tab, R.id.ll_live_tab})
    public void onButtonClick(View view) {
        // Hot list and live post SelectSVideoEVent(false) plus VideoisPlay; short video posts
        // SelectSVideoEVent(true) instead.
        switch (view.getId()) {
            case R.id.ll_hot_list_tab: // 热榜
                hotListFragment = switchFragment(hotListFragment, HotListFragment.newInstance());
                selectTab(tvHotList, lineHotList, true);
                EventBus.getDefault().post(new SelectSVideoEVent(false));
                EventBus.getDefault().post(new VideoisPlay());
                break;
            case R.id.ll_live_tab: // 直播
                liveFragment = switchFragment(liveFragment, LiveFragment.newInstance());
                selectTab(tvLive, lineLive, true);
                EventBus.getDefault().post(new SelectSVideoEVent(false));
                EventBus.getDefault().post(new VideoisPlay());
                break;
            case R.id.ll_small_video_tab: // 短视频
                smallVideoFragment = switchFragment(smallVideoFragment, SmallVideoFragment.newInstance());
                selectTab(tvVideo, lineVideo, false);
                EventBus.getDefault().post(new SelectSVideoEVent(true));
                // RefreshVideoEvent goes out only when the short video child reports isVisible()
                // after the switch.
                if (smallVideoFragment.isVisible()) {
                    //短视频刷新
                    EventBus.getDefault().post(new RefreshVideoEvent());
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; after this, posted events no longer reach the
        // handlers below, which touch views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one view. The guard avoids a second register, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJunpVideoListEvent(JunpVideoListEvent event) {
        smallVideoFragment = switchFragment(smallVideoFragment, SmallVideoFragment.newInstance());
        selectTab(tvVideo, lineVideo, false);
        EventBus.getDefault().post(new SelectSVideoEVent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJunpLiveListEvent(JunpLiveListEvent event) {
        liveFragment = switchFragment(liveFragment, LiveFragment.newInstance());
        selectTab(tvLive, lineLive, true);
        EventBus.getDefault().post(new SelectSVideoEVent(false));
        EventBus.getDefault().post(new VideoisPlay());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("CircleFragment=============onResume=============");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logInfo("CircleFragment=========hidden==================" + hidden);
        // When shown again, playback resumes whenever the short video child exists, even if
        // another tab is current.
        if (!hidden) {
            if (smallVideoFragment != null) {
                smallVideoFragment.resumePlayback();
            }
        }
    }
}
