package com.teltevex.vep.module.circle.hotlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.BoutiqueItemBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.boutique.presenter.BoutiquePresenter;
import app.boutique.presenter.BoutiqueView;
import app.boutique.adapter.ArticleAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.mvp.base.BaseMvpFragment;

/**
 * 热榜列表
 */
@SensorsDataFragmentTitle(title = "热榜列表页")
public class HotListFragment extends BaseMvpFragment<BoutiquePresenter> implements BoutiqueView {

    @BindView(R.id.customer_list_refresh)
    public SwipeRefreshLayout customerListRefresh;
    @BindView(R.id.customer_list)
    public RecyclerView customerList;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    public ArticleAdapter adapter;
    /**
     * Page counter. loadPage(true) resets it to 1 and loadPage(false) increments it before the
     * request, so the first load-more asks for page 2.
     */
    public int pageNum = 1; //页码
    /**
     * Holds the kind of the last request sent. showBoutique reads it to decide between
     * replacing and appending, so a response is treated as belonging to whichever request was sent
     * last.
     */
    public boolean isRefresh;  //是否是刷新

    public static HotListFragment newInstance() {
        return new HotListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotlist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The list is not loaded here. The first page is requested from showSsid, because
        // every request carries saasId.
        presenter.loadSsid();

        adapter = new ArticleAdapter(getContext(), null);
        customerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BoutiqueItemBean.ListBean bean = (BoutiqueItemBean.ListBean) adapter.getData().get(position);
                // The cast assumes every adapter item is a BoutiqueItemBean.ListBean. The tapped
                // position is also sent as the index parameter.
                CommWebActivity.start(getActivity(), "https://h5.content.example/articleDetail?articleType="+bean.articleType+"&articleId="+bean.id+"&titles=热榜详情&title=热榜内容&hotType=1&index="+position, 2);
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(false);
            }
        });
        customerListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Here "this" is the anonymous listener, so the lock is held on the listener
                // instance.
                synchronized (this) {
                    loadPage(true);
                }
            }

        });
    }

    @Override
    public BoutiquePresenter createPresenter() {
        return new BoutiquePresenter(this);
    }

    /**
     * 刷新/加载下一页
     * @param pull 刷新true; 加载更多false
     */
    public void loadPage(boolean pull){
        // Set before the request so the success callback knows whether to replace the list or
        // append to it.
        if (pull && adapter.getLoadMoreModule().isLoading()) {
            customerListRefresh.setRefreshing(false);
            return;
        }
        isRefresh = pull;
        if(pull){
            pageNum = 1;
        }else {
            pageNum ++;
        }
        Map<String, String> mapContent = new HashMap<>();
        // Sent as "-1" if a refresh runs before showSsid has set saasId.
        mapContent.put("saasId", saasId+"");
        mapContent.put("className", "热榜");
        mapContent.put("sort", "2");
        mapContent.put("pageSize", "10");
        // Example: a refresh followed by two load-mores sends pageNum "3" with pageSize "10".
        mapContent.put("pageNum", pageNum+"");

        presenter.loadBoutique(mapContent);
    }

    @Override
    public void showBoutique(BoutiqueItemBean bean) {
        // A null bean shows the empty view and hides the list even after a load-more, which hides
        // items that were already loaded.
        if (bean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }

        // bean.isLastPage drives both this call and the branch at the end of the method.
        adapter.getLoadMoreModule().setEnableLoadMore(!bean.isLastPage);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if(isRefresh){
            customerListRefresh.setRefreshing(false);
            List<BoutiqueItemBean.ListBean> list = bean.list;
            // An empty or null first page shows the empty view. setList is not called, so the adapter
            // keeps its previous items hidden behind it.
            if (list != null && list.size() > 0){
                listEmptyView.setVisibility(View.GONE);
                customerList.setVisibility(View.VISIBLE);
                adapter.setList(bean.list);

            }else {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
            }
        }else{
            // Load-more appends without checking bean.list and leaves the empty view's visibility
            // unchanged.
            adapter.addData(bean.list);
        }

        if (bean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
    @Override
    public void showBoutiqueError(BoutiqueItemBean bean) {
        // Every error comes as a null bean: it stops the refresh indicator, shows the empty view
        // after a refresh, and after a load-more marks it failed and restores the page counter.
        if (bean == null) {
            customerListRefresh.setRefreshing(false);
            if (isRefresh) {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                pageNum--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }
    }


    /**
     * Stays -1 until showSsid assigns the rid from the response.
     */
    public int saasId = -1; //传接口
    @Override
    public void showSsid(GetSSidBean bean) {
        if (bean != null) {
            saasId = bean.solutionInfo.rid;
            // Each successful ssid response starts again from page 1.
            loadPage(true);
        }
    }
}
