/*
 * Shows a paged list of training goods that can be sorted and filtered by tag, and opens web pages
 * for a goods item, its branch station or customer service. Sort tabs, the tag grid,
 * pull-to-refresh and load-more all go through loadData, which sets pageNum and the refreshing
 * flag and then asks the presenter for a page. The presenter answers through showGoodsList or
 * showGoodsError, which read that same refreshing flag to decide whether to replace or append. The
 * tag dropdown's state lives in filterOpen and is closed by collapseFilter from several paths,
 * including an EventBus event, and filterMask must be supplied through setFilterMask before the
 * dropdown is first opened.
 */
package com.teltevex.vep.module.study;

import app.webview.bridge.BridgeSwitches;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.teltevex.vep.R;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyTrainingGoodsBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.event.CancelStuyDialogEvent;
import com.teltevex.vep.module.web.CommWebActivity;

import com.teltevex.vep.api.AppHuanJingFactory;
import lib.mvp.base.BaseMvpFragment;
import shared.mobile.client.ui.study.adapter.GoodsListAdapter;
import app.main.common.module.study.adapter.TagAdapter;
import shared.mobile.client.ui.study.presenter.TrainingCoursePresenter;
import shared.mobile.client.ui.study.view.TrainingCourseView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCourseFragment extends BaseMvpFragment<TrainingCoursePresenter> implements TrainingCourseView {

    @BindView(R.id.customer_list)
    public RecyclerView customerList;
    @BindView(R.id.customer_list_refresh)
    public SwipeRefreshLayout customerListRefresh;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    public GoodsListAdapter adapter;
    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;
    @BindView(R.id.tv_sales_volume)
    public TextView tvSalesVolume;
    @BindView(R.id.tv_popularity)
    public TextView tvPopularity;
    @BindView(R.id.tv_all_type)
    public TextView tvAllType;
    @BindView(R.id.select_layout)
    public LinearLayout selectLayout;
    @BindView(R.id.filter_list_view)
    public RecyclerView filterListView;
    @BindView(R.id.filter_list_container)
    public LinearLayout filterListContainer;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;

    /**
     * Page requested most recently, counted from 1; loadData resets it to 1 or increments it, and
     * showGoodsError steps it back after a failed load-more so the retry asks for the same page.
     */
    public int pageNum=1;
    /**
     * Sort code sent as a string: 1 is set by the sales-volume tab (the starting value) and 2 by
     * the popularity tab.
     */
    public int sortType=1;

    /**
     * True when the latest request was a first-page reload and false for a load-more; the response
     * handlers use it to choose between replacing the list and appending to it.
     */
    public boolean refreshing;

    /**
     * Overlay view supplied from outside through setFilterMask, shown and hidden together with the
     * tag list container.
     */
    public View filterMask;
    public boolean filterOpen = false;

    public TagAdapter filterAdapter;

    /**
     * ucode of the chosen tag, sent as the only element of interestingCodeList; it stays empty
     * until a tag is picked.
     */
    public String interestingCode="";

    /**
     * Last tag tapped in the grid; collapseFilter copies its name onto tvAllType.
     */
    public TagListBean.ListBean selectedTag;

    public static TrainingCourseFragment newInstance() {
        return new TrainingCourseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_course;
    }

    @Override
    public TrainingCoursePresenter createPresenter() {
        return new TrainingCoursePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadData(true);
        adapter = new GoodsListAdapter(getContext(), null);
        customerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Casts the row's data to a goods entry and opens its detail page under the
                // current environment's H5 base URL with request code 26, e.g. id 42 gives
                // "<h5Url>goodsDetail?goodsId=42&backName=1&goodsKind=1&visit_referrer=study".
                StudyTrainingGoodsBean.ListBean item = (StudyTrainingGoodsBean.ListBean) adapter.getData().get(position);
                CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + item.id + "&backName=1&goodsKind=1&visit_referrer=study", 26);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudyTrainingGoodsBean.ListBean item = (StudyTrainingGoodsBean.ListBean) adapter.getData().get(position);
                // The buy button and the item layout open the same detail page as a row click; the
                // branch station view asks the presenter for the branch's domains, which come back
                // in openStationPage; customer service opens only when checkLogin() passes.
                switch (view.getId()) {
                    case R.id.btn_buy:
                    case R.id.ll_item_layout:
                        CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + item.id + "&backName=1&goodsKind=1&visit_referrer=study", 26);
                        break;
                    case R.id.ll_branch_station:
                        presenter.getBranchDomain(item.branchId + "");
                        break;
                    case R.id.ll_customer_service:
                        if (checkLogin()) {
                            CommWebActivity.startWithTitle(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "customerService", 27, "客服", BridgeSwitches.ENABLED);
                        }
                        break;
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the next page; showGoodsList turns this listener on or off from
                // isLastPage.
                loadData(false);
            }
        });
        customerListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized(this) {
                    loadData(true);
                }
            }
        });
        loadData(true);
        presenter.getTagList();

        filterAdapter = new TagAdapter(null);
        // Tags are laid out four per row.
        filterListView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        filterListView.setAdapter(filterAdapter);

        filterAdapter.setAnimationEnable(true);
        filterAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Items animate every time they appear, not only the first time they are shown.
        filterAdapter.setAnimationFirstOnly(false);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights the tapped tag and makes its ucode the filter, closes the dropdown so
                // the header shows the tag's name, then reloads from page 1.
                filterAdapter.selectItem(position);
                selectedTag = ((TagListBean.ListBean)adapter.getData().get(position));
                interestingCode = selectedTag.ucode;
                collapseFilter();
                loadData(true);
            }
        });

    }

    /**
     * Every goods request goes through here. Example: a refresh followed by two load-mores sends
     * pageNum "3", while a change of sort or tag sends "1" again. The params hold sortType as a
     * string and interestingCodeList as a fastjson JSONArray with exactly one code, which is ""
     * when no tag is chosen or when the first grid entry is chosen.
     */
    public void loadData(boolean refresh) {
        this.refreshing = refresh;
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        com.alibaba.fastjson.JSONArray interestingCodes = new com.alibaba.fastjson.JSONArray();
        interestingCodes.add(interestingCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sortType", "" + sortType);
        params.put("interestingCodeList", interestingCodes);
        presenter.getTrainingGoods("" + pageNum, params);
    }



    /*培训课程TAB 排序筛选*/
    @OnClick({R.id.tv_sales_volume, R.id.tv_popularity, R.id.select_layout, R.id.filter_list_container})
    public void onButtonClick(View view) {
        // Sort tabs set sortType before selectSortTab reloads, so the request uses the new order;
        // select_layout opens or closes the dropdown, and a tap on the list container closes it.
        switch (view.getId()) {
            case R.id.tv_sales_volume:
                sortType = 1;
                selectSortTab(tvSalesVolume);
                collapseFilter();
                break;
            case R.id.tv_popularity:
                sortType = 2;
                selectSortTab(tvPopularity);
                collapseFilter();
                break;
            case R.id.select_layout:
                // Flips the open state; the lines below mirror it on the container, the mask, the
                // header background, the arrow and the label colour.
                filterOpen = filterOpen ? false : true;
                filterListContainer.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                filterMask.setVisibility(filterOpen ? View.VISIBLE : View.GONE);
                selectLayout.setBackground(filterOpen ? getResources().getDrawable(R.drawable.shape_stroke_selected) :
                        getResources().getDrawable(R.drawable.shape_stroke_white_bg));
                ivFilter.setImageResource(filterOpen ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                // The label colour is set only while attached to an activity, since ContextCompat
                // needs a context.
                if (getActivity() != null)
                    tvAllType.setTextColor(filterOpen ? ContextCompat.getColor(getActivity(), R.color.colorSelected) : ContextCompat.getColor(getActivity(), R.color.colorBlack));
                break;
            case R.id.filter_list_container:
                collapseFilter();
                break;
        }
    }

    /**
     * Returns at once when the dropdown is already closed, so callers can call it without checking
     * first. Otherwise it restores the closed styling and, if a tag has been chosen, shows its
     * name in the header.
     */
    public final void collapseFilter() {
        if (!filterOpen) return;
        filterOpen = false;
        filterListContainer.setVisibility(View.GONE);
        filterMask.setVisibility(View.GONE);
        ivFilter.setImageResource(R.drawable.ic_arrow_down);
        selectLayout.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_bg));

        if (getActivity() != null) {
            tvAllType.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
            if (selectedTag != null) {
                tvAllType.setText(selectedTag.name);
            }
        }
    }

    public void setFilterMask(View filterMask) {
        this.filterMask = filterMask;
    }

    /*排序点击事件*/
    public final void selectSortTab(TextView view) {
        tvSalesVolume.setTextColor(getResources().getColor(R.color.colorBlack));
        tvPopularity.setTextColor(getResources().getColor(R.color.colorBlack));
        tvSalesVolume.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_bg));
        tvPopularity.setBackground(getResources().getDrawable(R.drawable.shape_stroke_white_bg));
        view.setTextColor(getResources().getColor(R.color.colorSelected));
        view.setBackground(getResources().getDrawable(R.drawable.shape_stroke_selected));
        loadData(true);
    }

    /*分站页面跳转*/
    @Override
    public void openStationPage(GetSaasBranchDomainBean bean) {
        if (bean != null && bean.data != null) {
            String domain = null;
            String branchId = null;
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).pcOrH5 == 1) {
                    domain = bean.data.get(i).branchDomain;
                    branchId = bean.data.get(i).branchId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(domain))
                CommWebActivity.start(getActivity(), "https://" + domain + "/stationPage?branchId=" + branchId, 21);
            return;
        }
    }

    @Override
    public void showGoodsList(StudyTrainingGoodsBean bean) {
        // A null result stops the spinner, shows the empty view and marks load-more as finished.
        if (bean == null) {
            customerListRefresh.setRefreshing(false);
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        // Load-more stays on only while more pages exist, and is not triggered on its own when the
        // first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(!bean.isLastPage);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // A refresh replaces the whole list, or shows the empty view when the page has no items.
        if (refreshing) {
            customerListRefresh.setRefreshing(false);
            if (bean.list != null && bean.list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                customerList.setVisibility(View.VISIBLE);
                adapter.setList(bean.list);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
            }
        } else {
            // A load-more appends the page to the existing items.
            adapter.addData(bean.list);
        }
        // loadMoreEnd shows that no more pages exist; loadMoreComplete lets the next scroll to the
        // bottom call onLoadMore again.
        if (bean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showGoodsError(StudyTrainingGoodsBean bean) {
        // Always stops the refresh spinner. A failed load-more steps pageNum back, so a failed
        // page 3 leaves it at 2 and the retry asks for 3 again. A failed refresh shows the empty
        // view only when the bean is null.
        customerListRefresh.setRefreshing(false);
        if (!refreshing) {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        if (bean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
    }

    @Override
    public void showTagList(TagListBean bean) {
        // Ignores a null bean or an empty tag list. Otherwise it puts a made-up tag first, with an
        // empty ucode and select set, so the first grid entry clears the filter and starts out
        // selected.
        if (bean == null || bean.list.size() <= 0) return;

        TagListBean.ListBean allTag = new TagListBean.ListBean();
        allTag.name = "全部";
        allTag.ucode = "";
        allTag.select = true;
        bean.list.add(0, allTag);

        filterAdapter.setList(bean.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelStuyDialogEvent(CancelStuyDialogEvent event) {
        // Closes the dropdown when this event is posted; it is delivered on the main thread.
        collapseFilter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration when onStart runs again while the
        // view still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
