/*
 * Shows a paged two-column grid of live sessions with pull-to-refresh and load-more, and opens a
 * tapped session in a web page. initView sets up the adapter and listeners and then requests page
 * 1. loadPage records whether the request is a refresh and moves pageNum. The presenter answers
 * through showLive, which uses that flag to either replace the list or append to it. A tap is
 * filtered by the item's status and replay flag before openLive, which either asks the presenter
 * for a page URL (answered through showCommWeb) or opens one directly.
 */
package com.teltevex.vep.module.circle.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;
import com.teltevex.vep.module.web.CommWebActivity;

import lib.mvp.base.BaseMvpFragment;
import app.boutique.adapter.LiveAdapter;
import app.live.presenter.LivePresenter;
import app.live.presenter.LiveView;
import app.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 直播列表
 */
@SensorsDataFragmentTitle(title = "直播列表页")
public class LiveFragment extends BaseMvpFragment<LivePresenter> implements LiveView {

    @BindView(R.id.live_list_refresh)
    public SwipeRefreshLayout liveListRefresh;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    @BindView(R.id.live_list)
    public RecyclerView liveList;

    /**
     * Starts with no data; it is filled by setList on a refresh and by addData on load-more.
     */
    public LiveAdapter adapter;
    public int pageNum = 1; //页码
    public boolean isRefresh;  //是否是刷新

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        adapter = new LiveAdapter(getContext(), null);
        liveList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        liveList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LiveBean.ListBean bean = (LiveBean.ListBean) adapter.getData().get(position);
                // Status 0 and 4 only show a message; status 2 opens the session only when
                // isReplay is 1; any other status opens it.
                if (0 == bean.status) {
                    ToastUtils.show(getResources().getString(R.string.live_no));
                } else if (4 == bean.status) {
                    ToastUtils.show(getResources().getString(R.string.live_end_no));
                } else if (2 == bean.status) {
                    if (1 == bean.isReplay) {
                        openLive(bean.id);
                    } else {
                        ToastUtils.show(getResources().getString(R.string.live_end_no));
                    }
                } else {
                    openLive(bean.id);
                }
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(false);
            }
        });
        liveListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadPage(true);
                }
            }

        });
        // The first page is requested only after the adapter and listeners exist, because showLive
        // writes into the adapter.
        loadPage(true);
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    /**
     * 刷新/加载下一页
     * @param pull 刷新true; 加载更多false
     */
    public void loadPage(boolean pull){
        // Set before the request so showLive knows whether to replace the list or append
        // to it.
        isRefresh = pull;
        if(pull){
            pageNum = 1;
        }else {
            // Incremented before the request is sent: after a refresh pageNum is 1, so the first
            // load-more asks for page 2.
            pageNum ++;
        }
        presenter.loadLive(pageNum);
    }


    @Override
    public void showLive(LiveBean bean) {
        // A null response, whether from a refresh or a load-more, stops the refresh indicator,
        // hides the grid behind the empty view and ends load-more.
        if (bean == null) {
            liveListRefresh.setRefreshing(false);
            listEmptyView.setVisibility(View.VISIBLE);
            liveList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }

        // Load-more stays enabled only while this page is not the last, and a page too short to
        // fill the screen does not trigger it.
        adapter.getLoadMoreModule().setEnableLoadMore(!bean.isLastPage);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (isRefresh) {
            liveListRefresh.setRefreshing(false);
            List<LiveBean.ListBean> list = bean.list;
            if (list != null && list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                liveList.setVisibility(View.VISIBLE);
                adapter.setList(bean.list);

            } else {
                listEmptyView.setVisibility(View.VISIBLE);
                liveList.setVisibility(View.GONE);
            }
        } else {
            // On load-more, the new items go after the existing ones and the empty view is left as
            // it is.
            adapter.addData(bean.list);
        }

        if (bean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public final void openLive(int id) {
        // When isAttached() is true the page opens later in showCommWeb with liveType 1. Otherwise it
        // opens immediately with the list id and liveType 0.
        if (isAttached()) {
            presenter.loadWebUrl(id + "");
        } else {
            CommWebActivity.start(getActivity(), "https://h5-live.training.example/liveHome?unlimitedId=" + id + "&liveType=" + 0, 1);
        }
    }

    @Override
    public void showCommWeb(CommWebBean bean) {
        // Uses the unlimited id from the presenter's response rather than the list item's id.
        CommWebActivity.start(getActivity(), "https://h5-live.training.example/liveHome?unlimitedId=" + bean.getUnlimited_id() + "&liveType=" + 1, 1);
    }

    @Override
    public void showLiveError() {

    }


}
