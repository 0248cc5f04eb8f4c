/*
 * Runs a course tab with a promo banner, a three-column category picker and a paged course list
 * that can be sorted and switched between list and grid. initFragment builds the adapters and asks
 * the TalentPresenter for banner and categories. The presenter answers through the CategoryView
 * callbacks: showCategories turns the host activity's page name into a category code and starts
 * the first list load. Category picks, sort buttons, pull-to-refresh and CourseFilterEvent posts
 * each update the shared courseTypeCode or sortType and call loadCourses. showCourseList and
 * onGetFailed then read the isRefresh and pageNo values that call left behind.
 */
package com.teltevex.vep.module.course;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.stx.xhb.xbanner.XBanner;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.GoodsCategoryBean;
import com.teltevex.vep.bean.GoodsCategoryChildrenBean;
import com.teltevex.vep.bean.TalentBannerBean;
import com.teltevex.vep.bean.event.CourseFilterEvent;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.course.adapter.CourseListAdapter;
import app.course.adapter.GoodsCategoryAdapter;
import app.course.adapter.GoodsChildrenAdapter;
import app.course.adapter.GoodsGrandsonAdapter;
import app.presenter.TalentPresenter;
import app.course.view.CategoryView;
import app.webview.bridge.BridgeSwitches;
import app.storage.PrefsCache;
import app.util.ActivityUtils;
import app.util.ChatLauncher;
import app.util.LogUtils;
import app.util.NullStrings;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.loader.ImageLoaders;

import lib.mvp.base.BaseMvpFragment;
import ui.common.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CategoryView, so every presenter result (banner, categories, course pages, detail
 * routing, failures) comes back through the overriding methods below on this fragment.
 */
@SensorsDataFragmentTitle(title = "课程标签")
public class TabCourseFragment extends BaseMvpFragment<TalentPresenter> implements CategoryView {
    /**
     * Tag passed to presenter.checkNativeSwitch and matched again in showCourseItem; only replies
     * carrying this tag open a course detail.
     */
    private static final String SOURCE_PARAM = "courseGoodsDetailIsNA_Android";
    @BindView(R.id.btn_course_screen)
    LinearLayout mScreenLl;
    @BindView(R.id.btn_course_all)
    TextView mAllTv;
    @BindView(R.id.btn_course_synthesize)
    TextView mSynthesizeTv;
    @BindView(R.id.btn_course_last)
    TextView mLastTv;
    @BindView(R.id.course_category_area)
    LinearLayout mCategoryArea;
    @BindView(R.id.course_list_refresh)
    SwipeRefreshLayout mCourseListRefresh;
    @BindView(R.id.course_list_rv)
    RecyclerView mCourseListRv;
    @BindView(R.id.banner_course)
    XBanner mBanner;
    @BindView(R.id.list_empty_view)
    LinearLayout mListEmptyView;
    @BindView(R.id.btn_list_arrangement)
    ImageView mListArrangementIv;
    @BindView(R.id.course_category_rv1)
    RecyclerView mCourseCategoryRv1;
    @BindView(R.id.course_category_rv2)
    RecyclerView mCourseCategoryRv2;
    @BindView(R.id.course_category_rv3)
    RecyclerView mCourseCategoryRv3;

    /**
     * Toggled rather than assigned at every open or close path, then handed to
     * updateCategoryIndicator, so it has to stay in step with the area's real visibility.
     */
    private boolean isCategoryAreaVisible = false;   //分类展开区域是否展开
    private boolean isListLayout = true;    //是否是列表布局
    /**
     * Mode of the most recent loadCourses call; the response handlers read it back to choose
     * between replacing the list and appending to it.
     */
    private boolean isRefresh;    //是否是下拉加载
    private CourseListAdapter courseAdapter;
    private GoodsCategoryAdapter categoryAdapter;   //课程二级分类
    private GoodsChildrenAdapter childCategoryAdapter;  //课程三级分类
    private GoodsGrandsonAdapter grandsonCategoryAdapter;  //课程四级分类

