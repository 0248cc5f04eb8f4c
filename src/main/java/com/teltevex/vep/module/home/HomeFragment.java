/*
 * Builds the app's home screen and links its many sections to a presenter that loads their data.
 * onFragmentCreated registers for EventBus events and sets up the two-level pull header. It
 * creates a weakly referencing Handler that runs delayed jobs such as the version check and the
 * promo dialogs. It then fires the load requests through initData and wires one adapter and one
 * click route per section. Each show... callback fills its adapter and reveals its section only
 * when the result has entries. Taps lead to native screens, web pages built from the environment's
 * H5 base URL, applets or other tabs of MainActivity.
 */
package com.teltevex.vep.module.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeAroundBean;
import com.teltevex.vep.bean.HomeAroundLookBean;
import com.teltevex.vep.bean.HomeBannerBean;
import com.teltevex.vep.bean.HomeByConditionBean;
import com.teltevex.vep.bean.HomeCertificateLearnAdapterBean;
import com.teltevex.vep.bean.HomeCollegeBean;
import com.teltevex.vep.bean.HomeCollegeServiceBean;
import com.teltevex.vep.bean.HomeDataByIdBean;
import com.teltevex.vep.bean.HomeDataByIdBean2;
import com.teltevex.vep.bean.HomeDataByIdBean3;
import com.teltevex.vep.bean.HomeEduBean;
import com.teltevex.vep.bean.HomeEduServiceBean;
import com.teltevex.vep.bean.HomeElaborateCourseBean;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.HomePopularityRankingBean;
import com.teltevex.vep.bean.HomeProfessionalCourseBean;
import com.teltevex.vep.bean.HomeRecentLiveBean;
import com.teltevex.vep.bean.HomeRecentLiveBean2;
import com.teltevex.vep.bean.HomeRecommendRankingBean;
import com.teltevex.vep.bean.HomeTalentBean;
import com.teltevex.vep.bean.VersionInfoBean;
import com.teltevex.vep.bean.event.CloseHomeTwoLevelEvent;
import com.teltevex.vep.bean.event.CourseFilterEvent;
import com.teltevex.vep.bean.event.FathersDayEvent;
import com.teltevex.vep.bean.event.HomeOpenTwoLevelEvent;
import com.teltevex.vep.bean.event.JunpLiveListEvent;
import com.teltevex.vep.bean.event.JunpVideoListEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.bean.event.MeassageEvent;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.module.course.CourseDetailActivity;
import com.teltevex.vep.module.find.smallvideo.SmallVideoActivity;
import com.teltevex.vep.module.find.smallvideo.SmallVideoNewActivity;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.mine.MessageActivity;
import com.teltevex.vep.module.register.RegisterActivity;
import com.teltevex.vep.module.video.VideoPlayActivity;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.module.web.FatherDayWebActivity;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.base.fragment.BaseAuthFragment;
import app.home.adapter.AllWatchAdapter;
import app.home.adapter.AroundAdapter;
import app.home.adapter.BannerAdapter;
import app.home.adapter.BranchAdapter;
import app.home.adapter.CertificateAdapter;
import app.home.adapter.CollegeAdapter;
import app.home.adapter.ConditionFilterAdapter;
import app.home.adapter.EducationServiceAdapter;
import app.home.adapter.ElaborateCourseAdapter;
import app.home.adapter.HomeBannerAdapter;
import app.home.adapter.HomeCardAdapter;
import app.home.adapter.JobRecruitmentAdapter;
import app.home.adapter.LiveAdapter;
import app.home.adapter.LiveStatusAdapter;
import app.home.adapter.PopularityRankingAdapter;
import app.home.adapter.ProfessionalCourseAdapter;
import app.home.adapter.RecentLiveAdapter;
import app.home.adapter.RecommendRankingAdapter;
import app.home.adapter.TalentAdapter;
import app.home.presenter.HomePresenter;
import app.home.view.HomeView;
import app.webview.bridge.BridgeSwitches;
import app.storage.PrefsCache;
import lib.common.app.permission.rx.PermissionRequester;
import lib.common.app.permission.rx.PermissionResult;
import app.util.ActivityUtils;
import app.util.AnalyticsHelper;
import com.teltevex.vep.application.MyApplication;
import app.util.ChatLauncher;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.JsonHelper;
import app.util.LogUtils;
import app.util.DateUtils2;
import app.util.ToastUtils;
import applet.bridge.ApiNames;
import applet.bridge.FinClipHelper;
import app.dialog2.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@SensorsDataFragmentTitle(title = "首页")
public class HomeFragment extends BaseAuthFragment<HomePresenter> implements HomeView {


