/*
 * Shows the part-time job list and opens a job's detail page in a web activity on tap. initView
 * sets up the adapter, the click handler and a refresh listener, then requests data through the
 * presenter. showRecruitPart replaces the whole list with each response's content, or shows the
 * empty view when the bean is null. Unlike the full-time screen, it has no load-more listener and
 * no filters.
 */
package com.teltevex.vep.module.talent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.TalentRecruitPartBean;
import com.teltevex.vep.module.web.CommWebActivity;

import app.base.fragment.BaseAuthFragment;
import filter.adapter.PartTimeRecruitAdapter;
import app.talent.presenter.TalentRecruitPartPresenter;
import app.talent.view.TalentRecruitPartView;
import app.webview.bridge.BridgeSwitches;

import java.util.HashMap;

/**
 * 人才招聘-兼职
 */
public class PartFragment extends BaseAuthFragment<TalentRecruitPartPresenter> implements TalentRecruitPartView {

    @BindView(R.id.part_list_refresh)
    public SwipeRefreshLayout partListRefresh;
    @BindView(R.id.part_list)
    public RecyclerView partList;
    //分页参数
    public int page = 1;
    public boolean isRefresh;
    @BindView(R.id.tv_NOContent)
    public TextView tvNOContent;
    public PartTimeRecruitAdapter adapter;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    public static PartFragment newInstance() {
        return new PartFragment();
    }

    @Override
    public TalentRecruitPartPresenter createPresenter() {
        return new TalentRecruitPartPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_part;
    }

    /**
     * Records the mode and adjusts page as the full-time screen does, but the request sends only
     * property "2" and always asks for page 1. showRecruitPart does not read isRefresh, so every
     * response replaces the list.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("property", "2");//招聘性质 1全职 2兼职

        presenter.loadRecruitPart(map, 1);
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        initView();
    }

    public final void initView() {

        adapter = new PartTimeRecruitAdapter(getContext(), null);
        partList.setLayoutManager(new LinearLayoutManager(getActivity()));
        partList.setAdapter(adapter);

        loadData(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items must be TalentRecruitPartBean.ContentBean. The URL is the current H5 base
                // URL plus talentsListDetail?id= and the item id.
                TalentRecruitPartBean.ContentBean listBean = (TalentRecruitPartBean.ContentBean) adapter.getItem(position);

                String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "talentsListDetail?id=" + listBean.id;
                CommWebActivity.startWithHardwareBack(getActivity(), url, 33, BridgeSwitches.ENABLED);

            }
        });

        //下拉刷新使用
        partListRefresh.setEnabled(false);
        // The listener is attached, but refresh was just disabled, so the pull gesture will not
        // reach it unless setEnabled(true) is called elsewhere.
        partListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadData(true);
                }
            }
        });
    }

    /**
     * A null bean shows the empty-view text and ends load-more. Any non-null bean hides the empty
     * view and replaces all rows with bean.content, even when that content is empty.
     */
    @Override
    public void showRecruitPart(TalentRecruitPartBean bean) {
        if (bean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            tvNOContent.setText("暂时没有找到适合职位哟～");
            partList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        listEmptyView.setVisibility(View.GONE);
        partList.setVisibility(View.VISIBLE);
        adapter.setNewData(bean.content);
    }

}
