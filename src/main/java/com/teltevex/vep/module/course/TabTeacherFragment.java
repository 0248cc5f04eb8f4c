package com.teltevex.vep.module.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.course.adapter.FollowListAdapter;
import app.course.view.FollowView;
import app.presenter.FollowPresenter;
import app.webview.bridge.BridgeSwitches;

import java.util.HashMap;

import lib.mvp.base.BaseMvpFragment;
import ui.common.dialog.LoadingDialog;

/**
 * 师资: the teachers page of the course tab. Lists the craftsmen (teachers) with their tags and a
 * follow button; a tap on a row opens the teacher's page on the branch's own site, a tap on the
 * button follows or unfollows (after login). The whole list comes in one request, so there is no
 * load-more, only pull to refresh.
 */
@SensorsDataFragmentTitle(title = "师资标签")
public class TabTeacherFragment extends BaseMvpFragment<FollowPresenter> implements FollowView {

    public SwipeRefreshLayout teacherRefresh;
    public RecyclerView teacherList;
    public LinearLayout teacherEmptyView;

    public FollowListAdapter adapter;

    public static TabTeacherFragment newInstance() {
        return new TabTeacherFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_teacher;
    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void initData() {
        teacherRefresh = (SwipeRefreshLayout) findView(R.id.teacher_refresh);
        teacherList = (RecyclerView) findView(R.id.teacher_list);
        teacherEmptyView = (LinearLayout) findView(R.id.teacher_empty_view);
        adapter = new FollowListAdapter(getContext(), null);
        teacherList.setLayoutManager(new LinearLayoutManager(getActivity()));
        teacherList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                FollowListBean.ListBean bean = (FollowListBean.ListBean) baseAdapter.getData().get(position);
                // The 1-based position goes into the teacher page's position_number.
                presenter.loadOrgDomain(position + 1, bean);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (!checkLogin()) {
                    return;
                }
                FollowListBean.ListBean bean = (FollowListBean.ListBean) baseAdapter.getData().get(position);
                if (bean.followStatus != null && bean.followStatus == 1) {
                    presenter.unfollowUser(bean, position, bean.orgId + "");
                } else {
                    presenter.followUser(bean, position, bean.orgId + "");
                }
            }
        });
        teacherRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTeachers();
            }
        });
        loadTeachers();
    }

    /**
     * Requests the whole teacher list (page 1; the endpoint's page holds every entry).
     */
    public void loadTeachers() {
        presenter.loadFollowList(new HashMap<String, String>(), 1);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
        teacherRefresh.setRefreshing(false);
    }

    /**
     * A null bean or an empty list shows the empty view.
     */
    @Override
    public void showFollowList(FollowListBean followListBean) {
        if (followListBean != null && followListBean.list != null && !followListBean.list.isEmpty()) {
            adapter.setList(followListBean.list);
            teacherEmptyView.setVisibility(View.GONE);
            teacherList.setVisibility(View.VISIBLE);
        } else {
            teacherEmptyView.setVisibility(View.VISIBLE);
            teacherList.setVisibility(View.GONE);
        }
    }

    /**
     * The follow was cancelled: the row shows the follow button again.
     */
    @Override
    public void showFollowItem(FollowListBean.ListBean bean, int position) {
        bean.followStatus = 0;
        adapter.notifyItemChanged(position);
    }

    /**
     * The follow was saved: the row shows as followed.
     */
    @Override
    public void updateFollowItem(FollowListBean.ListBean bean, int position) {
        bean.followStatus = 1;
        adapter.notifyItemChanged(position);
    }

    /**
     * Opens the teacher's page on the first domain meant for H5 (pcOrH5 1); nothing opens when
     * there is none.
     */
    @Override
    public void showFollowDomain(GetSaasBranchDomainBean saasDomainBean, int position, FollowListBean.ListBean bean) {
        String branchDomain = null;
        if (saasDomainBean != null && saasDomainBean.data != null) {
            for (int i = 0; i < saasDomainBean.data.size(); i++) {
                if (saasDomainBean.data.get(i).pcOrH5 == 1) {
                    branchDomain = saasDomainBean.data.get(i).branchDomain;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(branchDomain)) {
            CommWebActivity.startWithHardwareBack(getActivity(), "https://" + branchDomain
                    + "/famousTeacherDetail?position_number=" + position + "&id=" + bean.id, 56, BridgeSwitches.ENABLED);
        }
    }
}