    /**
     * One-based page counter. A refresh resets it to 1, a load-more adds one and a failed
     * load-more takes one back. Example: pages 1 and 2 shown, load-more asks for 3, fails, pageNo
     * returns to 2, and the next load-more asks for 3 again.
     */
    private int pageNo = 1;
    private String categoryName;
    /**
     * Sent as saasCategoryCode with every list request; empty when no category filter has been
     * resolved.
     */
    private String courseTypeCode = "";
    /**
     * "-1" for the 综合 order and "2" for the 最新 order, as set by switchSortType.
     */
    private String sortType = "-1";   //排序方式
    /**
     * Top-level categories as delivered, without the 全部 row that the level-1 adapter shows, so an
     * index here is one less than the matching adapter position.
     */
    private List<GoodsCategoryBean> categoryList = new ArrayList<>();


    public TabCourseFragment() {
    }

    /**
     * Takes no arguments; the category to preselect is read from MainActivity in initViews
     * instead.
     */
    public static TabCourseFragment newInstance() {
        TabCourseFragment fragment = new TabCourseFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_course;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LogUtils.logInfo("=============initViews==============");

        // The guard keeps a repeat initViews from registering twice, which EventBus rejects with
        // an exception; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Casting assumes the host is MainActivity. The page name is read once here and is used
        // later by showCategories.
        categoryName = ((MainActivity) getActivity()).getPageName();
        LogUtils.logInfo("mCourseCategoryName=============================" + categoryName);
    }

