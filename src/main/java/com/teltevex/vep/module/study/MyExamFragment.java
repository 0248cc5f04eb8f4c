package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.MyExamBean;
import com.teltevex.vep.bean.event.StudyFragmentShowEvent;
import com.teltevex.vep.module.web.CommWebActivity;

import course.catalog.adapter.ExamListAdapter;
import app.presenter3.ExamPresenter;
import app.view.ExamView;
import app.client.core.module.web.AppBridgeSwitchesModel;

import lib.mvp.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The title is the page name the Sensors Data SDK reports for this fragment.
 */
@SensorsDataFragmentTitle(title = "我的考试")
public class MyExamFragment extends BaseMvpFragment<ExamPresenter> implements ExamView {

    public ExamListAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.listRefresh)
    public SwipeRefreshLayout listRefresh;
    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;
    @BindView(R.id.tvNoContent)
    public TextView tvNoContent;


    public boolean refresh;
    public int pageNumber = 1;

    public static MyExamFragment newInstance() {
        MyExamFragment fragment = new MyExamFragment();
        return fragment;
    }

    @Override
    public void showExam(MyExamBean examBean) {
        // A null response is treated as an empty result: the empty view replaces the list and the
        // spinner stops.
        if (examBean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            listRefresh.setRefreshing(false);
            showEmptyView();
            return;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(!examBean.isLastPage);//是否有下一页
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Only a refresh stops the spinner and may switch to the empty view; a later page with no
        // items leaves the current list on screen.
        if (refresh) {
            listRefresh.setRefreshing(false);
            if (examBean.list != null && examBean.list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setList(examBean.list);
            } else {
                showEmptyView();
                listEmptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            adapter.addData(examBean.list);
        }
        if (examBean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void initViews() {
        // Starts with no data; rows arrive only through showExam.
        adapter = new ExamListAdapter(getContext(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Every row must be a MyExamBean.ListBean or this cast throws.
            MyExamBean.ListBean listBean = (MyExamBean.ListBean) baseQuickAdapter.getItem(position);
            // examId fills both contentId and trainItemExamId, and the request code is 61.
            CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "examlistDetails?trainId=" + listBean.bussinessId + "&contentId=" + listBean.examId + "&trainItemExamId=" + listBean.examId + "&type=" + listBean.type + "&backType=2&backPath=/myExamToC", 61, AppBridgeSwitchesModel.ENABLED);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData(false));
        listRefresh.setOnRefreshListener(() -> {
            synchronized (MyExamFragment.this) {
                loadData(true);
            }
        });
        loadData(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_exam_layout;
    }

    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    /**
     * Stores the mode for the next showExam call, which replaces the list when refresh is true and
     * appends otherwise. A refresh restarts at page 1; otherwise the next page is requested, so
     * after page 2 a load-more asks for 3.
     */
    public void loadData(boolean refresh) {
        this.refresh = refresh;
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        presenter.loadExam(pageNumber);
    }

    public final void showEmptyView() {
        tvNoContent.setText("暂无进行中的考试");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The exam tab sits at index 2 in StudyFragmentNew's pager, so only that tab's event reloads
     * this list from page 1. An attached activity is needed, since getActivity() is dereferenced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyFragmentShowEvent(final StudyFragmentShowEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.getPosition() == 2) { //我的考试相关item展示
                    loadData(true);
                }
            }
        });
    }
}
