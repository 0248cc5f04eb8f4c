/*
 * Shows a two-column grid of live broadcasts that LivePresenter fetches page by page, with
 * pull-to-refresh and load-more. loadLiveList sets the shared page and refreshing fields and then
 * asks the presenter for a page. The presenter answers through showLive, which reads refreshing to
 * decide whether to replace the list or append to it. Tapping an item is routed by its status and
 * isReplay to openLiveRoomById. That method opens the live home web page directly when the user is
 * not logged in, or else asks the presenter for a URL, and the answer arrives in showCommWeb.
 */
package com.teltevex.vep.module.find.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.LiveBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.base.fragment.BaseAuthFragment;
import app.boutique.adapter.LiveAdapter;
import app.live.presenter.LivePresenter;
import app.live.presenter.LiveView;
import app.webview.bridge.BridgeSwitches;
import app.util.ToastUtils;

import java.util.List;

/**
 * 自定义标题
 */
@SensorsDataFragmentTitle(title = "直播列表页")
public class LiveFragment extends BaseAuthFragment<LivePresenter> implements LiveView {

    /**
     * These fields are assigned by LiveFragment_ViewBinding, so they are only usable once binding
     * has run, and initView depends on that.
     */
    @BindView(R.id.live_list_refresh)
    public SwipeRefreshLayout liveListRefresh;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    @BindView(R.id.live_list)
    public RecyclerView liveList;

    public LiveAdapter liveAdapter;
    /**
     * Page number sent to the presenter. It is reset to 1 on refresh and incremented before each
     * load-more request, so the first load-more asks for page 2.
     */
    public int page = 1;
    /**
     * Written by loadLiveList and read later in showLive when the response arrives. True means the
     * response replaces the adapter content, false means it is appended.
     */
    public boolean refreshing=false;
    public static LiveFragment newInstance(){
         return new LiveFragment();
    }

    @Override
    public void showCommWeb(CommWebBean data) {
        CommWebActivity.startWithHardwareBack(
                getActivity()
                , AppHuanJingFactory.getCurrentModel().getLiveURL()  + "liveHome"
                        + "?unlimitedId=" + data.getUnlimited_id() + "&liveType=1", 1, BridgeSwitches.ENABLED);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts with null data, and rows only arrive through showLive.
        liveAdapter = new LiveAdapter(getContext(), null);
        liveList.setLayoutManager(new GridLayoutManager(getActivity(),2));
        liveList.setAdapter(liveAdapter);
        //点击项目跳转
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read back from the adapter's own list, so position indexes exactly
                // what is displayed.
                List<LiveBean.ListBean> data = (List<LiveBean.ListBean>) adapter.getData();
                LiveBean.ListBean listBean = data.get(position);
                // Statuses 0 and 4 only show a toast. Status 2 opens the room only when isReplay
                // is 1. Every other status opens the room.
                if (listBean.status == 0) {
                    ToastUtils.show(getResources().getString(R.string.toast_not_living));
                } else if (4 == listBean.status) {
                    ToastUtils.show(getResources().getString(R.string.toast_not_exists));
                } else if (2 == listBean.status) {
                    if(1 == listBean.isReplay){
                        openLiveRoomById(listBean.id);
                    }else {
                        ToastUtils.show(getResources().getString(R.string.toast_not_exists));
                    }
                } else {
                    openLiveRoomById(listBean.id);
                }

            }});

        //加载
        liveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadLiveList(false);
            }
        });

        //刷新
        liveListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more both go through loadLiveList, and both share the
                // page and refreshing fields.
                synchronized (this){
                    loadLiveList(true);
                }
            }
        });

        // The first page is requested as a refresh, so showLive replaces the content and sets the
        // empty view.
        loadLiveList(true);

    }

    @Override
    public void showLive(LiveBean data) {
        // On a null response the spinner stops, the empty view replaces the grid and load-more is
        // ended, while any items already in the adapter stay there hidden.
        if(null==data){
            liveListRefresh.setRefreshing(false);
            listEmptyView.setVisibility(View.VISIBLE);
            liveList.setVisibility(View.GONE);
            liveAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        // Load-more stays armed only while the response says more pages exist. It does not
        // auto-trigger when the first page does not fill the screen.
        liveAdapter.getLoadMoreModule().setEnableLoadMore(!data.isLastPage);
        liveAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if(refreshing){
            liveListRefresh.setRefreshing(false);
            // A null or empty refresh result shows the empty view without clearing the adapter, so
            // older rows remain behind it.
            if(null!=data.list&&data.list.size()>0) {
                listEmptyView.setVisibility(View.GONE);
                liveList.setVisibility(View.VISIBLE);
                liveAdapter.setList(data.list);
            }else {
                listEmptyView.setVisibility(View.VISIBLE);
                liveList.setVisibility(View.GONE);
            }

        }else {
            // An appended page leaves visibility unchanged, so the grid must already be showing
            // from an earlier refresh.
            liveAdapter.addData(data.list);
        }
        // This re-arms the load-more footer, or marks the end after the last page.
        if(data.isLastPage){
            liveAdapter.getLoadMoreModule().loadMoreEnd();
        }else {
            liveAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showLiveError() {

    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    /**
     * With true the list is reloaded from page 1, and with false the next page is requested. For
     * example, after a refresh, two load-mores request pages 2 and then 3.
     */
    public void loadLiveList(boolean flag){
        this.refreshing = flag;
        if(refreshing){
            page = 1;
        }else {
            page++;
        }
        presenter.loadLive(page);

    }


    /**
     * 打开直播间
     *
     * @param liveinfoId liveId
     */
    public final void openLiveRoomById(int liveinfoId) {

        //1.未登录
        if (!isLoggedIn()) {
            // Without login, the live home page opens directly with liveType=0 and the item id as
            // unlimitedId. Otherwise the presenter resolves the URL and showCommWeb opens it with
            // liveType=1.
            CommWebActivity.startWithHardwareBack(
                    getActivity()
                    , AppHuanJingFactory.getCurrentModel().getLiveURL()  + "liveHome"
                            + "?unlimitedId=" + liveinfoId + "&liveType=0", 1, BridgeSwitches.ENABLED);
        } else {
            presenter.loadWebUrl("" + liveinfoId);
        }

    }

}