    /**
     * Carousel whose click and image-loading callbacks are set in initBanner. Its items arrive
     * later in showBanner.
     */
    @BindView(R.id.m_banner)
    public XBanner mBanner; //轮播图控件
    @BindView(R.id.ll_search)
    public RelativeLayout llSearch;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    /**
     * Pull-to-refresh container with load-more turned off. A pull re-runs initData, and showBanner
     * ends the refresh spinner.
     */
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.tv_emtpty_course)
    public TextView tvEmtptyCourse;
    /**
     * Two-level header of the refresh layout. Handler message 7 makes it visible one second after
     * creation, and finishTwoLevel on it closes the second floor.
     */
    @BindView(R.id.header)
    public TwoLevelHeader header;
    /**
     * Content behind the header that onTwoLevel fades to full opacity over one second.
     */
    @BindView(R.id.secondFloorContent)
    public FrameLayout secondFloorContent;
    /**
     * Title shown together with twoLevelLayout when the header leaves ReleaseToTwoLevel, and
     * hidden on every other exit handled in onStateChanged.
     */
    @BindView(R.id.tv_two_level_title)
    public TextView tvTwoLevelTitle;
    @BindView(R.id.twoLevelLayout)
    public LinearLayout twoLevelLayout;
    /**
     * Four-column icon grid in the second floor, filled from HomeDataByIdBean2.beans1. Each icon
     * starts an applet at its url.
     */
    @BindView(R.id.twoLeveRecyclerView)
    public RecyclerView twoLeveRecyclerView;


    /**
     * Five-column entry grid filled from HomeDataByIdBean2.beans. Its click listener chooses
     * between a web page, a tab switch and an applet.
     */
    @BindView(R.id.home_association_recycler_view)
    public RecyclerView homeAssociationRecyclerView;
    /**
     * This image and the three after it call onPlatformClick with indices 0 to 3 from
     * onButtonClick.
     */
    @BindView(R.id.image_home_vp)
    public RoundImageView imageHomeVP;
    @BindView(R.id.image_home_vp1)
    public RoundImageView imageHomeVP1;
    @BindView(R.id.image_home_vp2)
    public RoundImageView imageHomeVP2;
    @BindView(R.id.image_home_vp3)
    public RoundImageView imageHomeVP3;
    /**
     * Horizontal row whose items are lists of branches. Child views 01 to 03 open entries 0 to 2
     * of that list.
     */
    @BindView(R.id.home_eduOrgan_recycler)
    public RecyclerView homeEduOrganRecycler;
    /**
     * Bound to the home_associationRecyclerView id. It shows the three-column industry grid, and
     * taps are handled by position 0 to 2.
     */
    @BindView(R.id.home_associationRecyclerView)
    public RecyclerView homeIndustryRecyclerView;
    @BindView(R.id.home_industry_banner)
    public RoundImageView homeIndustryBanner;


    /**
     * Revealed only by showProfessionalCourses when the result has entries. No code in this class
     * hides it again.
     */
    @BindView(R.id.home_procourse_layout)
    public RelativeLayout homeProcourseLayout;
    @BindView(R.id.professional_course_recycler)
    public RecyclerView professionalCourseRecycler;

    /**
     * Revealed by showElaborateCourses once a course list for the selected filter arrives.
     */
    @BindView(R.id.home_quality_course_layout)
    public RelativeLayout qualityCourseLayout;
    @BindView(R.id.home_quality_course_recycler)
    public RecyclerView homeQualityCourseRecycler;
    /**
     * Horizontal row of filter chips from showByCondition. Tapping one reloads the quality course
     * list.
     */
    @BindView(R.id.home_search_recycler_view)
    public RecyclerView searchRecyclerView;

    @BindView(R.id.home_around_look_layout)
    public RelativeLayout aroundLookLayout;
    @BindView(R.id.home_around_look_recycler)
    public RecyclerView homeAroundLookRecycler;

    /**
     * Bound to home_platform_layout. A tap switches MainActivity to tab 3 without a transition,
     * and showJobRecruitment reveals it.
     */
    @BindView(R.id.home_platform_layout)
    public RelativeLayout jobRecruitmentLayout;
    /**
     * Unread badge. showUnreadMessageCount sets it, and onHiddenChanged hides it when no user is
     * logged in.
     */
    @BindView(R.id.tv_meassage_count)
    public TextView tvMeassageCount;
    @BindView(R.id.home_job_recruitment_recycler)
    public RecyclerView jobRecruitmentRecycler;

    @BindView(R.id.edu_service_recycler)
    public RecyclerView homeEduServiceRecycler;
    @BindView(R.id.certificate_learn_recycler)
    public RecyclerView homeCLRecycler;//证书服务
    @BindView(R.id.all_watch_layout)
    public RelativeLayout homeAllWatchLayout;
    @BindView(R.id.aroundLookLayout)
    public RelativeLayout certificateLearnLayout;
    @BindView(R.id.collegeServiceLayout)
    public RelativeLayout collegeServiceLayout;
    @BindView(R.id.eduServiceLayout)
    public RelativeLayout eduServiceLayout;
    @BindView(R.id.all_watch_recycler)
    public RecyclerView allWatchRecycler;
    @BindView(R.id.last_recycler)
    public RecyclerView lastRecycler;
    @BindView(R.id.last_layout)
    public RelativeLayout homeLastLayout;
    @BindView(R.id.recent_live_layout)
    public RelativeLayout recentLiveLayout;
    @BindView(R.id.home_recent_live_recycler)
    public RecyclerView homeRecentLiveRecycler;
    @BindView(R.id.bigshot_live_layout)
    public RelativeLayout bigshotLiveLayout;
    @BindView(R.id.home_bigshot_live_recycler)
    public RecyclerView homeBigShotLiveRecycler;

    @BindView(R.id.popularity_layout)
    public LinearLayout popularityLayout;
    @BindView(R.id.popularity_recycler)
    public RecyclerView popularityRecycler;
    @BindView(R.id.home_ranking_layout)
    public LinearLayout homeRankingLayout;
    @BindView(R.id.recommend_recycler)
    public RecyclerView recommendRecycler;
    @BindView(R.id.recommend_layout)
    public LinearLayout recommendLayout;
    @BindView(R.id.home_cloud_school_recycler)
    public RecyclerView homeTalentRecycler;
    @BindView(R.id.talent_layout)
    public RelativeLayout talentLayout;
    @BindView(R.id.home_college_service_recycler)
    public RecyclerView homeCollegeServiceRecycler;
    /**
     * Taken from the bundle in onFragmentCreated. When true, the register dialog is queued as
     * handler message 3.
     */
    public boolean isFathersDay;


    public LiveAdapter bigShotLiveAdapter;//大咖直播
    public LiveStatusAdapter recentLiveAdapter;//近期直播
    /**
     * Holds the latest filter result from showByCondition so the chip click listener can flip
     * isSelect on its entries. A chip tap needs it to be non-null.
     */
    public HomeByConditionBean homeByCondition;//课程筛选
    public ElaborateCourseAdapter qualityCourseAdapter;//课程筛选-精品课程适配器
    public PopularityRankingAdapter popularityAdapter;//课程推荐-热度榜
    public RecentLiveAdapter lastAdapter;
    public RecommendRankingAdapter recommendAdapter;//课程推荐-精品课程
    public ProfessionalCourseAdapter professionalCourseAdapter;//专业课程
    public TalentAdapter talentAdapter;
    public JobRecruitmentAdapter jobRecruitmentAdapter;
    public BranchAdapter eduOrganAdapter;//课程推荐-教育机构
    public ConditionFilterAdapter searchAdapter;//课程筛选-搜索框适配器
    public CollegeAdapter collegeServiceAdapter;//教育服务-高校服务
    public AroundAdapter aroundLookAdapter;//周边商城
    public EducationServiceAdapter eduServiceAdapter;//教育服务
    public BannerAdapter associationAdapter;
    public HomeCardAdapter industryAdapter;
    public CertificateAdapter certificateLearnAdapter;//证书服务
    /**
     * Platform data read by onPlatformClick and openPlatformPage. While it is null those taps
     * throw, and onPlatformClick catches the exception.
     */
    public HomeDataByIdBean dataById;
    public AllWatchAdapter allWatchAdapter;
    public HomeBannerAdapter twoLevelAdapter;

    /**
     * Created in onFragmentCreated, before any message is sent to it, and used again by onResume
     * and the click handlers.
     */
    public FragmentHandler handler;

    /**
     * Static Handler holding the fragment only through a WeakReference, so queued delayed messages
     * do not keep a destroyed fragment in memory. The msg.what codes are: 1 posts the live-list
     * event, 2 checks the app version, 3 shows the register dialog, 4 shows the first-run dialog,
     * 5 posts the video-list event, 6 posts a course filter built from msg.obj, and 7 shows the
     * header.
     */
    public static class FragmentHandler extends Handler {
        public final WeakReference<HomeFragment> fragmentRef;

        public FragmentHandler(HomeFragment fragment) {
            fragmentRef = new WeakReference<HomeFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns null once the fragment has been collected. In that case the message is
            // dropped without effect.
            HomeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 1:
                        // Sent about 10 ms after MainActivity switches to tab 2, so the event is
                        // posted only after the tab switch call has returned.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new JunpLiveListEvent());
                        break;

                    case 2:
                        // Passes the app's version name to the presenter. The answer comes back in
                        // showVersionInfo.
                        fragment.presenter.checkVersion(MyApplication.getInstance().getVersionName());
                        break;

                    case 3:
                        fragment.showRegisterDialog();
                        break;

                    case 4:
                        fragment.showFirstRunDialog();
                        break;

                    case 5:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new JunpVideoListEvent());
                        break;
                    case 6:
                        // msg.obj must be non-null. The sender in the association grid puts the
                        // page name there.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterEvent(msg.obj.toString()));
                        break;
                    case 7:
                        // Scheduled 1000 ms after creation, so the two-level header appears only
                        // after the first layout passes.
                        fragment.header.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Called by the base fragment to get the presenter that the presenter field holds.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Stores the flag under "isFathersDay" in the argument bundle of a new instance.
     */
    public static HomeFragment newInstance(boolean isFathersDay) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFathersDay", isFathersDay);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty count hides the badge. Any other text, such as "3", is shown as it is.
     */
    @Override
    public void showUnreadMessageCount(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMeassageCount.setVisibility(View.VISIBLE);
            tvMeassageCount.setText(msg);
        } else {
            tvMeassageCount.setVisibility(View.GONE);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters here. The header is set up first, then the handler is created before messages
     * are queued, and initData requests are fired before the adapters and click listeners below
     * are built. initExtra runs last.
     */
    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);

        // The guard prevents a second registration, which EventBus would reject, if this runs
        // again for the same instance. onDestroyView unregisters.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        initTwoLevelHeader();  // 初始化刷新控件的头部

        // Reads the flag from the bundle passed to this method. It is false when the key is
        // absent.
        isFathersDay = savedInstanceState.getBoolean("isFathersDay", false);
        Boolean isFirstRun = PrefsCache.getInstance().getBoolean("is_first_run", false);
        // The handler must exist before the delayed sends below and before onResume re-queues
        // message 4.
        handler = new FragmentHandler(this);


        //定位
        String locationName = PrefsCache.getInstance().getString("loaction_name");
        if (!TextUtils.isEmpty(locationName)) {
            tvLocation.setText(locationName);
        }

        // Delivery order by delay: version check at 300 ms, then messages 3 and 4 at 500 ms in the
        // order sent, then the header at 1000 ms.
        if (isFathersDay) {
            handler.sendEmptyMessageDelayed(3, 500);
        }
        if (isFirstRun) {
            handler.sendEmptyMessageDelayed(4, 500);
        }


        handler.sendEmptyMessageDelayed(2, 300);
        handler.sendEmptyMessageDelayed(7, 1000);
        // Requests are fired here, while section adapters are assigned further down. Callbacks
        // that arrive later use whichever adapter is set by then.
        initData();


        associationAdapter = new BannerAdapter(getActivity(), HomeDataByIdBean2.beans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        homeAssociationRecyclerView.setLayoutManager(gridLayoutManager);
        homeAssociationRecyclerView.setAdapter(associationAdapter);
        associationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeDataByIdBean2 item = (HomeDataByIdBean2) adapter.getItem(position);
                // A url containing "http" opens as a titled web page, behind a login check when
                // needLogin is set. The value "1" switches to tab 1 with a course filter. Any
                // other value starts the default applet page.
                if (item.url.contains("http")) {
                    if (item.needLogin) {
                        if (checkLoginOrRedirect()) {
                            CommWebActivity.startWithTitle(getActivity(), item.url, 29, item.title, BridgeSwitches.ENABLED);
                        }
                    } else {
                        CommWebActivity.startWithTitle(getActivity(), item.url, 29, item.title, BridgeSwitches.ENABLED);
                    }
                } else {
                    if (item.url.equals("1")) {
                        ((MainActivity) getActivity()).switchToTab(1);
                        String pageName = item.name;
                        // One name is replaced by a longer page name. The replaced name is then
                        // used both as MainActivity's page name and as the filter text of message
                        // 6.
                        if (pageName.equals("运动员")) {
                            pageName = "运动员职业发展";
                        }
                        ((MainActivity) getActivity()).setPageName(pageName);
                        // Sending through the handler posts the CourseFilterEvent on a later loop
                        // pass, after switchToTab(1) has returned.
                        Message msg = handler.obtainMessage();
                        msg.what = 6;
                        msg.obj = pageName;
                        handler.sendMessage(msg);
                    } else {
                        FinClipHelper.startApplet(HomeFragment.this.getActivity(), FinClipHelper.appId, ApiNames.modularPagePath);
                    }
                }
            }
        });

        //重大行业专题
        industryAdapter = new HomeCardAdapter(getActivity(), HomeDataByIdBean3.beans);
        // Positions 0 to 2 each have a fixed target: the applet page or one of two web pages. A
        // tap on any other position does nothing.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        homeIndustryRecyclerView.setLayoutManager(gridLayoutManager2);
        homeIndustryRecyclerView.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (position) {
                    case 0:
                        FinClipHelper.startApplet(HomeFragment.this.getActivity(), FinClipHelper.appId, ApiNames.modularPagePath);
                        break;
                    case 1:
                        CommWebActivity.startWithTitle(getActivity(), "https://portal-one.example/", 69, "安全与应急管理培训服务平台", BridgeSwitches.ENABLED);
                        break;
                    case 2:
                        CommWebActivity.startWithTitle(getActivity(), "https://portal-two.example/homepage", 70, "运动员职业发展平台", BridgeSwitches.ENABLED);
                        break;
                }
            }
        });

        //热度榜
        popularityAdapter = new PopularityRankingAdapter(getActivity(), null);
        LinearLayoutManager popularityLayoutManager = new LinearLayoutManager(getActivity());
        popularityLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularityRecycler.setLayoutManager(popularityLayoutManager);
        popularityRecycler.setAdapter(popularityAdapter);
        popularityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomePopularityRankingBean.ListBean bean = (HomePopularityRankingBean.ListBean) adapter.getItem(position);
                if (bean != null) {
                    // The tag string here is the case openBySwitch switches on to choose the
                    // native course detail or the H5 goods page.
                    presenter.checkNativeSwitch(bean.id, bean.branchId, "courseGoodsDetailIsNA_Android");
                }
            }
        });

        //精品推荐
        recommendAdapter = new RecommendRankingAdapter(getActivity(), null);
        // Horizontal list filled by showRecommendRanking. It routes taps through the same
        // native-or-H5 check as the popularity list.
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(getActivity());
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(recommendLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeRecommendRankingBean.ListBean bean = (HomeRecommendRankingBean.ListBean) adapter.getItem(position);
                if (bean != null) {
                    presenter.checkNativeSwitch(bean.id, bean.branchId, "courseGoodsDetailIsNA_Android");
                }
            }
        });


        //专业课程
        professionalCourseAdapter = new ProfessionalCourseAdapter(getActivity(), null);
        // Two-column grid for professional courses. Taps with a non-null bean go through
        // checkNativeSwitch.
        GridLayoutManager recommendLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        professionalCourseRecycler.setLayoutManager(recommendLayoutManager2);
        professionalCourseRecycler.setAdapter(professionalCourseAdapter);
        professionalCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeProfessionalCourseBean.ListBean bean = (HomeProfessionalCourseBean.ListBean) adapter.getItem(position);
                if (bean != null) {
                    presenter.checkNativeSwitch(bean.id, bean.branchId, "courseGoodsDetailIsNA_Android");
                }
            }
        });

        //职教广场
        jobRecruitmentAdapter = new JobRecruitmentAdapter(getActivity(), null);
        // Whole-row taps do nothing. Only the child views rlJob1, rlJob2 and rlBottom react.
        jobRecruitmentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        jobRecruitmentRecycler.setAdapter(jobRecruitmentAdapter);
        jobRecruitmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        jobRecruitmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeJobRecruitmentBean.ListBean bean = (HomeJobRecruitmentBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rlJob1:
                        // Job rows 1 and 2 (the ids the adapter registers) map to recruitInfos
                        // entries 0 and 1. Only null is checked before indexing.
                        if (bean.recruitInfos != null) {
                            CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "jobDetail?id=" + bean.recruitInfos.get(0).id, 60, BridgeSwitches.ENABLED);
                        }
                        break;

                    case R.id.rlJob2:
                        if (bean.recruitInfos != null) {
                            CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "jobDetail?id=" + bean.recruitInfos.get(1).id, 60, BridgeSwitches.ENABLED);
                        }
                        break;

                    case R.id.rlBottom:
                        // Opens the job search screen filtered by the row's branch name.
                        JobSearchActivity.launch(getActivity(), bean.branchName);
                        break;
                }
            }
        });


        //教育机构
        eduOrganAdapter = new BranchAdapter(getActivity(), null);
        // Horizontal row of branch groups.
        LinearLayoutManager recommendLayoutManager3 = new LinearLayoutManager(getActivity());
        recommendLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeEduOrganRecycler.setLayoutManager(recommendLayoutManager3);
        // Keeps up to nine scrolled-off item views cached, so their content is not bound again
        // when they scroll back.
        homeEduOrganRecycler.setItemViewCacheSize(9);

        homeEduOrganRecycler.setAdapter(eduOrganAdapter);
        eduOrganAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item is itself a list of branches. The first layout indexes entry 0
                // without a size check, while the second and third check size before reading
                // entries 1 and 2.
                List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean> list = (List<HomeDataByIdBean.DataDtoBean.DataBean.BranchBean>) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.home_edu_branch_layout01:
                        CommWebActivity.startWithHardwareBack(getActivity(), list.get(0).url, 0, BridgeSwitches.ENABLED);
                        break;
                    case R.id.home_edu_branch_layout02:
                        if (list.size() > 1) {
                            CommWebActivity.startWithHardwareBack(getActivity(), list.get(1).url, 0, BridgeSwitches.ENABLED);
                        }
                        break;
                    case R.id.home_edu_branch_layout03:
                        if (list.size() > 2) {
                            CommWebActivity.startWithHardwareBack(getActivity(), list.get(2).url, 0, BridgeSwitches.ENABLED);
                        }
                        break;
                }
            }
        });

        //大咖直播
        bigShotLiveAdapter = new LiveAdapter(getActivity(), null);
        // Three-column grid of live items. Each item's dataJson is parsed again on every tap.
        homeBigShotLiveRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        homeBigShotLiveRecycler.setAdapter(bigShotLiveAdapter);
        bigShotLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeRecentLiveBean.ListBean bean = (HomeRecentLiveBean.ListBean) adapter.getData().get(position);
                HomeRecentLiveBean2 bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeRecentLiveBean2.class);
                // Status 0 shows a not-live toast, 1 opens the live page, and 2 or 4 open it only
                // when isReplay is "1", otherwise a no-replay toast. Any other status does
                // nothing.
                switch (bean2.status) {
                    case 0:
                        ToastUtils.show(getResources().getString(R.string.str_not_live));
                        break;
                    case 1:
                        openLiveHome(bean2.id);
                        break;
                    case 2:
                    case 4:
                        if ("1".equals(bean2.isReplay)) {
                            openLiveHome(bean2.id);
                        } else {
                            ToastUtils.show(getResources().getString(R.string.str_not_replay));
                        }
                        break;
                }
            }
        });


        //人才
        talentAdapter = new TalentAdapter(getContext(), null);
        // Vertical talent list. A row tap resolves the branch's site through loadBranchDomain, and
        // the result arrives in showBranchDomain.
        homeTalentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeTalentRecycler.setAdapter(talentAdapter);
        talentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeTalentBean.DataBean bean = (HomeTalentBean.DataBean) adapter.getData().get(position);
                presenter.loadBranchDomain("" + bean.branchId);
            }
        });
        talentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeTalentBean.DataBean bean = (HomeTalentBean.DataBean) adapter.getData().get(position);
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.tv_talent_file:
                        // Uses the first recruitInfos entry; the second file link uses the first
                        // outputInfos entry. Both lists are indexed without a null or size check.
                        CommWebActivity.startWithHardwareBack(getContext(), AppHuanJingFactory.getCurrentModel().getH5Url() + "talentsListDetail?id=" + bean.recruitInfos.get(0).id, 33, BridgeSwitches.ENABLED);
                        break;
                    case R.id.tv_talent_file2:
                        CommWebActivity.startWithHardwareBack(getContext(), AppHuanJingFactory.getCurrentModel().getH5Url() + "talentsListDetail?id=" + bean.outputInfos.get(0).id, 33, BridgeSwitches.ENABLED);
                        break;
                }
            }
        });


        //近期直播
        recentLiveAdapter = new LiveStatusAdapter(getActivity(), null);
        // Same status rules as the big-shot live grid, applied to the recent live list.
        homeRecentLiveRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        homeRecentLiveRecycler.setAdapter(recentLiveAdapter);
        recentLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeRecentLiveBean.ListBean bean = (HomeRecentLiveBean.ListBean) adapter.getData().get(position);
                HomeRecentLiveBean2 bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeRecentLiveBean2.class);
                switch (bean2.status) {
                    case 0:
                        ToastUtils.show(getResources().getString(R.string.str_not_live));
                        break;
                    case 1:
                        openLiveHome(bean2.id);
                        break;
                    case 2:
                    case 4:
                        if ("1".equals(bean2.isReplay)) {
                            openLiveHome(bean2.id);
                        } else {
                            ToastUtils.show(getResources().getString(R.string.str_not_replay));
                        }
                        break;
                }
            }
        });


        //高校服务
        collegeServiceAdapter = new CollegeAdapter(getContext(), null);
        homeCollegeServiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeCollegeServiceRecycler.setAdapter(collegeServiceAdapter);
        collegeServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeCollegeServiceBean.ListBean bean = (HomeCollegeServiceBean.ListBean) adapter.getData().get(position);
                HomeCollegeBean bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeCollegeBean.class);
                // A non-empty trainIdBranchId opens the college service detail page. Otherwise the
                // branch id goes to loadBranchDomain, and showBranchDomain picks the site.
                if (!TextUtils.isEmpty(bean2.trainIdBranchId)) {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "collegeServiceDetail?id=" + bean2.trainIdBranchId + "&deType=1&backName=1", 25, BridgeSwitches.ENABLED);
                } else {
                    presenter.loadBranchDomain(bean2.branchId + "");
                }

            }
        });


        //精品课程
        qualityCourseAdapter = new ElaborateCourseAdapter(getContext(), null);
        // Vertical list of quality courses for the selected filter chip. showElaborateCourses
        // fills it.
        homeQualityCourseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeQualityCourseRecycler.setAdapter(qualityCourseAdapter);

        //筛选
        searchAdapter = new ConditionFilterAdapter(getContext(), null);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getContext());
        searchLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        searchRecyclerView.setLayoutManager(searchLayoutManager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks only the tapped chip as selected and loads courses for it. Example:
                // tapping position 2 of four chips sets isSelect true only on entry 2, clears
                // entries 0, 1 and 3, and makes one loadQualityCourses call with entry 2's id.
                for (int i = 0; i < homeByCondition.list.size(); i++) {
                    HomeByConditionBean.ListBean bean = homeByCondition.list.get(i);
                    if (i == position) {
                        bean.isSelect = true;
                        presenter.loadQualityCourses("" + bean.id);
                    } else {
                        bean.isSelect = false;
                    }
                }
                // Redraws every chip so that the old highlight is cleared as well as the new one
                // drawn.
                searchAdapter.notifyDataSetChanged();
            }
        });

        qualityCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeElaborateCourseBean.ListBean bean = (HomeElaborateCourseBean.ListBean) adapter.getData().get(position);
                if (bean != null) {
                    presenter.checkNativeSwitch(bean.id, bean.branchId, "courseGoodsDetailIsNA_Android");
                }
            }
        });
        qualityCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //咨询
                if (checkLoginOrRedirect()) {
                    ChatLauncher.startChat(getString(R.string.text_service_center));
                }
            }
        });


        //周边商城
        aroundLookAdapter = new AroundAdapter(getContext(), null);
        LinearLayoutManager aroundLayoutManager = new LinearLayoutManager(getContext());
        aroundLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeAroundLookRecycler.setLayoutManager(aroundLayoutManager);
        homeAroundLookRecycler.setAdapter(aroundLookAdapter);
        // belongingTag 1 parses dataJson and looks up the branch domain. Tag 2 and any other tag
        // do nothing.
        aroundLookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeAroundLookBean.DataBean bean = (HomeAroundLookBean.DataBean) adapter.getData().get(position);
                if (bean.belongingTag == 1) {
                    HomeAroundBean bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeAroundBean.class);
                    presenter.loadBranchDomain(bean2.branchId + "");
                } else if (bean.belongingTag == 2) {

                }
            }
        });


        //教育服务
        eduServiceAdapter = new EducationServiceAdapter(getContext(), null);
        homeEduServiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeEduServiceRecycler.setAdapter(eduServiceAdapter);
        eduServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A failed cast, parse or presenter call is caught here, and its message is shown
                // as a toast instead of crashing.
                try {
                    HomeEduServiceBean.ListBean bean = (HomeEduServiceBean.ListBean) adapter.getData().get(position);
                    HomeEduBean bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeEduBean.class);
                    presenter.loadBranchDomain(bean2.branchId + "");
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });


        //证书服务
        certificateLearnAdapter = new CertificateAdapter(getActivity(), null);
        homeCLRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeCLRecycler.setAdapter(certificateLearnAdapter);
        certificateLearnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from certificateLearnAdapter directly rather than from the
                // callback's adapter argument. Both refer to the same adapter.
                HomeCertificateLearnAdapterBean.DataBean bean = certificateLearnAdapter.getData().get(position);
                if (bean != null) {
                    CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + bean.id + "&backName=1&goodsKind=1&visit_referrer=home", 26);
                }
            }
        });
        certificateLearnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //咨询
                if (checkLoginOrRedirect()) {
                    ChatLauncher.startChat(getString(R.string.text_service_center));
                }
            }
        });


        //全部在看
        allWatchAdapter = new AllWatchAdapter(getContext(), null);
        // Three-column grid. A tap opens the small-video player with the parsed id, the tapped
        // position, and fixed source arguments.
        allWatchRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        allWatchRecycler.setAdapter(allWatchAdapter);
        allWatchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeAllWatchBean.ListBean bean = (HomeAllWatchBean.ListBean) adapter.getData().get(position);
                HomeRecentLiveBean2 bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeRecentLiveBean2.class);
                SmallVideoActivity.launch(HomeFragment.this.getActivity(), bean2.id + "", position, "1", "", "首页");
            }
        });


        //推荐课程
        lastAdapter = new RecentLiveAdapter(getActivity(), null);
        // Two-column grid of recommended goods. A tap opens the goods detail page for the id
        // parsed from dataJson.
        lastRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        lastRecycler.setAdapter(lastAdapter);
        lastAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeLastBean.ListBean bean = (HomeLastBean.ListBean) adapter.getData().get(position);
                HomeRecentLiveBean2 bean2 = JsonHelper.getInstance().fromJson(bean.dataJson, HomeRecentLiveBean2.class);
                CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "entityGoodsDetail?goodsId=" + bean2.id + "&goodsKinds=3&backName=1&visit_referrer=home", 22);
            }
        });

        // Runs after every section is wired.
        initExtra();
    }


    public final void initExtra() {
    }


    /**
     * Runs on creation and again on every pull-to-refresh. The unread count loads only when logged
     * in. The banner chain runs loadSSid, then showSsid, then loadBanner, then showBanner, and
     * showBanner ends the refresh.
     */
    public final void initData() {
        //加载内容 并判断是否登录
        if (isLoggedIn()) {
            String userCode = PrefsCache.getInstance().getString("user_code");
            AnalyticsHelper.login(userCode);
            presenter.loadUnreadMessageCount();
        }
        // Called on every refresh, so the banner's click and image callbacks are set again each
        // time, replacing the earlier ones.
        initBanner();
        // Stores "2" under "is_play_center" each time the home data reloads.
        PrefsCache.getInstance().putStringApply("is_play_center", "2");

        presenter.loadLastCourses();
        presenter.loadLoginIdentity();
        presenter.loadSSid();
        presenter.loadAllWatch();
        presenter.loadRecommendRanking();
        presenter.loadPopularityRanking();
        presenter.loadProfessionalCourses();
        presenter.loadHomeByCondition();
        presenter.loadJobRecruitment();

    }


    /**
     * A logged-in user gets the live page through loadCommWeb and showWebPage, which add
     * liveType=1. A guest gets the page directly with type=0.
     */
    public final void openLiveHome(int id) {
        if (isLoggedIn()) {
            presenter.loadCommWeb("" + id);
        } else {
            CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getLiveURL() + "liveHome?unlimitedId=" + id + "&type=0", 1, BridgeSwitches.ENABLED);
        }
    }

    //初始化 ====> 二级刷新的头部
    public final void initTwoLevelHeader() {

        //禁用上拉属性
        refreshLayout.setEnableLoadMore(false);
        //刷新监听
        refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh reloads every section through initData.
                initData();
            }

            @Override
            public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                LogUtils.logDebug("onStateChanged RefreshState  oldState= " + oldState);
                LogUtils.logDebug("onStateChanged RefreshState  newState= " + newState);

                // Branches on the state being left. Leaving TwoLevel hides the second floor and
                // posts false. Leaving any plain refresh state only hides it. Leaving
                // ReleaseToTwoLevel shows it and posts true.
                if (oldState == RefreshState.TwoLevel) {
                    tvTwoLevelTitle.setVisibility(View.INVISIBLE);
                    twoLevelLayout.setVisibility(View.INVISIBLE);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HomeOpenTwoLevelEvent(false));

                } else if (oldState == RefreshState.PullDownToRefresh ||
                        oldState == RefreshState.ReleaseToRefresh ||
                        oldState == RefreshState.RefreshReleased ||
                        oldState == RefreshState.Refreshing ||
                        oldState == RefreshState.RefreshFinish) {
                    tvTwoLevelTitle.setVisibility(View.INVISIBLE);
                    twoLevelLayout.setVisibility(View.INVISIBLE);

                } else if (oldState == RefreshState.ReleaseToTwoLevel) {
                    tvTwoLevelTitle.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.VISIBLE);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HomeOpenTwoLevelEvent(true));
                }
            }
        });

        header.setOnTwoLevelListener(new com.scwang.smart.refresh.header.listener.OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                // Fades in the second floor over 1000 ms. Returning true lets the header enter the
                // two-level state.
                secondFloorContent.animate().alpha(1).setDuration(1000);
                //层住事件成功后 通知底部
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeOpenTwoLevelEvent(true));
                return true;
            }

        });

        //加载更多回调
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });


        //更多图标Adapter
        twoLevelAdapter = new HomeBannerAdapter(getActivity(), HomeDataByIdBean2.beans1);

        // Four-column grid for the second-floor icons, filled from the static bean list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        twoLeveRecyclerView.setLayoutManager(gridLayoutManager);
        twoLeveRecyclerView.setAdapter(twoLevelAdapter);

        twoLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Starts the applet page named by item.url, hides the second floor, closes it with
                // finishTwoLevel, and posts false so listeners know it is closed.
                HomeDataByIdBean2 item = (HomeDataByIdBean2) adapter.getItem(position);
                FinClipHelper.startApplet(HomeFragment.this.getActivity(), FinClipHelper.appId, item.url);
                tvTwoLevelTitle.setVisibility(View.INVISIBLE);
                twoLevelLayout.setVisibility(View.INVISIBLE);
                //回弹界面
                header.finishTwoLevel();
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeOpenTwoLevelEvent(false));
            }
        });
    }


    /**
     * Sets the carousel's click routing and image loading. Data is given later by showBanner.
     */
    public final void initBanner() {

        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBannerBean.DataBean bean = (HomeBannerBean.DataBean) model;
                // fileType 2 marks a video item: pictureUrl is played when non-empty. Other items
                // open bean.link when it is non-empty. Both paths log a marketing click with the
                // position counted from 1.
                if (bean.fileType == 2) {
                    if (!TextUtils.isEmpty(bean.pictureUrl)) {
                        VideoPlayActivity.startWithUrl(getActivity(), bean.pictureUrl, "");
                        EventTracker.trackMarketingClick("banner", bean.title, position + 1 + "");
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.link)) {

                        // These two link checks only set up analytics, with 0 when no token is
                        // stored and 1 when one is. Navigation happens in the check below.
                        if (bean.link.contains("activityCounty")) {
                            String uid = NetUtil.getToken();
                            if (TextUtils.isEmpty(uid)) {
                                AnalyticsHelper.init(getActivity(), 0, R.string.str_3color_bar_alone);
                            } else {
                                AnalyticsHelper.init(getActivity(), 1, R.string.str_3color_bar_alone);
                            }
                        }

                        if (bean.link.contains("619-Activity")) {
                            String uid = NetUtil.getToken();
                            if (TextUtils.isEmpty(uid)) {
                                AnalyticsHelper.init(getActivity(), 0, R.string.str_exclusive_fathers_day);
                            } else {
                                AnalyticsHelper.init(getActivity(), 1, R.string.str_exclusive_fathers_day);
                            }
                        }

                        // A link containing "619-Activity" gets "?mktSource=APPbanner" appended.
                        // Other links containing "http" open as they are.
                        if (bean.link.contains("619-Activity")) {
                            CommWebActivity.startWithTitle(getActivity(), bean.link + "?mktSource=APPbanner", 0, bean.appBanner, BridgeSwitches.ENABLED);
                        } else {
                            if (bean.link.contains("http")) {
                                CommWebActivity.startWithTitle(getActivity(), bean.link, 0, bean.appBanner, BridgeSwitches.ENABLED);
                            } else {
                                // A relative link has one leading slash removed and is joined to
                                // the H5 base. Example: "/news/1" becomes base + "news/1".
                                CommWebActivity.startWithTitle(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + bean.link.replaceFirst("^/", ""), 0, bean.appBanner, BridgeSwitches.ENABLED);
                            }
                        }

                        EventTracker.trackMarketingClick("banner", bean.title, position + 1 + "");
                    }
                }
            }
        });


        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                HomeBannerBean.DataBean bean = (HomeBannerBean.DataBean) model;
                String imageUrl;
                // Video items show their cover image and other items their picture, with corner
                // radius 8 and the default banner as fallback.
                if (bean.fileType == 2) {
                    imageUrl = bean.videoCoverUrl;
                } else {
                    imageUrl = bean.pictureUrl;
                }

                image.loader.ImageLoaders.getInstance().loadRoundImage(getActivity(), imageUrl, (ImageView) view, 8, R.mipmap.banner_default);


            }
        });
        // 设置占位图
        mBanner.setBannerPlaceholderImg(R.mipmap.banner_default, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Ends the pull-to-refresh even when the result is null or empty. In that case the carousel
     * keeps the items it had.
     */
    @Override
    public void showBanner(HomeBannerBean bean) {
        if (bean != null && bean.data.size() > 0) {
            mBanner.setAutoPlayAble(true);
            mBanner.setBannerData(bean.data);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Only reveals the section. An empty or null result leaves the earlier list and visibility as
     * they were.
     */
    @Override
    public void showProfessionalCourses(HomeProfessionalCourseBean bean) {
        if (bean != null) {
            if (bean.list != null && bean.list.size() > 0) {
                professionalCourseAdapter.setList(bean.list);
                homeProcourseLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showRecommendRanking(HomeRecommendRankingBean bean) {
        if (bean != null) {
            if (bean.list != null && bean.list.size() > 0) {
                recommendAdapter.setList(bean.list);
                recommendLayout.setVisibility(View.VISIBLE);
                // homeRankingLayout is shared with the popularity list, so it becomes visible when
                // either ranking has entries.
                homeRankingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showJobRecruitment(HomeJobRecruitmentBean bean) {
        if (bean != null) {
            if (bean.list != null && bean.list.size() > 0) {
                jobRecruitmentAdapter.setList(bean.list);
                jobRecruitmentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPopularityRanking(HomePopularityRankingBean bean) {
        if (bean != null) {
            if (bean.list != null && bean.list.size() > 0) {
                popularityAdapter.setList(bean.list);
                popularityLayout.setVisibility(View.VISIBLE);
                homeRankingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAllWatch(HomeAllWatchBean bean) {
        // bean must be non-null here, since only its list is checked.
        if (bean.list != null && bean.list.size() > 0) {
            allWatchAdapter.setList(bean.list);
            homeAllWatchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBranchDomain(GetSaasBranchDomainBean bean) {
        String domain = null;
        String branchId = null;
        if (bean == null || bean.data == null) {
            return;
        }
        for (int i = 0; i < bean.data.size(); i++) {
            if (bean.data.get(i).pcOrH5 == 1) {
                domain = bean.data.get(i).branchDomain;
                branchId = bean.data.get(i).branchId;
                break;
            }
        }

        if (!TextUtils.isEmpty(domain)) {
            CommWebActivity.startWithHardwareBack(getActivity(), "https://" + domain + "/stationPage?branchId=" + branchId, 21, BridgeSwitches.ENABLED);
        }
    }

    @Override
    public void openBySwitch(Integer goodsId, Integer branchId, Boolean isNative, String switchKey) {
        // switchKey is the tag string passed to checkNativeSwitch. isNative true opens the
        // native screen, false the H5 page. Other tags are ignored.
        switch (switchKey) {
            case "messageListIsNA_Android":
                if (isNative) {
                    MessageActivity.start(getActivity(), "消息", "1");
                } else {
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "messageClassification?fromType=1", 34, BridgeSwitches.ENABLED);
                }
                break;

            case "courseGoodsDetailIsNA_Android":
                if (isNative) {
                    CourseDetailActivity.launch(getActivity(), goodsId + "", branchId + "");
                } else {
                    CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + goodsId + "&backName=1&goodsKind=1&visit_referrer=home", 26);
                }
                break;
        }
    }

    /**
     * bean must be non-null, and only its list is checked. The section is revealed before the
     * adapter gets the list.
     */
    @Override
    public void showLastCourses(HomeLastBean bean) {
        if (bean.list != null && bean.list.size() > 0) {
            homeLastLayout.setVisibility(View.VISIBLE);
            lastAdapter.setList(bean.list);
        }
    }

    @Override
    public void showElaborateCourses(HomeElaborateCourseBean bean) {
        if (bean != null) {
            if (bean.list != null && bean.list.size() > 0) {
                // Hides the empty-course text and reveals both the section and its list once a
                // non-empty result arrives.
                tvEmtptyCourse.setVisibility(View.GONE);
                qualityCourseAdapter.setList(bean.list);
                qualityCourseLayout.setVisibility(View.VISIBLE);
                homeQualityCourseRecycler.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * Keeps the result for the chip listener, marks chip 0 as selected, and loads its courses.
     * Later chip taps move the selection and load again.
     */
    @Override
    public void showByCondition(HomeByConditionBean bean) {
        if (bean != null) {
            if (bean.list != null && bean.list.size() > 0) {
                homeByCondition = bean;
                bean.list.get(0).isSelect = true;
                searchAdapter.setList(bean.list);
                presenter.loadQualityCourses(bean.list.get(0).id + "");
            }
        }
    }

    @Override
    public void showWebPage(CommWebBean bean) {
        // Reached from openLiveHome for logged-in users, and uses the unlimited id that the
        // presenter returned.
        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getLiveURL() + "liveHome?unlimitedId=" + bean.getUnlimited_id() + "&liveType=1", 1, BridgeSwitches.ENABLED);
    }


    public void showRegisterDialog() {
        // Shown only to guests. The dialog's onCancel callback opens RegisterActivity, while
        // onConfirm does nothing.
        if (!isLoggedIn()) {
            DialogHelper.showStyledDialog(getActivity(), R.mipmap.poster_dailog, R.drawable.bg_register_dailog, getResources().getColor(R.color.register_btn_fg), "立即注册", new DialogHelper.ConfirmListener() {

                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
                }

            });
        }

    }

    /**
     * bean.solutionInfo must be non-null when bean is. Its rid and defaultBranchId select which
     * banners loadBanner fetches.
     */
    @Override
    public void showSsid(GetSSidBean bean) {
        if (bean != null) {
            // rid is sent as a string, and defaultBranchId already is one.
            String ssid = bean.solutionInfo.rid + "";
            String branchId = bean.solutionInfo.defaultBranchId;
            presenter.loadBanner(ssid, branchId);

        }
    }

    @Override
    public void showVersionInfo(VersionInfoBean versionInfo) {
        if (versionInfo != null) {
            // upgradeType 3 shows nothing. Type 2 shows at most once per day: a stored
            // "current_time" equal to today's "yyyy.MM.dd" string suppresses it, and confirming
            // saves today. Any other type shows the dialog on every check.
            if (versionInfo.upgradeType == 3) {

            } else {

                if (versionInfo.upgradeType == 2) {
                    //如果是非强制更新，一天只要提示一次
                    String currentTime = PrefsCache.getInstance().getString("current_time");
                    if (TextUtils.isEmpty(currentTime) || !currentTime.equals(DateUtils.formatNow("yyyy.MM.dd"))) {
                        DialogHelper.showUpgradeDialog(getActivity(), versionInfo, new DialogHelper.ConfirmListener() {

                            @Override
                            public void onConfirm() {
                                if (versionInfo.upgradeType == 1) {
                                    getActivity().finish();//强制更新：退出应用程序
                                } else if (versionInfo.upgradeType == 2) {
                                    //非强制更新：保存记录的时间
                                    PrefsCache.getInstance().putStringApply("current_time", DateUtils.formatNow("yyyy.MM.dd"));
                                }
                            }

                            @Override
                            public void onCancel() {
                            }

                        });
                    }
                } else {
                    DialogHelper.showUpgradeDialog(getActivity(), versionInfo, new DialogHelper.ConfirmListener() {

                        @Override
                        public void onConfirm() {
                            if (versionInfo.upgradeType == 1) {
                                getActivity().finish();//强制更新：退出应用程序
                            } else if (versionInfo.upgradeType == 2) {
                                //非强制更新：保存记录的时间
                                PrefsCache.getInstance().putStringApply("current_time", DateUtils.formatNow("yyyy.MM.dd"));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                    });
                }

            }
        }

    }


    @OnClick({R.id.ll_search, R.id.bigshot_live_layout, R.id.home_around_look_layout, R.id.home_platform_layout, R.id.course_goods, R.id.class_goods, R.id.home_association_recycler_view,
            R.id.courses_live, R.id.iv_scan, R.id.qualityCourseLayout, R.id.bt_market_list_more, R.id.home_bigshot_live_recycler,
            R.id.home_cloud_school_recycler_layout, R.id.tv_location, R.id.tv_meassage, R.id.home_wodexuexi, R.id.talentLayout,
            R.id.ivVoice, R.id.home_college_service_more, R.id.collegeServiceLayout, R.id.eduServiceLayout, R.id.homeProcourseLayout,
            R.id.homeRecentLiveLayout, R.id.home_industry_banner, R.id.image_home_vp3, R.id.image_home_vp, R.id.image_home_vp1, R.id.image_home_vp2})

    public void onButtonClick(View view) {
        // Handles only the ids listed in the annotation that also have a case below. Any other id
        // falls through without action.
        switch (view.getId()) {
            case R.id.ll_search:
                CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "searchStudy", 23);
                break;
            case R.id.home_wodexuexi:
                ((MainActivity) getActivity()).switchToTab(3);
                break;
            case R.id.professional_course_layout:
                ((MainActivity) getActivity()).switchToTab(1);
                break;
            case R.id.search_quality_layout:
                ((MainActivity) getActivity()).switchToTab(1);
                break;

            case R.id.courses_live:
                ((MainActivity) getActivity()).switchToTab(2);
                // The 10 ms delay posts the live-list event after the switch to tab 2, through
                // handler message 1.
                handler.sendEmptyMessageDelayed(1, 10);
                break;

            case R.id.home_all_recruitment:
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "talentsList", 28, BridgeSwitches.ENABLED);
                break;

            case R.id.iv_scan:
                // Asks for the camera permission. If granted, the scanner opens with style 1002
                // and sound on. If refused, a dialog appears whose onCancel opens the app's system
                // settings.
                PermissionRequester permissionHelper = new PermissionRequester((MainActivity) getActivity());
                permissionHelper.request(Manifest.permission.CAMERA).subscribe(new io.reactivex.Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(PermissionResult permission) {
                        if (permission.granted) {
                            app.gesture.ScanCodeHelper.createModel((MainActivity) getActivity())
                                    .setStyle(1002)
                                    .setPlayAudio(true).buidler().startScanActivity(ScanActivity.class);
                        } else {
                            //获取系统相机权限被拒绝
                            DialogHelper.showHtmlDialog(getActivity(), "获取系统相机权限被拒绝", "", "取消", "去设置", true, new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {
                                    PermissionResult.openAppSettings(getActivity());
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

                break;

            case R.id.tv_location:
                NewLocationActivity.launch(getActivity());
                break;

            case R.id.tv_meassage:
                // Guests are redirected to log in first. Logged-in users go through the native
                // switch check.
                if (checkLoginOrRedirect()) {
                    // Ids are 0 here; the "messageListIsNA_Android" tag routes to the message
                    // screen in openBySwitch.
                    presenter.checkNativeSwitch(0, 0, "messageListIsNA_Android");
                }
                break;

            case R.id.image_home_vp:
                // The index chooses the platform entry read from dataById in onPlatformClick.
                onPlatformClick(0);
                break;

            case R.id.image_home_vp1:
                onPlatformClick(1);
                break;

            case R.id.image_home_VP2:
                onPlatformClick(2);
                break;

            case R.id.image_home_VP3:
                onPlatformClick(3);
                break;

            case R.id.ivVoice:
                SmallVideoNewActivity.launch(getActivity());
                break;

            case R.id.bt_market_list_more:
                ((MainActivity) getActivity()).switchToTab(2);
                // Same tab-2 and live-list sequence as the courses_live button.
                handler.sendEmptyMessageDelayed(1, 10);
                break;

            case R.id.home_platform_layout:
                ((MainActivity) getActivity()).switchToTabSilently(3);
                break;

            case R.id.home_cloud_school_recycler_layout:
                CommWebActivity.startWithTitle(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "study?active=2", 4, "周边商城", BridgeSwitches.ENABLED);
                break;

            case R.id.home_college_service_more:
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "collegeService", 24, BridgeSwitches.ENABLED);
                break;
        }
    }

    /**
     * If dataById is null or has no platform at position, the exception is caught and the tap does
     * nothing. Login-gated entries go through openAssociationIfBranchAdmin and come back to openPlatformPage
     * through showAssociation.
     */
    public final void onPlatformClick(int position) {
        try {
            // The index points into dataById's platform list. A missing entry throws, and the
            // catch below swallows it.
            boolean needLogin = dataById.dataDto.data.platform.get(position).needLogin;
            if (needLogin) {
                if (checkLoginOrRedirect()) {
                    presenter.openAssociationIfBranchAdmin(dataById.dataDto.data.platform.get(position), "platformBean", position);
                }
            } else {
                openPlatformPage(position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void openPlatformPage(int position) {
        // A title containing "云学堂" opens the entry's own url with the auto-register flag and the
        // current token appended. Other entries are treated as paths under the H5 base.
        if (dataById.dataDto.data.platform.get(position).title.contains("云学堂")) {
            CommWebActivity.startWithTitle(getActivity(), dataById.dataDto.data.platform.get(position).url + "?isAutoRegister=1&token=" + NetUtil.getToken(), 47, dataById.dataDto.data.platform.get(position).title, BridgeSwitches.ENABLED);
            EventTracker.trackMarketingClick("推广位", dataById.dataDto.data.platform.get(position).title, position + 1 + "");
        } else {
            String url = AppHuanJingFactory.getCurrentModel().getH5Url() + dataById.dataDto.data.platform.get(position).url;
            CommWebActivity.startWithTitle(getActivity(), url, 47, dataById.dataDto.data.platform.get(position).title, BridgeSwitches.ENABLED);
            EventTracker.trackMarketingClick("推广位", dataById.dataDto.data.platform.get(position).title, position + 1 + "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, a logged-in user's count is reloaded. For a
        // guest the badge is hidden and a LogoutEvent with action 1 is posted.
        if (!hidden) {//!hidden是显示
            if (isLoggedIn()) {
                presenter.loadUnreadMessageCount();
            } else {
                tvMeassageCount.setVisibility(View.GONE);
                LogoutEvent logoutEvent = new LogoutEvent();
                logoutEvent.setAction(1);
                org.greenrobot.eventbus.EventBus.getDefault().post(logoutEvent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onFragmentCreated, which creates handler. While "is_first_run" is true, every
        // resume queues message 4 again, replacing any still pending.
        Boolean isFirstRun = PrefsCache.getInstance().getBoolean("is_first_run", false);
        if (isFirstRun) {
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, 500);
        }
        if (isLoggedIn()) {
            presenter.loadUnreadMessageCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onFragmentCreated, so the next view creation can
        // register again.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread subscribers. They update the location label, reload the unread count, re-run the
     * identity check, and close the second floor.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveLocationEvent(SaveLocationEvent event) {
        tvLocation.setText(event.getName());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeassageEvent(MeassageEvent event) {
        presenter.loadUnreadMessageCount();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFathersDayEvent(FathersDayEvent event) {
        presenter.loadLoginIdentity();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseHomeTwoLevelEvent(CloseHomeTwoLevelEvent event) {
        header.finishTwoLevel();
    }


    @Override
    public void onLoginIdentity(String code) {
        // The first-run dialog is triggered only when the code is "-2" and the promo period is
        // active.
        if (DateUtils2.isInPromoPeriod()) {
            if ("-2".equals(code)) {
                showFirstRunDialog();
            }
        }
    }

    @Override
    public void showAssociation(boolean isNeedRedirect, HomeDataByIdBean.DataDtoBean.DataBean.AssociationBean bean, String tag, int position) {
        // When isNeedRedirect is false, every activity is finished through finishAll. Otherwise
        // the tag chooses the association page, the industry page, or openPlatformPage.
        if (isNeedRedirect) {
            if (tag.equals("associationBean")) {
                CommWebActivity.startWithTitle(getActivity(), bean.url, 18, "合作协会介绍", BridgeSwitches.ENABLED);
                EventTracker.trackMarketingClick("卡片", bean.title, position + 1 + "");
            } else if (tag.equals("industryBean")) {
                // The title comes from a string array at the given position, so the array needs
                // more than position entries.
                CommWebActivity.startWithTitle(getActivity(), bean.url, 29,
                        getResources().getStringArray(R.array.home_special_topic_list)[position], BridgeSwitches.ENABLED);
                EventTracker.trackMarketingClick("金刚区", bean.title, position + 1 + "");
            } else if (tag.equals("platformBean")) {
                openPlatformPage(position);
            }
        } else {
            ActivityUtils.finishAll(getActivity());
        }
    }

    public final void showFirstRunDialog() {
        // The dialog and claimCoupon run only inside the promo period; outside it the call
        // does nothing and "is_first_run" stays set.
        boolean isInPromoPeriod = DateUtils2.isInPromoPeriod();
        if (isInPromoPeriod) {
            // The coupon is claimed when the dialog is shown, not when a button is pressed.
            presenter.claimCoupon();
            DialogHelper.showStyledDialog(getActivity(), R.mipmap.poster_dailog_notitle, R.drawable.bg_source_code_down, getResources().getColor(R.color.white), "立即使用", new DialogHelper.ConfirmListener() {

                @Override
                public void onConfirm() {
                    // Both buttons clear "is_first_run", which stops onResume from queuing this
                    // dialog again. Only onCancel also opens the activity page.
                    PrefsCache.getInstance().setBooleanApply("is_first_run", false);

                }

                @Override
                public void onCancel() {
                    PrefsCache.getInstance().setBooleanApply("is_first_run", false);
                    String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "619-Activity";

                    FatherDayWebActivity.startFatherDayWebActivity(getActivity(), url, 46, "", BridgeSwitches.ENABLED);
                }

            });
        }
    }


}
