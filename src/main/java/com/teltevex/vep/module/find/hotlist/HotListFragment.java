/*
 * Shows a paged list of rows of class 热榜, loaded ten per page through BoutiquePresenter. Setup
 * first asks the presenter for an ssid; showSsid stores its rid and requests page one. Later pages
 * come from the adapter's load-more hook or from pull-to-refresh. loadData sets refreshing and
 * pageNum before each request, and the presenter's callbacks read them to replace or append rows
 * or, on failure, to roll the page back. Tapping a row opens its detail in a web page.
 */
package com.teltevex.vep.module.find.hotlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.BoutiqueItemBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.boutique.presenter.BoutiquePresenter;
import app.boutique.presenter.BoutiqueView;
import app.boutique.adapter.ArticleAdapter;
import app.webview.bridge.BridgeSwitches;

import lib.mvp.base.BaseMvpFragment;

import java.util.HashMap;

@SensorsDataFragmentTitle(title = "热榜列表页")
public class HotListFragment extends BaseMvpFragment<BoutiquePresenter> implements BoutiqueView {
    @BindView(R.id.customer_list_refresh)
    public SwipeRefreshLayout customerListRefresh;
    @BindView(R.id.customer_list)
    public RecyclerView customerList;
    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;

    public ArticleAdapter adapter;
    // 当前页
    public int pageNum = 1;

    /**
     * True while the request in flight is a refresh; the callbacks use it to choose between
     * replacing and appending.
     */
    public boolean refreshing;
    /**
     * Filled from the ssid reply and sent as saasId; it stays -1 until showSsid gets a non-null
     * bean.
     */
    public int rid = -1;

    public static HotListFragment newInstance() {
        return new HotListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter.loadSsid();

        adapter = new ArticleAdapter(getContext(), null);
        customerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                BoutiqueItemBean.ListBean item = (BoutiqueItemBean.ListBean) adapter1.getData().get(position);
                // The row's position is passed as index; e.g. the fourth row opens articleDetail
                // with index=3.
                CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "articleDetail?articleType=" + item.articleType + "&articleId=" + item.id + "&titles=热榜详情&title=热榜内容&hotType=1&index=" + position,
                        2, BridgeSwitches.ENABLED);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        customerListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            synchronized public void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public BoutiquePresenter createPresenter() {
        return new BoutiquePresenter(this);
    }

    @Override
    public void showBoutique(BoutiqueItemBean boutiqueSearchBean) {

        if (boutiqueSearchBean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }


        // Load-more stays enabled only while the reply says more pages exist. It never fires on
        // its own when the rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(!boutiqueSearchBean.isLastPage);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // A refresh replaces the rows, or shows the empty view when the list is null or empty; a
        // load-more appends.
        if (refreshing) {
            customerListRefresh.setRefreshing(false);
            if (boutiqueSearchBean.list != null && boutiqueSearchBean.list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                customerList.setVisibility(View.VISIBLE);
                adapter.setList(boutiqueSearchBean.list);
            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(boutiqueSearchBean.list);
        }

        if (boutiqueSearchBean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showBoutiqueError(BoutiqueItemBean boutiqueSearchBean) {
        // Every error comes as a null bean: it stops the refresh indicator, shows the empty view
        // after a refresh, and after a load-more marks it failed and restores the page counter.
        if (boutiqueSearchBean == null) {
            customerListRefresh.setRefreshing(false);
            if (refreshing) {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // E.g. a load-more that raised pageNum from 2 to 3 and failed puts it back to 2,
                // so the retry asks for page 3 again.
                pageNum--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    @Override
    public void showSsid(GetSSidBean ssidBean) {
        if (ssidBean != null) {
            rid = ssidBean.solutionInfo.rid;
            // Loading waits for this reply, because every request carries rid.
            loadData(true);
        }
    }


    public void loadData(boolean isRefresh) {
        // A refresh that arrives during an unfinished load-more is dropped and only its spinner is
        // stopped. This way the load-more's pageNum and refreshing stay as they were until its
        // reply comes.
        if (isRefresh && adapter != null && adapter.getLoadMoreModule().isLoading()) {
            customerListRefresh.setRefreshing(false);
            return;
        }
        refreshing = isRefresh;
        // E.g. with pageNum at 2, a load-more asks for page 3 and a refresh asks for page 1.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("saasId", "" + rid);
        params.put("className", "热榜");
        params.put("sort", "1");
        params.put("pageSize", "10");
        params.put("pageNum", "" + pageNum);

        presenter.loadBoutique(params);
    }

}
