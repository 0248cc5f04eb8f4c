/*
 * Lists followed entries with follow and unfollow buttons, opens an entry's detail page on a
 * branch domain, and reports changed follow ids when the screen pauses. loadData(Intent) wires the
 * adapter and requests the first page. The presenter returns the list through showFollowList,
 * follow changes through onItemClick and onItemUpdated, and the domain lookup through
 * onBranchBound. The two change callbacks edit followedBranchIds and the row's followStatus in
 * place, then refresh only that row. onPause reads that shared list and the followChanged flag to
 * post a FollowCountEvent.
 */
package com.teltevex.vep.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.FollowListBean;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.event.FollowCountEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.list.adapter.FollowListAdapter;
import app.presenter2.FollowPresenter;
import app.ui.view.FollowView;
import app.webview.bridge.BridgeSwitches;
import app.dialog2.DialogHelper;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BaseMVPActivity<FollowPresenter> implements FollowView {

    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;
    @BindView(R.id.followList)
    public RecyclerView followList;
    @BindView(R.id.tvNoContent)
    public TextView tvNoContent;

    /**
     * Page passed to loadFollowList; this class never changes it, so its own request is for page
     * 1.
     */
    public int pageIndex = 1;
    /**
     * orgIds added by onItemClick and removed by onItemUpdated; the contains check keeps
     * duplicates out.
     */
    public List<Integer> followedBranchIds = new ArrayList<>();
    /**
     * Set only by onItemClick and never cleared here, so once it is true every later pause posts
     * the event again.
     */
    public boolean followChanged;
    public FollowListAdapter followAdapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FollowListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBarColor(this, false, true, R.color.white);
        showTitle("关注", true);
        followAdapter = new FollowListAdapter(this, null);
        followList.setLayoutManager(new LinearLayoutManager(this));
        followList.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FollowListBean.ListBean listBean = (FollowListBean.ListBean) adapter.getItem(position);
                // Row positions are 0-based. The presenter gets position + 1 and hands it back to
                // onBranchBound, so tapping the third row sends position_number=3.
                presenter.loadBranchDomain(position + 1, listBean);
            }
        });
        followAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final FollowListBean.ListBean itemData = (FollowListBean.ListBean) adapter.getItem(position);
                // already followed: ask before changing, otherwise change directly
                if (itemData.followStatus == 1) {
                    DialogHelper.showConfirmDialog(FollowListActivity.this, "确定不再关注此人？", true, new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            // The unfollow request is made from the dialog's onCancel callback;
                            // onConfirm does nothing.
                            presenter.unfollowBranch(itemData, position, itemData.orgId + "");
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });
                } else if (itemData.followStatus == 0)
                    presenter.followBranch(itemData, position, itemData.orgId + "");
            }
        });
        presenter.loadFollowList(pageIndex);
    }

    @Override
    public void onItemClick(FollowListBean.ListBean bean, int position) {
        // The row's own bean is changed, so notifyItemChanged redraws it from the adapter's data.
        // This sets status 0, and onItemUpdated sets 1.
        bean.followStatus = 0;
        followChanged = true;
        if (!followedBranchIds.contains(bean.orgId))
            followedBranchIds.add(bean.orgId);
        followAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemUpdated(FollowListBean.ListBean bean, int position) {
        bean.followStatus = 1;
        if (followedBranchIds.contains(bean.orgId))
            followedBranchIds.remove(bean.orgId);
        followAdapter.notifyItemChanged(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // report the changed follow ids to other screens
        if (followChanged) {
            FollowCountEvent followCountEvent = new FollowCountEvent();
            followCountEvent.setBranchIdList(followedBranchIds);
            EventBus.getDefault().post(followCountEvent);
        }
    }

    @Override
    public void showFollowList(FollowListBean listBean) {
        // The empty view shows when the bean, its list or the list's items are missing; the
        // adapter's old rows are not cleared in that case.
        if (listBean != null && listBean.list != null && listBean.list.size() > 0) {
            followAdapter.setList(listBean.list);
            listEmptyView.setVisibility(View.GONE);
        } else {
            tvNoContent.setText("暂无内容");
            listEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onBranchBound(GetSaasBranchDomainBean branchDomainBean, int position, FollowListBean.ListBean bean) {
        String branchDomain = null;
        if (branchDomainBean != null && branchDomainBean.data != null)
            for (int i = 0; i < branchDomainBean.data.size(); i++) {
                if (branchDomainBean.data.get(i).pcOrH5 == 1) {
                    branchDomain = branchDomainBean.data.get(i).branchDomain;
                    break;
                }
            }
        if (!TextUtils.isEmpty(branchDomain))
            CommWebActivity.startWithHardwareBack(FollowListActivity.this, "https://" + branchDomain + "/famousTeacherDetail?position_number=" + position + "&id=" + bean.id, 56, BridgeSwitches.ENABLED);
    }
}
