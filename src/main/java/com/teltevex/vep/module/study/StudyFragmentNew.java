/*
 * Hosts the study page: a header of learning-time totals above a four-page ViewPager that a top
 * tab selector switches. afterViews builds the pages, then the tabs, then selects tab 0. Choosing
 * a tab moves the pager and posts StudyFragmentShowEvent with the current index. Swiping the pager
 * moves the tab selector, so the two stay in step. Child pages such as MyExamFragment act on the
 * event for their own index. Totals come from the presenter through showLearnedData and are
 * requested on resume, and when the fragment becomes visible again, as long as the user is logged
 * in.
 */
package com.teltevex.vep.module.study;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AllLearnedDataBean;
import com.teltevex.vep.bean.event.StudyFragmentShowEvent;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

import androidx.fragment.app.FragmentPagerAdapter;

import app.base.fragment.BaseAuthFragment;
import app.presenter3.LearnedDataPresenter;
import app.view.LearnedDataView;
import app.util.LogUtils;
import app.dialog.callback.IndexSelectListener;

import java.util.ArrayList;
import java.util.List;

import lib.mvp.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IndexSelectListener so the fragment itself can be handed to the tab selector.
 */
@SensorsDataFragmentTitle(title = "学习页")
public class StudyFragmentNew extends BaseAuthFragment<LearnedDataPresenter> implements LearnedDataView, IndexSelectListener {


    @BindView(R.id.tvHourCount)
    public TextView tvHourCount;
    @BindView(R.id.tvMinuteCount)
    public TextView tvMinuteCount;
    @BindView(R.id.tvTodayStudyCount)
    public TextView tvTodayStudyCount;
    @BindView(R.id.tvWeekStudyCount)
    public TextView tvWeekStudyCount;
    @BindView(R.id.tvMonthStudyCount)
    public TextView tvMonthStudyCount;

    @BindView(R.id.mTopSelector)
    public MTopSelectorController mTopSelector;
    @BindView(R.id.mViewpagerInfo)
    public ViewPager mViewpagerInfo;

    /**
     * Page fragments are added in this order, so indexes 0 to 3 in fragments line up with the tab
     * titles in initTopSelector; index 2 is the exam page.
     */
    public TrainingTasksFragment trainingTasksFragment;
    public LiveCourseFragment liveCourseFragment;
    public MyExamFragment examFragment;
    public MyCertificateFragment certificateFragment;
    public List<BaseMvpFragment> fragments;

    public static StudyFragmentNew newInstance() {
        StudyFragmentNew fragment = new StudyFragmentNew();
        return fragment;
    }

    /**
     * 学习数据
     */
    @Override
    public void showLearnedData(AllLearnedDataBean allLearnedDataBean) {

        // A null result leaves the previous values on screen.
        if (allLearnedDataBean == null) return;

        // The total splits at the point: "2.5" shows 2 in the hour view and 5 * 6 = 30 in the
        // minute view, and "3" shows 3 and 0.
        if (allLearnedDataBean.totalLearnTime.contains(".")) {
            String[] split = allLearnedDataBean.totalLearnTime.split("\\.");
            tvHourCount.setText(split[0]);
            tvMinuteCount.setText(Integer.parseInt(split[1]) * 6 + "");
        } else {
            tvHourCount.setText(allLearnedDataBean.totalLearnTime);
            tvMinuteCount.setText("0");
        }
        // Only today's value is null-checked; for today, week and month, the digits after the
        // point are dropped, so "3.7" shows "3".
        if (allLearnedDataBean.todayLearnTime != null && allLearnedDataBean.todayLearnTime.contains(".")) {
            tvTodayStudyCount.setText(allLearnedDataBean.todayLearnTime.split("\\.")[0]);
        } else {
            tvTodayStudyCount.setText(allLearnedDataBean.todayLearnTime);
        }
        if (allLearnedDataBean.thisWeekLearnTime.contains(".")) {
            tvWeekStudyCount.setText(allLearnedDataBean.thisWeekLearnTime.split("\\.")[0]);
        } else {
            tvWeekStudyCount.setText(allLearnedDataBean.thisWeekLearnTime);
        }
        if (allLearnedDataBean.thisMonthLearnTime.contains(".")) {
            tvMonthStudyCount.setText(allLearnedDataBean.thisMonthLearnTime.split("\\.")[0]);
        } else {
            tvMonthStudyCount.setText(allLearnedDataBean.thisMonthLearnTime);
        }

    }

