/*
 * Course tab page that shows four sub-pages (course, teacher, organisation, school) in a ViewPager
 * controlled by a top tab selector. initViews registers the fragment on the EventBus, builds the
 * page list and adapter, and then sets the tab titles and selects tab 0. Selecting a tab moves the
 * pager through onIndexSelected, and swiping the pager moves the selector through onPageSelected.
 * The tab titles and the pages share the same index order, and that order has to stay matched. A
 * course filter event asks the host MainActivity to refresh its course view.
 */
package com.teltevex.vep.module.course;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.event.CourseFilterEvent;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.topitemselector.MTopSelectorController;

import androidx.fragment.app.FragmentPagerAdapter;

import app.base.fragment.BaseAuthFragment;
import app.presenter.SimplePresenter;
import app.course.view.TalentView;
import app.dialog.callback.IndexSelectListener;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.mvp.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程
 */
@SensorsDataFragmentTitle(title = "课程")
public class CourseFragment extends BaseAuthFragment<SimplePresenter>
        implements IndexSelectListener, TalentView {

    /**
     * Both fields are bound from the layout and read in initViews after super.initViews, so the
     * binding must have run by then.
     */
    @BindView(R.id.mTopSelector)
    public MTopSelectorController mTopSelector;
    @BindView(R.id.mViewpagerCourseInfo)
    public ViewPager mViewpagerCourseInfo;

    public TabCourseFragment courseTabFragment;
    public TabTeacherFragment teacherTabFragment;
    public TabOrganFragment organTabFragment;
    public TabSchoolFragment schoolTabFragment;
    /**
     * Holds the pages in tab order; the adapter reads this list on each request, so its order
     * decides which page each index shows.
     */
    public List<BaseMvpFragment> fragments;

    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The guard avoids registering twice when the view is created again while the fragment
        // instance survives; onDestroyView is where it unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化viewpager
        initViewPager();
        //设置tab
        initTabTitles();
        // Runs last, after the pager and the titles are set up, so that selecting tab 0 can take
        // effect on a ready pager.
        mTopSelector.setDefaultSelectedPosition(0);
    }

    // 监听子菜单选择
    @Override
    public void onIndexSelected(int position) {

        // position is used as the pager index directly, which only works because the titles were
        // added in the same order as the pages.
        int currentSelected = position;

        if (null != mViewpagerCourseInfo) {
            // 显示指定fragment
            mViewpagerCourseInfo.setCurrentItem(currentSelected);
        }


    }

    // 初始化viewPager
    private void initViewPager() {

        // 初始化fragments
        if (fragments == null) {
            // The list is built only once per fragment instance; when the view is created again,
            // the same four page instances go into a new adapter.
            fragments = new ArrayList<>();
            // 设置课程页
            if (courseTabFragment == null) {
                courseTabFragment = TabCourseFragment.newInstance();
            }
            if (null != courseTabFragment) {
                fragments.add(courseTabFragment);
            }

            // 设置师资页
            if (teacherTabFragment == null) {
                teacherTabFragment = TabTeacherFragment.newInstance();
            }
            if (null != teacherTabFragment) {
                fragments.add(teacherTabFragment);
            }

            // 设置机构页
            if (organTabFragment == null) {
                organTabFragment = TabOrganFragment.newInstance();
            }
            if (null != organTabFragment) {
                fragments.add(organTabFragment);
            }

            // 设置校园页
            if (schoolTabFragment == null) {
                schoolTabFragment = TabSchoolFragment.newInstance();
            }
            if (null != schoolTabFragment) {
                fragments.add(schoolTabFragment);
            }
        }

        // 设置适配器
        CoursePagerAdapter pagerAdapter = new CoursePagerAdapter(
                getChildFragmentManager());

        // The adapter uses the child fragment manager, so the pages are nested in this fragment's
        // lifecycle rather than the activity's.
        mViewpagerCourseInfo.setAdapter(pagerAdapter);
        // 设置属性
        mViewpagerCourseInfo.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageScrolled(
                            int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        LogUtils.logInfo("=============onPageSelected=========" + i);
                        // Keeps the selector in step with swipes, the other half of the link that
                        // onIndexSelected makes from tabs to pages.
                        mTopSelector.selectPosition(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_course;
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter(this);
    }

    /**
     * 获取tabs
     */
    private void initTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        // The strings are read in one order but added below as course, teacher, organ, school,
        // which matches the page list; for example, index 3 is the school title and the school
        // page.
        String courseTitle = getResources().getString(R.string.top_tabs_title_course);
        String schoolTitle = getResources().getString(R.string.top_tabs_title_school);
        String teacherTitle = getResources().getString(R.string.top_tabs_title_teacher);
        String organTitle = getResources().getString(R.string.top_tabs_title_organ);
        tabTitles.add(courseTitle);
        tabTitles.add(teacherTitle);
        tabTitles.add(organTitle);
        tabTitles.add(schoolTitle);
        // 设置标题到mTopSelector
        mTopSelector.addWrappedTabs(tabTitles);
        //设置tab选择回调
        mTopSelector.setOnTabSelectListener(this);
    }

    @OnClick({R.id.img_search})
    public void onButtonClick(View view) {
        if (view.getId() == R.id.img_search) {
            // Opens the search web page by appending the searchStudy path to the H5 base URL of
            // the current environment, which is read on each click.
            CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "searchStudy", 23);
        }
    }

    // 课程筛选事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFilterEvent(CourseFilterEvent event) {
        // The event's name is only logged; the refresh below does not depend on it.
        LogUtils.logInfo("CourseFragment=============event.getName()==============" + event.getName());
        ((MainActivity) getActivity()).refreshCourse(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in initViews, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);

    }

    public class CoursePagerAdapter extends FragmentPagerAdapter {
        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance and does not create one, so the page count and the
            // contents come from the fragments list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
