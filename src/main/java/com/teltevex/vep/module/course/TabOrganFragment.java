/*
 * Shows a paged, pull-to-refresh list of colleges, requested with branchType "3" and a sort order
 * the user picks, and opens a web page when a row is tapped. initData installs the refresh
 * listener, builds the adapter and asks for page 1. Swipe-to-refresh, the two sort buttons and the
 * adapter's load-more all go through loadData, which sets pageNum and isRefresh and then calls
 * presenter.loadColleges. showColleges and onGetFailed read those two fields to decide whether to
 * replace rows, append them or roll back the page. Tapping a row asks the presenter for a branch
 * domain, and showSaasDomain turns a domain result into a page to open.
 */
package com.teltevex.vep.module.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.teltevex.vep.R;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.course.adapter.CollegeJobAdapter;
import app.presenter.StudyCollegePresenter;
import app.course.view.CollegeView;
import app.util.LogUtils;
import app.util.ToastUtils;
import app.webview.bridge.BridgeSwitches;

import java.util.HashMap;
import java.util.List;

import lib.mvp.base.BaseMvpFragment;
import ui.common.dialog.LoadingDialog;

/**
 * description:机构标签
 */

@SensorsDataFragmentTitle(title = "机构标签")
public class TabOrganFragment extends BaseMvpFragment<StudyCollegePresenter> implements CollegeView {

    @BindView(R.id.list_refresh)
    public SwipeRefreshLayout mListRefresh;
    @BindView(R.id.list_rv)
    public RecyclerView mListRv;
    @BindView(R.id.list_empty_view)
    public LinearLayout mListEmptyView;
    @BindView(R.id.tv_synthesize)
    public TextView mSynthesizeTv;
    @BindView(R.id.tv_last)
    public TextView mLastTv;

    /**
     * Created in initAdapter before the first load, so the response handlers and the load-more
     * callback can use it.
     */
    public CollegeJobAdapter adapter;
    /**
     * Holds the kind of the request that loadData started most recently. Responses are handled
     * according to this flag, not according to the request they answer.
     */
    public boolean isRefresh;

    /**
     * The page most recently requested, starting at 1. Load-more raises it before the request, and
     * onGetFailed lowers it again if that request fails.
     */
    public int pageNum = 1;
    /**
     * Sent with every request. changeSortType sets it to "1" for the first sort button and "3" for
     * the second.
     */
    public String sortType = "1";

    public static TabOrganFragment newInstance() {
        return new TabOrganFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showSaasDomain(GetSaasBranchDomainBean bean) {
        // Uses the first entry whose pcOrH5 equals 1 and ignores any later match. If no entry
        // matches, or the matched domain is empty, no page opens. Otherwise the URL is built from
        // that entry's branchDomain and branchId.
        if (bean != null&&bean.data!=null) {
            String saasHref = null;
            String branchId = null;
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).pcOrH5 == 1) {
                    saasHref = bean.data.get(i).branchDomain;
                    branchId = bean.data.get(i).branchId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(saasHref)) {
                CommWebActivity.startWithHardwareBack(getActivity(), "https://" + saasHref + "/stationPage?branchId=" + branchId,
                        21, BridgeSwitches.ENABLED);
            }
        }
    }

    @Override
    public void initData() {
        LogUtils.logInfo("=============TabOrganFragment==============");
        // The order matters here: the refresh listener and the adapter must exist before
        // loadFirstPage, because the response handlers use mListRefresh and adapter.
        initRefreshListener();
        initAdapter();
        loadFirstPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_organ;
    }

    public final void initAdapter() {
        // The adapter starts with no data. Rows arrive only through setList or addData in
        // showColleges.
        adapter = new CollegeJobAdapter(getContext(), null);
        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each row is cast to StudyCollegesBean.ListBean, the element type that
                // showColleges puts into the adapter. Its branchId is passed to loadDomain as a
                // string.
                StudyCollegesBean.ListBean bean = (StudyCollegesBean.ListBean) adapter.getData().get(position);
                presenter.loadDomain("" + bean.branchId);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    public final void loadFirstPage() {
        loadData(true);
    }

    public final void initRefreshListener() {
        mListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public synchronized void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public StudyCollegePresenter createPresenter() {
        return new StudyCollegePresenter(this);
    }

    @OnClick({R.id.tv_synthesize, R.id.tv_last})
    public void onButtonClick(View v) {
        // Any other id matches no case, so nothing happens.
        switch (v.getId()) {
            case R.id.tv_synthesize:
                changeSortType(1);
                break;
            case R.id.tv_last:
                changeSortType(2);
                break;
        }
    }

    @Override
    public void onGetFailed(String errorMsg) {
        hideLoading();
        ToastUtils.show(errorMsg);
        // A failed refresh hides the list and shows the empty view, even when rows were on screen.
        // A failed load-more undoes the increment made in loadData. For example, if loading page 3
        // fails, pageNum goes back to 2, and the next load-more asks for page 3 again.
        if (isRefresh) {
            mListRefresh.setRefreshing(false);
            mListRv.setVisibility(View.GONE);
            mListEmptyView.setVisibility(View.VISIBLE);
        } else {
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * A refresh resets pageNum to 1, while a load-more advances it, for example from 2 to 3. The
     * page number is sent as a string.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("branchType", "3");
        params.put("sortType",sortType);
        presenter.loadColleges(params, "" + pageNum);
    }


    /**
     * Highlights the chosen button with color_009a8e, greys the other, then reloads from page 1 so
     * the list restarts in the new order. A type other than 1 or 2 changes nothing but still
     * reloads.
     */
    public final void changeSortType(int type) {
        if (type == 1) {
            mSynthesizeTv.setTextColor(getResources().getColor(R.color.color_009a8e));
            mLastTv.setTextColor(getResources().getColor(R.color.color_33));

            sortType = "1";
        } else if (type == 2) {
            mSynthesizeTv.setTextColor(getResources().getColor(R.color.color_33));
            mLastTv.setTextColor(getResources().getColor(R.color.color_009a8e));

            sortType = "3";
        }
        loadData(true);
    }

    /**
     * On a refresh, a non-empty list replaces the rows, while a null or empty list shows the empty
     * view. Otherwise the list goes to adapter.addData. isLastPage picks between loadMoreEnd() and loadMoreComplete().
     */
    @Override
    public void showColleges(StudyCollegesBean bean) {
        List<StudyCollegesBean.ListBean> list = bean.list;
        // Applied again on each response, so load-more does not fire by itself when the rows do
        // not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (isRefresh) {
            mListRefresh.setRefreshing(false);
            if (bean.list != null && bean.list.size() > 0) {
                mListEmptyView.setVisibility(View.GONE);
                mListRv.setVisibility(View.VISIBLE);
                adapter.setList(list);
            } else {
                mListEmptyView.setVisibility(View.VISIBLE);
                mListRv.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(list);
        }
        if (bean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // The loading dialog is dismissed here on success, and in onGetFailed on failure.
        hideLoading();
    }

}