    @Override
    public void afterViews(Bundle savedInstanceState) {
        super.afterViews(savedInstanceState);
        initViewPager();
        initTopSelector();
        // Runs after initTopSelector so that the tabs exist when position 0 is selected.
        mTopSelector.setDefaultSelectedPosition(0);
    }

    /*** 获取TopSelector选中位置，切换ViewPager
     */
    @Override
    public void onIndexSelected(int position) {
        mViewpagerInfo.setCurrentItem(position);
        // The event index is read back from the pager after the switch rather than taken from the
        // tab position.
        EventBus.getDefault().post(new StudyFragmentShowEvent(mViewpagerInfo.getCurrentItem()));
    }

    /*** 初始化主要的ViewPager内容区
     * */
    public final void initViewPager() {
        // A limit of 4 keeps every page of this four-page pager alive, so switching tabs does not
        // recreate page fragments.
        mViewpagerInfo.setOffscreenPageLimit(4);
        // The list is built only once, so a recreated view reuses the same page instances.
        if (fragments == null) {
            fragments = new ArrayList<>();
            if (trainingTasksFragment == null) {
                trainingTasksFragment = TrainingTasksFragment.newInstance();
            }
            if (trainingTasksFragment != null) {
                fragments.add(trainingTasksFragment);
            }
            if (liveCourseFragment == null) {
                liveCourseFragment = LiveCourseFragment.newInstance();
            }
            if (liveCourseFragment != null) {
                fragments.add(liveCourseFragment);
            }
            if (examFragment == null) {
                examFragment = MyExamFragment.newInstance();
            }
            if (examFragment != null) {
                fragments.add(examFragment);
            }
            if (certificateFragment == null) {
                certificateFragment = MyCertificateFragment.newInstance();
            }
            if (certificateFragment != null) {
                fragments.add(certificateFragment);

            }
        }

        // The adapter uses the child fragment manager, so the pages are nested inside this
        // fragment.
        mViewpagerInfo.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        mViewpagerInfo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.logInfo("=============onPageSelected=========" + position);
                // Updates the tab selector after a swipe so it matches the pager.
                mTopSelector.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /* ViewPager的适配器
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public LearnedDataPresenter createPresenter() {
        return new LearnedDataPresenter(this);
    }

    /*** 初始化顶部TopSelector控件，设置相关参数
     * */
    public final void initTopSelector() {
        // Titles are added in the same order as fragments, so each tab index equals its page
        // index.
        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add(getResources().getString(R.string.study_learning_tasks));
        tabTitleList.add(getResources().getString(R.string.study_my_live_course));
        tabTitleList.add(getResources().getString(R.string.study_my_exam));
        tabTitleList.add(getResources().getString(R.string.study_my_certificate));

        mTopSelector.setShowBelowLine(false);
        mTopSelector.addWrappedTabs(tabTitleList);
        mTopSelector.setOnTabSelectListener((IndexSelectListener) this);   //设置监听状态，主要是选中position后，切换页面
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_study_layout_new;
    }


    /**
     * fragment 切换才走
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again while logged in, it announces the current page so that page can reload,
        // and it fetches fresh totals.
        if (!hidden) {
            LogUtils.logDebug("StudyFragmentNew onHiddenChanged getCurrentItem = " + mViewpagerInfo.getCurrentItem());
            if (isLoggedIn()) {
                EventBus.getDefault().post(new StudyFragmentShowEvent(mViewpagerInfo.getCurrentItem()));

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        presenter.loadLearnedData();
                    }
                });
            }
        }
        LogUtils.logDebug("StudyFragmentNew onHiddenChanged hidden = " + hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Totals reload on every resume while logged in, but the page event is posted only when
        // page 0 is current; other pages reload through tab selection or onHiddenChanged.
        if (isLoggedIn()) {
            if (presenter != null) {
                presenter.loadLearnedData();
            }
            if (mViewpagerInfo != null && mViewpagerInfo.getCurrentItem() == 0) {
                EventBus.getDefault().post(new StudyFragmentShowEvent(mViewpagerInfo.getCurrentItem()));
            }
        }
        LogUtils.logDebug("StudyFragmentNew onHiddenChanged onResume");

    }

}
