/*
 * Shows a paged list of training tasks split into three status tabs, as a list or a two-column
 * grid, with a recent-play banner on the ongoing tab. loadTasks sets the shared page and
 * refreshing state before asking the presenter. showTrainingTask then reads that state to replace
 * or append rows, and to end or continue paging. A tapped row or banner goes through
 * presenter.checkNativeSwitch, and its answer in showTaskItemStatus either fetches the task rule,
 * which showTaskRule turns into a native course-detail launch, or opens the task page in a web
 * view. Event bus registration in onStart and removal in onDestroyView bracket the refresh-event
 * handling.
 */
package com.teltevex.vep.module.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.GetRecentPlayCourseBean;
import com.teltevex.vep.bean.TaskRuleBean;
import com.teltevex.vep.bean.TrainingTaskBean;
import com.teltevex.vep.bean.event.StudyFragmentShowEvent;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import course.catalog.adapter.TrainingTaskAdapter;
import app.presenter3.TrainingTaskPresenter;
import app.view.TrainingTaskView;
import app.webview.bridge.BridgeSwitches;
import app.util.ImageLoader2;
import app.util.LogUtils;
import app.util.ToastUtils;

import lib.mvp.base.BaseMvpFragment;
import ui.common.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 培训任务列表
 */
@SensorsDataFragmentTitle(title = "培训任务")
public class TrainingTasksFragment extends BaseMvpFragment<TrainingTaskPresenter> implements TrainingTaskView {
    @BindView(R.id.tv_task_not_started)
    public TextView tvTaskNotStarted;
    @BindView(R.id.tv_task_afoot)
    public TextView tvTaskAfoot;
    @BindView(R.id.tv_task_end)
    public TextView tvTaskEnd;
    @BindView(R.id.image_arrangement)
    public ImageView imageArrangement;
    @BindView(R.id.list_refresh)
    public SwipeRefreshLayout listRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    @BindView(R.id.tv_no_content)
    public TextView tvNoContent;
    @BindView(R.id.course_image)
    public RoundImageView courseImage;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.recent_course_layout)
    public RelativeLayout recentCourseLayout;

    public TrainingTaskAdapter adapter;

    /**
     * Set by each loadTasks call so that showTrainingTask knows whether the arriving page replaces
     * the list (true) or is appended to it (false).
     */
    public boolean refreshing;
    /**
     * Status codes 1, 2 and 3 are sent to the presenter as the tab type and to the adapter as its
     * show type; tabType starts on the ongoing tab.
     */
    public int typeNotStarted = 1;
    public int typeOngoing = 2;
    public int typeEnded = 3;
    public int tabType = typeOngoing;
    public boolean isListMode = true;
    /**
     * One-based page number: a refresh resets it to 1 and each load-more raises it by one.
     */
    public int page = 1;

    public static TrainingTasksFragment newInstance() {
        return new TrainingTasksFragment();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showTrainingTask(TrainingTaskBean trainingTaskBean) {
        // The recent-play banner is fetched again on every result for the ongoing tab and hidden
        // on the other two.
        if (tabType == typeOngoing) {
            presenter.loadRecentPlay();
        } else {
            recentCourseLayout.setVisibility(View.GONE);
        }
        // A null result is shown as an empty list and ends load-more, so no further pages are
        // requested until a refresh.
        if (trainingTaskBean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            listRefresh.setRefreshing(false);
            showEmptyText();
            return;
        }

        // Stops the adapter from requesting another page on its own when the first page does not
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.setShowType(tabType);

        // On a refresh the new page replaces all rows; an empty or null list swaps the recycler
        // for the empty view instead.
        if (refreshing) {
            listRefresh.setRefreshing(false);
            if (trainingTaskBean.list != null && trainingTaskBean.list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setList(trainingTaskBean.list);
            } else {
                showEmptyText();
                listEmptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (trainingTaskBean.list != null) {
            adapter.addData(trainingTaskBean.list);
        }
        // isLastPage decides whether the footer shows the end state or stays ready for the next
        // page.
        if (trainingTaskBean.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showTaskRule(TaskRuleBean bean, TrainingTaskBean.ListBean item) {
        Intent intent = new Intent(getActivity(), CourseDetailPageActivity.class);
        // The numeric id becomes a string through concatenation, so 42 becomes "42".
        intent.putExtra("courseId", "" + item.id);
        intent.putExtra("taskType", "1");//1为培训任务
        // With a null rule the detail page still opens, but only courseId and taskType are set.
        if (bean != null) {
            intent.putExtra("isDraw", bean.getIsDraw());
            intent.putExtra("isFaceRecognize", bean.getIsCourseFaceRecognize());
            intent.putExtra("isAlertWindow", bean.getIsAlertWindow());
            intent.putExtra("alertWindowTip", bean.getAlertWindowTip());
            intent.putExtra("alertTime", bean.getAlertTime());
            intent.putExtra("alertCount", bean.getAlertCount());
            intent.putExtra("alertType", bean.getAlertType());
            intent.putExtra("studyProcess", bean.getPassStudyProcess());
            intent.putExtra("isTrainTimePassed", "1");
        }
        startActivityForResult(intent, 100);
    }

    @Override
    public void showTaskItemStatus(TrainingTaskBean.ListBean bean, Boolean isNative, String switchKey) {
        // switchKey must not be null, because a switch on a null String throws
        // NullPointerException. Any value other than "courseDetailIsNA_Android" does nothing.
        switch (switchKey) {
            case "courseDetailIsNA_Android":
                // When isNative is true, the task rule is fetched first and the native course
                // detail opens later from showTaskRule. Otherwise the task detail page opens in a
                // web view.
                if (isNative) {
                    presenter.loadTaskRule(bean);
                } else {
                    // The URL is the current environment's H5 base plus the task path, so id 42
                    // gives a URL ending in
                    // "learning/task/detail?id=42&backPath=/myStudy&usego=1".
                    CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "learning/task/detail?id="
                            + bean.id + "&backPath=/myStudy&usego=1",
                            61, BridgeSwitches.ENABLED);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void initData() {

        //初始化适配器
        setupRecyclerView(true);
        // Pull-to-refresh reloads whichever tab is current from page 1.
        setRefreshListener();

        //加载任务列表
        loadTasks(true, tabType);
    }

    //设置刷新回调
    public final void setRefreshListener() {
        listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadTasks(true, tabType);
                }
            }
        });
    }

    @Override
    public TrainingTaskPresenter createPresenter() {
        return new TrainingTaskPresenter(this);
    }

    @OnClick({R.id.tv_task_not_started, R.id.tv_task_afoot, R.id.tv_task_end, R.id.image_arrangement})
    public void onButtonClick(View v) {
        // Each tab click recolors the labels, records the new tab and reloads it from page 1,
        // dropping the rows of the previous tab.
        switch (v.getId()) {
            case R.id.tv_task_not_started:
                highlightTab(tvTaskNotStarted);
                tabType = typeNotStarted;
                loadTasks(true, tabType);
                break;
            case R.id.tv_task_afoot://进行中
                highlightTab(tvTaskAfoot);
                tabType = typeOngoing;
                loadTasks(true, tabType);
                break;
            case R.id.tv_task_end:
                highlightTab(tvTaskEnd);
                tabType = typeEnded;
                loadTasks(true, tabType);
                break;
            case R.id.image_arrangement:
                // Toggling the layout builds a new, empty adapter, so the current tab has to be
                // reloaded from page 1 to refill it.
                isListMode = !isListMode;
                updateArrangeIcon(isListMode);
                setupRecyclerView(isListMode);
                loadTasks(true, tabType);
                break;
            default:
                break;
        }
    }

    //取消eventbus注册
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; without it the event bus would keep delivering
        // refresh events to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //如果显示，加载数据
        if (!hidden) {
            loadTasks(true, tabType);
            // Showing the fragment reloads the banner, but only for the ongoing tab, as
            // showTrainingTask also does.
            if (tabType == typeOngoing) {
                presenter.loadRecentPlay();
            }
        }
        LogUtils.logDebug("TrainingTasksFragment onHiddenChanged");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one instance, and EventBus rejects a second
        // registration of the same subscriber, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyFragmentShowEvent(final StudyFragmentShowEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //tab position==0时刷新任务列表
                if (event.getPosition() == 0) {
                    loadTasks(true, tabType);
                }
            }
        });
    }

    /**
     * 加载任务数据
     */
    public void loadTasks(boolean refresh, int tabType) {
        // A refresh sets page to 1, and two later load-mores request pages 2 and 3; the tabType
        // parameter, not the field, is what gets sent.
        this.refreshing = refresh;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadTrainingTasks(page, tabType);
    }

    //初始化适配器
    public final void setupRecyclerView(boolean listMode) {
        // The row layout follows the mode; the adapter starts with no data and the current
        // tabType.
        int resourceId = listMode ? R.layout.item_training_task_list : R.layout.item_task_grid;

        // A new adapter is built on every call, so the click and load-more listeners below are
        // attached again each time.
        adapter = new TrainingTaskAdapter(getContext(), resourceId, null, listMode, tabType);

        if (listMode) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            // Grid mode lays out two items per row.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }

        recyclerView.setAdapter(adapter);
        /**
         * item点击事件
         */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row's bean goes to the presenter, which decides between the native
                // and web course-detail paths.
                TrainingTaskBean.ListBean item = (TrainingTaskBean.ListBean) adapter.getData().get(position);
                presenter.checkNativeSwitch(item, "courseDetailIsNA_Android");
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the footer asks for the next page of the current tab without clearing
                // the list.
                loadTasks(false, tabType);
            }
        });
    }

    //设置排列方式图标
    public final void updateArrangeIcon(boolean listMode) {
        if (listMode) {
            imageArrangement.setImageResource(R.mipmap.course_detail_list_icon);
        } else {
            imageArrangement.setImageResource(R.mipmap.course_detail_grid);
        }
    }

    //显示空内容
    public final void showEmptyText() {
        tvNoContent.setText("暂无培训任务");
    }

    //设置小标题的样式
    public final void highlightTab(TextView target) {
        // All three labels are reset to grey before the target turns blue, so exactly one tab is
        // highlighted.
        tvTaskNotStarted.setTextColor(getResources().getColor(R.color.txt_three));
        tvTaskAfoot.setTextColor(getResources().getColor(R.color.txt_three));
        tvTaskEnd.setTextColor(getResources().getColor(R.color.txt_three));
        target.setTextColor(getResources().getColor(R.color.txt_blue));
    }


    @Override
    public void showRecentPlayCourse(final GetRecentPlayCourseBean recent) {
        // A null result hides the banner; otherwise the banner shows the course name and cover
        // image.
        if (recent != null) {
            recentCourseLayout.setVisibility(View.VISIBLE);
            tvCourseName.setText(recent.courseDto.name);
            ImageLoader2.loadImage(getActivity(), recent.courseDto.pic, courseImage, null);
            recentCourseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The banner click builds a bean carrying only the last-played task id, so it
                    // follows the same native-switch path as a list row.
                    TrainingTaskBean.ListBean item = new TrainingTaskBean.ListBean();
                    item.id = recent.lastPlayTaskId;
                    presenter.checkNativeSwitch(item, "courseDetailIsNA_Android");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            recentCourseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_task;
    }
}