    /**
     * 初始化列表监听器
     */
    private void initAdapterListeners() {

        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The presenter decides between the native and web detail page and replies through
                // showCourseItem.
                CourseListBean.CourseItemBean item = (CourseListBean.CourseItemBean) adapter.getData().get(position);
                // 单击课程列表跳转
                presenter.checkNativeSwitch(item, SOURCE_PARAM);
            }
        });

        courseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseListBean.CourseItemBean item = (CourseListBean.CourseItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The image case falls through to the title case, so both open the native
                    // detail directly without the presenter's switch check.
                    case R.id.course_list_img:
                        //点击课程图，查看详情
                    case R.id.course_list_title:
                        //点击课程标题，查看详情
                        CourseDetailActivity.launch(getActivity(), item.getId() + "", item.getBranchId() + "");
                        break;
                    case R.id.course_list_intro:
                        // 点击咨询老师
                        if (checkLogin()) {
                            ChatLauncher.startChat(getString(R.string.title_consultant));
                        }
                        break;

                }
            }
        });

        courseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false makes loadCourses increment pageNo and makes showCourseList
                // append.
                loadCourses(false);
            }
        });

    }

    /**
     * 改变箭头
     */
    private void updateCategoryIndicator(boolean isCategoryAreaVisible) {

        Drawable drawable;

        // The parameter shadows the field; callers pass the field right after flipping it. Opening
        // shows the area, turns off pull-to-refresh and shows the host's bottom mask, and closing
        // reverses all three.
        if (isCategoryAreaVisible) {
            //向上箭头
            drawable = getResources().getDrawable(R.drawable.filter_list_arrow_up);
            //控制分类区域
            mCategoryArea.setVisibility(View.VISIBLE);
            //禁止嵌套滑动
            mCategoryArea.setNestedScrollingEnabled(false);
            mCourseListRefresh.setEnabled(false);
            //显示遮罩层
            ((MainActivity) getActivity()).setBottomMaskVisibility(View.VISIBLE);
        } else {
            //向下箭头
            drawable = getResources().getDrawable(R.drawable.filter_list_arrow_down);
            //控制分类区域
            mCategoryArea.setVisibility(View.GONE);
            //恢复嵌套滑动
            mCategoryArea.setNestedScrollingEnabled(true);
            mCourseListRefresh.setEnabled(true);
            //隐藏遮罩层
            ((MainActivity) getActivity()).setBottomMaskVisibility(View.GONE);
        }

        //调整图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's existing bounds, which is why they are
        // set just above; the arrow is placed to the right of the category label.
        mAllTv.setCompoundDrawables(null, null, drawable, null);

    }

    /**
     * 改变排列方式
     */
    private void updateListArrangementIcon(boolean isListLayout) {
        // Keeps the toolbar icon matching the layout that setupListLayout builds for the same
        // flag.
        if (isListLayout) {
            mListArrangementIv.setImageResource(R.drawable.icon_list_layout);
        } else {
            mListArrangementIv.setImageResource(R.drawable.icon_grid_layout);
        }
    }

    /**
     * 按排序方式加载
     */
    private void switchSortType(int i) {
        // Only 1 and 2 change the order and highlight; any other value leaves both untouched but
        // still reloads from page 1.
        if (i == 1) {
            //综合
            mSynthesizeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            mLastTv.setTextColor(getResources().getColor(R.color.text_3));
            sortType = "-1";
        } else if (i == 2) {
            //最新
            mSynthesizeTv.setTextColor(getResources().getColor(R.color.text_3));
            mLastTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            sortType = "2";
        }
        loadCourses(true);
    }

    @Override
    public void initFragment() {
        LogUtils.logInfo("=============TabCourseFragment==============");
        // Order matters. setupListLayout creates courseAdapter before initAdapterListeners uses
        // it. initCategoryLists creates the category adapters before loadBannerAndCategories's results reach
        // showCategories.
        setupListLayout(true);
        initAdapterListeners();
        initCategoryLists();
        initListeners();
        loadBannerAndCategories();
        initBanner();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // 下拉刷新监听器
        mCourseListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    // A pull-down always restarts the list from page 1.
                    loadCourses(true);
                }
            }
        });

        ((MainActivity) getActivity()).setOnClickListener(new MainActivity.OnMainMaskClickListener() {
            @Override
            public void onClick() {
                // The bottom mask is made visible by updateCategoryIndicator while the area is
                // open; tapping it flips the flag and closes the area.
                isCategoryAreaVisible = !isCategoryAreaVisible;
                updateCategoryIndicator(isCategoryAreaVisible);
            }
        });
    }

    /**
     * 切换排列显示
     */
    private void setupListLayout(boolean isListLayout) {
        // Builds a new adapter with no data each time, so its click and load-more listeners must
        // be attached again and the list reloaded. onButtonClick does both after a layout switch.
        // Grid mode uses two columns.
        int layout = isListLayout ? R.layout.item_course_list : R.layout.item_course_list2;
        courseAdapter = new CourseListAdapter(getContext(), layout, null, isListLayout);
        if (isListLayout) {
            mCourseListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            mCourseListRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        mCourseListRv.setAdapter(courseAdapter);

    }


    /**
     * 初始化分类列表
     */
    private void initCategoryLists() {

        // Level-1 list. Its data always starts with the 全部 row added by prependAllCategory.
        categoryAdapter = new GoodsCategoryAdapter(null);
        mCourseCategoryRv1.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mCourseCategoryRv1.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row is marked selected before its children are checked.
                categoryAdapter.setSelectedPosition(position);
                GoodsCategoryBean categoryItem = (GoodsCategoryBean) adapter.getData().get(position);
                if (categoryItem != null) {
                    // A row with children fills level 2 (with a leading 全部 row) and empties level
                    // 3 while the area stays open. A row without children is a final choice: the
                    // area closes, the label and filter are set, lower levels are cleared, and
                    // page 1 is requested.
                    if ((categoryItem.getChildren() != null) && categoryItem.getChildren().size() > 0) {
                        List<GoodsCategoryChildrenBean> childrenBeans = prependAllChild(categoryItem.getChildren(), categoryItem.getCode(), categoryItem.getName());
                        childCategoryAdapter.setList(childrenBeans);
                        grandsonCategoryAdapter.setList(null);
                    } else {
                        //将分类区域隐藏
                        isCategoryAreaVisible = !isCategoryAreaVisible;
                        updateCategoryIndicator(isCategoryAreaVisible);
                        String code = categoryItem.getCode();
                        String name = categoryItem.getName();
                        if (!NullStrings.isNullString(name)) {
                            mAllTv.setText(name);
                        }
                        // Codes that NullStrings counts as missing become an empty filter.
                        if (!NullStrings.isNullString(code)) {
                            courseTypeCode = code;
                        } else {
                            courseTypeCode = "";
                        }
                        //清除二三四级分类选中状态
                        childCategoryAdapter.clearSelection();
                        childCategoryAdapter.setList(null);
                        grandsonCategoryAdapter.clearSelection();
                        grandsonCategoryAdapter.setList(null);
                        loadCourses(true);

                    }
                }
            }
        });

        childCategoryAdapter = new GoodsChildrenAdapter(null);
        mCourseCategoryRv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseCategoryRv2.setAdapter(childCategoryAdapter);
        childCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Level-2 selection. It does not touch level 1's highlighted row.
                childCategoryAdapter.setSelectedPosition(position);
                GoodsCategoryChildrenBean categoryItem = (GoodsCategoryChildrenBean) adapter.getData().get(position);
                if (categoryItem != null) {
                    // Children fill level 3 behind a 全部 row; otherwise the tap is a final choice,
                    // as at level 1.
                    if ((categoryItem.getChildren() != null) && categoryItem.getChildren().size() > 0) {
                        List<GoodsCategoryChildrenBean> grandsonBeans = prependAllGrandson(categoryItem.getChildren(), categoryItem.getCode(), categoryItem.getName());
                        grandsonCategoryAdapter.setList(grandsonBeans);
                    } else {
                        //将分类区域隐藏
                        isCategoryAreaVisible = !isCategoryAreaVisible;
                        updateCategoryIndicator(isCategoryAreaVisible);
                        String code = categoryItem.getCode();
                        String name = categoryItem.getName();
                        String parentName = categoryItem.getParentName();
                        if (!NullStrings.isNullString(name)) {
                            // The 全部 row shows its parent's name. Its code is the parent's, taken
                            // from prependAllChild, so choosing it filters by the whole parent.
                            // Example: tapping 全部 under a parent named 设计 labels the button 设计 and
                            // sends 设计's code.
                            if ("全部".equals(name)) {
                                mAllTv.setText(parentName);
                            } else {
                                mAllTv.setText(name);
                            }
                        }
                        // Unlike level 1, the code is stored as it is, with no empty-string
                        // substitute.
                        courseTypeCode = code;

                        loadCourses(true);

                    }
                }
            }
        });

        grandsonCategoryAdapter = new GoodsGrandsonAdapter(null);
        mCourseCategoryRv3.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseCategoryRv3.setAdapter(grandsonCategoryAdapter);
        // Level 3 has no deeper list, so every tap here is a final choice that closes the area and
        // reloads.
        grandsonCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                grandsonCategoryAdapter.setSelectedPosition(position);
                GoodsCategoryChildrenBean categoryItem = (GoodsCategoryChildrenBean) adapter.getData().get(position);
                if (categoryItem != null) {

                    //将分类区域隐藏
                    isCategoryAreaVisible = !isCategoryAreaVisible;
                    updateCategoryIndicator(isCategoryAreaVisible);
                    String code = categoryItem.getCode();
                    String name = categoryItem.getName();
                    String parentName = categoryItem.getParentName();
                    if (!NullStrings.isNullString(name)) {
                        if ("全部".equals(name)) {
                            mAllTv.setText(parentName);
                        } else {
                            mAllTv.setText(name);
                        }
                    }
                    courseTypeCode = code;
                    loadCourses(true);
                }
            }
        });
    }


    @Override
    public TalentPresenter createPresenter() {
        return new TalentPresenter(this);
    }

    /**
     * 加载数据
     */
    private void loadBannerAndCategories() {
        // Two separate requests; their results arrive through showTalentBanner and showCategories.
        presenter.loadBanner();
        presenter.loadCategories();
    }

    /**
     * 是否已登录 true：已登录 false：未登录
     */
    public boolean isLoggedIn() {
        String path = PrefsCache.getInstance().getString("token");
        // Counts as logged in only when the cached "token", NetUtil's branch and NetUtil's actor
        // are all non-empty; any empty value gives false.
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(NetUtil.getBranch()) && !TextUtils.isEmpty(NetUtil.getActor());
    }

    /**
     * 检查登录
     *
     * @return 如果返回true：说明已登录 如果返回false：说明未登录
     */
    public boolean checkLogin() {
        if (isLoggedIn()) {
            return true;
        }
        // 跳转登录
        ActivityUtils.toLogin(getActivity());
        // A false result has already opened the login screen, so callers only need to skip their
        // action.
        return false;
    }

    @Override
    public void showCategories(List<GoodsCategoryBean> categoryItems) {
        // The list is kept raw for later name lookups from CourseFilterEvent.
        categoryList = categoryItems;
        // Null or empty input gives the adapter an empty list with no 全部 row.
        categoryAdapter.setList(prependAllCategory(categoryItems));
        // findCategoryCode also highlights the matching top-level row. If nothing matches, the
        // label falls back to 全部 and row 0 is highlighted, and the list loads with an empty
        // filter.
        courseTypeCode = findCategoryCode(categoryName, categoryList);
        LogUtils.logInfo("mCourseType===================" + courseTypeCode);
        if (!NullStrings.isNullString(courseTypeCode)) {
            mAllTv.setText(categoryName);
        } else {
            mAllTv.setText("全部");
            categoryAdapter.setSelectedPosition(0);
        }
        //加载课程
        loadCourses(true);

    }

    /**
     * 加载课程列表
     */
    public void loadCourses(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Example: after pages 1 to 3, a refresh requests page 1 and a load-more requests page 4.
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        Map<String, Object> map = new HashMap<>();
        // Both filters are sent with every request; the page number goes as a separate string
        // argument.
        map.put("saasCategoryCode", courseTypeCode);
        map.put("sortType", sortType);
        presenter.loadCourseList(map, pageNo + "");
    }


    @Override
    public void showCourseList(CourseListBean courseListBean) {

        List<CourseListBean.CourseItemBean> itemBeanList = courseListBean.getList();

        // Keeps the adapter from firing load-more on its own when the first page does not fill the
        // screen.
        courseAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        if (isRefresh) {
            mCourseListRefresh.setRefreshing(false);  //隐藏系统下拉加载的圆圈
            // An empty refresh hides the list and shows the empty view, leaving the adapter's
            // previous data in place but out of sight.
            if (courseListBean.getList() == null || courseListBean.getList().size() <= 0) {
                mListEmptyView.setVisibility(View.VISIBLE);
                mCourseListRv.setVisibility(View.GONE);
            } else {
                mListEmptyView.setVisibility(View.GONE);
                mCourseListRv.setVisibility(View.VISIBLE);
                courseAdapter.setList(itemBeanList);
            }
        } else {
            // A load-more appends without touching the empty view.
            courseAdapter.addData(itemBeanList);
        }

        // loadMoreEnd stops further load-more calls; loadMoreComplete lets the next scroll to the
        // end trigger loadCourses(false).
        if (courseListBean.isIsLastPage()) { //判断数据是否已经最后页
            courseAdapter.getLoadMoreModule().loadMoreEnd();//数据全部加载完毕
        } else {
            courseAdapter.getLoadMoreModule().loadMoreComplete();//获取更多
        }


        // Success dismisses the dialog here; onGetFailed does the same on failure.
        hideLoading();

        //清除标签跳转标识
        ((MainActivity) getActivity()).setPageName("");

    }

    @Override
    public void showTalentBanner(TalentBannerBean bannerBean) {
        // A banner with no items leaves the banner as it was, showing its placeholder until data
        // arrives.
        if (bannerBean != null && bannerBean.data.size() > 0) {
            mBanner.setAutoPlayAble(true);
            mBanner.setBannerData(bannerBean.data);
        }
    }

    @Override
    public void showCourseItem(CourseListBean.CourseItemBean item, Boolean isNative, String source) {
        // Only replies tagged with SOURCE_PARAM are acted on; any other source is ignored.
        switch (source) {
            case SOURCE_PARAM:
                //是否原生详情页
                if (isNative) {
                    CourseDetailActivity.launch(getActivity(), item.getId() + "", item.getBranchId() + "");
                } else {
                    // The web detail URL is built from the current environment's H5 base plus the
                    // goods id; the other query values are fixed.
                    String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + item.getId() + "&backName=1&goodsKind=" + "1&visit_referrer=home";
                    CommWebActivity.start(getActivity(), url, 26);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onGetFailed(String msg) {
        hideLoading();
        ToastUtils.show(msg);
        // A failed refresh stops the spinner and shows the empty view. A failed load-more restores
        // pageNo so that the retry asks for the same page, and marks the load-more footer as
        // failed.
        if (isRefresh) {
            mCourseListRefresh.setRefreshing(false);
            mCourseListRv.setVisibility(View.GONE);
            mListEmptyView.setVisibility(View.VISIBLE);
        } else {
            pageNo--;
            courseAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @OnClick({R.id.btn_course_screen, R.id.btn_course_all, R.id.btn_course_synthesize, R.id.btn_course_last, R.id.btn_list_arrangement})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.iv_category_area_cancel:
            case R.id.tv_all:
                //展开或收起分类区域
                isCategoryAreaVisible = !isCategoryAreaVisible;
                updateCategoryIndicator(isCategoryAreaVisible);
                break;
            case R.id.tv_synthesize:
                //综合排列
                switchSortType(1);
                break;
            case R.id.tv_last:
                //最新排列
                switchSortType(2);
                break;
            case R.id.iv_list_arrangement:
                //切换列表排列方式
                isListLayout = !isListLayout;
                updateListArrangementIcon(isListLayout);
                setupListLayout(isListLayout);
                initAdapterListeners();
                loadCourses(true);
                break;
        }
    }

    /**
     * 根据分类添加全部二三四级状态
     */
    private List<GoodsCategoryChildrenBean> prependAllChild(List<GoodsCategoryChildrenBean> childrenBeanList, String code, String parentName) {
        // Returns a new list, leaving the input as it is. Null or empty input gives an empty list
        // with no 全部 row. Example: parent code C with children [A, B] gives [全部 (code C, parent
        // name), A, B].
        List<GoodsCategoryChildrenBean> childrenBeans = new ArrayList<>();
        if (childrenBeanList == null || childrenBeanList.size() == 0) {
            return childrenBeans;
        }
        GoodsCategoryChildrenBean allBean = new GoodsCategoryChildrenBean();
        allBean.setName("全部");
        allBean.setParentName(parentName);
        allBean.setChildren(null);
        allBean.setCode(code);
        childrenBeans.add(allBean);
        childrenBeans.addAll(childrenBeanList);
        return childrenBeans;
    }

    /**
     * 根据分类添加全部二三四级状态
     */
    private List<GoodsCategoryChildrenBean> prependAllGrandson(List<GoodsCategoryChildrenBean> grandsonBeanList, String code, String parentName) {
        // Same shape as prependAllChild but leaves the 全部 row's children unset; the level-3 click
        // handler never reads children.
        List<GoodsCategoryChildrenBean> grandsonBeans = new ArrayList<>();
        if (grandsonBeanList == null || grandsonBeanList.size() == 0) {
            return grandsonBeans;
        }
        GoodsCategoryChildrenBean allBean = new GoodsCategoryChildrenBean();
        allBean.setName("全部");
        allBean.setParentName(parentName);
        allBean.setCode(code);
        grandsonBeans.add(allBean);
        grandsonBeans.addAll(grandsonBeanList);
        return grandsonBeans;
    }

    /**
     * 根据分类添加全部一级状态
     */
    private List<GoodsCategoryBean> prependAllCategory(List<GoodsCategoryBean> categoryItems) {
        // The top-level 全部 row has a null code. Because it sits at position 0, every real category
        // shifts down one position in the adapter, which findCategoryCode accounts for.
        List<GoodsCategoryBean> grandsonBeans = new ArrayList<>();
        if (categoryItems == null || categoryItems.size() == 0) {
            return grandsonBeans;
        }
        GoodsCategoryBean allBean = new GoodsCategoryBean();
        allBean.setName("全部");
        allBean.setChildren(null);
        allBean.setCode(null);
        grandsonBeans.add(allBean);
        grandsonBeans.addAll(categoryItems);
        return grandsonBeans;
    }

    /**
     * 根据分类名称获取code
     */
    public String findCategoryCode(String categoryName, List<GoodsCategoryBean> categoryBeanList) {

        // A missing name, a null list and an empty list all give "".
        if (NullStrings.isNullString(categoryName)) {
            return "";
        }

        if (categoryBeanList == null) {
            return "";
        }

        if (categoryBeanList.size() == 0) {
            return "";
        }

        String code = "";
        List<GoodsCategoryChildrenBean> children;
        List<GoodsCategoryChildrenBean> grandson;
        List<GoodsCategoryBean> category = new ArrayList<>();
        List<GoodsCategoryChildrenBean> child = new ArrayList<>();
        // Searches all three levels with no early exit, so a later match overwrites an earlier
        // one. A top-level match skips that item's children. Only top-level matches move the
        // adapter highlight. Example: if level-2 child of item 0 and top item 3 share the name,
        // item 3's code is returned and adapter row 4 is highlighted.
        for (int i = 0; i < categoryBeanList.size(); i++) {
            if (categoryBeanList.get(i).getName() != null && categoryBeanList.get(i).getName().equals(categoryName)) {
                code = categoryBeanList.get(i).getCode();
                // The i + 1 offset skips the 全部 row at adapter position 0.
                categoryAdapter.setSelectedPosition(i + 1);
            } else {
                //二级
                children = categoryBeanList.get(i).getChildren();
                if (children == null || children.size() <= 0) continue;
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName() != null && children.get(j).getName().equals(categoryName)) {
                        code = children.get(j).getCode();
                    } else {
                        //三级
                        grandson = children.get(j).getChildren();
                        if (grandson == null || grandson.size() <= 0) continue;
                        for (int k = 0; k < grandson.size(); k++) {
                            if (grandson.get(k).getName() != null && grandson.get(k).getName().equals(categoryName)) {
                                code = grandson.get(k).getCode();
                            }
                        }
                    }
                }
            }
        }

        // Stays "" when no name matches, which callers treat as no category.
        return code;
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                TalentBannerBean.DataBean item = (TalentBannerBean.DataBean) model;
                // Links containing "goodsDetail" (including absolute http ones) and those
                // containing "entityGoodsDetail" open the same way, without a title. Other
                // absolute links open with the banner title, and anything else is treated as
                // relative.
                if (item != null && !TextUtils.isEmpty(item.link)) {
                    // 按链接类型打开网页，相对路径拼接H5地址
                    if (item.link.contains("entityGoodsDetail")) {
                        CommWebActivity.startWithHardwareBack(getActivity(), item.link, 0, BridgeSwitches.ENABLED);
                    } else if (item.link.contains("goodsDetail")) {
                        CommWebActivity.startWithHardwareBack(getActivity(), item.link, 0, BridgeSwitches.ENABLED);
                    } else if (item.link.contains("http")) {
                        CommWebActivity.startWithTitle(getActivity(), item.link, 0, item.title, BridgeSwitches.ENABLED);
                    } else {
                        // Relative links have a leading slash removed and are appended to the H5
                        // base, so "/page/x" becomes base + "page/x". Only a slash at the very
                        // start is removed.
                        String url = AppHuanJingFactory.getCurrentModel().getH5Url() + item.link.replaceFirst("^/", "");
                        CommWebActivity.startWithTitle(getActivity(), url, 0, item.title, BridgeSwitches.ENABLED);

                    }

                }
            }
        });

        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                TalentBannerBean.DataBean item = (TalentBannerBean.DataBean) model;
                // fileType "1" uses blockUrl and "2" uses videoCoverUrl; any other or missing type
                // passes an empty URL to the loader.
                String fileType = item.fileType;
                String coverUrl = "";
                if (!NullStrings.isNullString(fileType)) {
                    if ("1".equals(fileType)) {
                        coverUrl = item.blockUrl;
                    } else if ("2".equals(fileType)) {
                        coverUrl = item.videoCoverUrl;
                    }
                }
                ImageLoaders.getInstance().loadRoundImage(getActivity(), coverUrl,
                        (ImageView) view, 8, R.drawable.placeholder_img);
            }
        });
        // Shown until showTalentBanner supplies data.
        mBanner.setBannerPlaceholderImg(R.drawable.placeholder_img, ImageView.ScaleType.CENTER_CROP);
    }


    /**
     * 课程筛选事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFilterEvent(CourseFilterEvent event) {
        // Resolved the same way as in showCategories. If categories have not arrived yet,
        // categoryList is empty, so the code is "", the label becomes 全部, and the list reloads
        // with no filter.
        if (event != null) {
            if (NullStrings.isNullString(event.getName())) {
                return;
            }
            LogUtils.logInfo("=============event.getName()==============" + event.getName());
            courseTypeCode = findCategoryCode(event.getName(), categoryList);
            LogUtils.logInfo("mCourseType===================" + courseTypeCode);
            if (!NullStrings.isNullString(courseTypeCode)) {
                mAllTv.setText(event.getName());
            } else {
                mAllTv.setText("全部");
                categoryAdapter.setSelectedPosition(0);
            }
            loadCourses(true);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
