/*
 * Shows a two-column, pull-to-refresh grid of goods sorted by one of three tabs, ten items per
 * page. The first layout, a swipe, scrolling to the end and each tab click all call loadGoods.
 * loadGoods resets or advances pageNum and passes sort, page size and page number to the
 * presenter. onGoodsLoaded then uses the isRefresh flag left by that call to replace or append
 * rows. Tapping an item opens its detail page in the web activity, while tapping its child view
 * asks the presenter for the branch, whose domain answer arrives in onSaasBranchDomain.
 */
package com.teltevex.vep.module.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.teltevex.vep.bean.StudyEntityGoodsBean;
import com.teltevex.vep.module.web.CommWebActivity;

import com.teltevex.vep.api.AppHuanJingFactory;
import lib.mvp.base.BaseMvpFragment;
import app.main.common.module.study.adapter.GoodsAdapter;
import app.main.common.module.study.presenter.StudyPeripheryPresenter;
import app.main.common.module.study.view.StudyPeripheryView;

import java.util.HashMap;

/**
 * 学习中心-周边（列表）
 */
public class StudyPeripheryFragment extends BaseMvpFragment<StudyPeripheryPresenter> implements StudyPeripheryView{
    public GoodsAdapter goodsAdapter;
    /**
     * Mirrors the last loadGoods call, so onGoodsLoaded knows whether to replace or append.
     */
    public boolean isRefresh;
    /**
     * Page of the last request: 1 after a refresh, one more after each load-more.
     */
    public int pageNum = 1;
    public int sortType = 0; //排序 0销量，1人气，2上新
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    @BindView(R.id.customerList)
    public RecyclerView customerList;
    @BindView(R.id.customerList_refresh)
    public SwipeRefreshLayout customerListRefresh;
    @BindView(R.id.tv_newest)
    public TextView tvNewest;
    @BindView(R.id.tv_popularity)
    public TextView tvPopularity;
    @BindView(R.id.tv_sales_volume)
    public TextView tvSalesVolume;
    public static StudyPeripheryFragment newInstance() {
        return new StudyPeripheryFragment();
    }
    @Override
    public StudyPeripheryPresenter createPresenter() {
        return new StudyPeripheryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_periphery;
    }

    /**
     * Sets up the grid, its click and load-more listeners and the refresh gesture, then requests
     * page 1.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        goodsAdapter = new GoodsAdapter(getContext(), null);
        customerList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        customerList.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                    int position) {
                StudyEntityGoodsBean.ListBean listBean = (StudyEntityGoodsBean.ListBean) adapter.getData().get(position);
                // Builds the detail URL from the current environment's H5 base and the item id,
                // adds fixed goodsKinds, backName and visit_referrer values, and opens it with
                // request code 22.
                CommWebActivity.start(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "entityGoodsDetail?goodsId=" + listBean.id+"&goodsKinds=3&backName=1&visit_referrer=study" , 22);
            }
        });

        // A tap on an item's clickable child view reads the same row but opens its branch instead
        // of the detail page.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudyEntityGoodsBean.ListBean listBean = (StudyEntityGoodsBean.ListBean) adapter.getData().get(position);
                presenter.openBranch(listBean.branchId + "");
            }
        });

        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadGoods(false);
            }
        });

        customerListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadGoods(true);
                }
            }
        });

        loadGoods(true);
    }
    /**
     * Every parameter travels as a string in the map. For example, a load-more after page 2 on the
     * popularity tab sends sortType "1", pageSize "10" and pageNum "3".
     */
    public void loadGoods(boolean isRefresh){
        this.isRefresh = isRefresh;
        if (isRefresh){
            pageNum = 1;
        }else {
            pageNum ++;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sortType", ""+sortType);
        map.put("pageSize", "10");
        map.put("pageNum", ""+pageNum);
        presenter.getGoods(map);
    }

    /**
     * Each tab sets sortType first, since selectSortTab reloads straight away with the current
     * value; other ids do nothing.
     */
    @OnClick({R.id.tv_sales_volume, R.id.tv_popularity, R.id.tv_newest})
    public void onButtonClick(View v) {
        switch (v.getId()){
            case R.id.tv_sales_volume:
                sortType = 0;
                selectSortTab(tvSalesVolume);
                break;
            case R.id.tv_popularity:
                sortType = 1;
                selectSortTab(tvPopularity);
                break;
            case R.id.tv_newest:
                sortType = 2;
                selectSortTab(tvNewest);
                break;
        }

    }
    /**
     * Resets all three tabs to the plain look, highlights the chosen one and reloads from page 1.
     */
    public final void selectSortTab(TextView tv){
        tvSalesVolume.setTextColor(getResources().getColor(R.color.txt_gray_3));
        tvPopularity.setTextColor(getResources().getColor(R.color.txt_gray_3));
        tvNewest.setTextColor(getResources().getColor(R.color.txt_gray_3));
        tvSalesVolume.setBackground(getResources().getDrawable(R.drawable.shape_item_label));
        tvPopularity.setBackground(getResources().getDrawable(R.drawable.shape_item_label));
        tvNewest.setBackground(getResources().getDrawable(R.drawable.shape_item_label));
        tv.setTextColor(getResources().getColor(R.color.online_theme));
        tv.setBackground(getResources().getDrawable(R.drawable.shape_selected_item_tag_bg));
        loadGoods(true);
    }
    /**
     * A null result stops the spinner, shows the empty view and ends paging. Otherwise load-more
     * stays on only until the last page and is not triggered on its own for a short list. A
     * refresh replaces the rows or shows the empty view when none came; a load-more appends them.
     */
    @Override
    public void onGoodsLoaded(StudyEntityGoodsBean goodsBean) {
        if (goodsBean == null){
            customerListRefresh.setRefreshing(false);
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            goodsAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        goodsAdapter.getLoadMoreModule().setEnableLoadMore(!goodsBean.isLastPage);
        goodsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if(isRefresh){
            customerListRefresh.setRefreshing(false);
            if (goodsBean.list != null && goodsBean.list.size() > 0){
                listEmptyView.setVisibility(View.GONE);
                customerList.setVisibility(View.VISIBLE);
                goodsAdapter.setList(goodsBean.list);
            }else {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
            }
        }else{
            goodsAdapter.addData(goodsBean.list);
        }
        if (goodsBean.isLastPage) {
            goodsAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            goodsAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
    /**
     * Acts only on a null result, switching to the empty view and ending paging; a non-null bean
     * leaves the list as it is.
     */
    @Override
    public void onGoodsEmpty(StudyEntityGoodsBean goodsBean) {
        if (goodsBean == null){
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            goodsAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Opens the station page of the first entry whose pcOrH5 is 1, with request code 21; nothing
     * opens when no such entry has a domain.
     */
    @Override
    public void onSaasBranchDomain(GetSaasBranchDomainBean bean) {
        if (bean != null && bean.data != null) {
            String domian = null;
            String branchId = null;
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).pcOrH5 == 1) {
                    domian = bean.data.get(i).branchDomain;
                    branchId = bean.data.get(i).branchId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(domian)) {
                CommWebActivity.start(getActivity(), "https://" + domian + "/stationPage?branchId=" + branchId, 21);
            }
        }
    }
}
