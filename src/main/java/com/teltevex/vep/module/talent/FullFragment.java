/*
 * Shows the full-time job list as a paged, pull-to-refresh list with load-more, and opens a job's
 * detail page in a web activity on tap. initView builds the adapter and listeners and requests the
 * first page. loadData and onTalentFilterEvent both send requests to the presenter with the same
 * filter keys. showRecruit turns each response into list, empty-view and load-more state. The
 * isRefresh and page fields are shared between the request side and showRecruit, so showRecruit
 * treats each response according to the most recent request. Filter choices arrive over EventBus
 * from TalentFilterActivity while the fragment is registered between onStart and onDestroyView.
 */
package com.teltevex.vep.module.talent;

import android.graphics.drawable.Drawable;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.TalentRecruitBean;
import com.teltevex.vep.bean.event.TalentFilterEvent;
import com.teltevex.vep.module.web.CommWebActivity;

import app.base.fragment.BaseAuthFragment;
import filter.adapter.TalentRecruitAdapter;
import app.talent.presenter.TalentRecruitPresenter;
import app.talent.view.TalentRecruitView;
import app.webview.bridge.BridgeSwitches;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人才招聘-全职
 */
public class FullFragment extends BaseAuthFragment<TalentRecruitPresenter> implements TalentRecruitView {

    @BindView(R.id.full_list_refresh)
    public SwipeRefreshLayout fullListRefresh;
    @BindView(R.id.full_list)
    public RecyclerView fullList;
    //分页参数
    public int page = 1;
    /**
     * Mode of the latest request: true means the response replaces the list, false means it is
     * appended. It is set by loadData and onTalentFilterEvent and read later in showRecruit.
     */
    public boolean isRefresh;

    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;

    /**
     * Created in initView with no data; showRecruit is the only code shown that fills it.
     */
    public TalentRecruitAdapter adapter;
    @BindView(R.id.tv_talent_screen)
    public TextView tvTalentScreen;

    /**
     * Current filter criteria, overwritten by each TalentFilterEvent. loadData reuses them, so
     * refresh and load-more keep the filter. An empty string or empty list means that criterion
     * was not chosen.
     */
    public String salary = "";
    public List workBenefits = new ArrayList<>();// 员工福利ID数组
    public String experienceType = "";//工作经验
    public String educationType = "";//教育程度
    @BindView(R.id.tv_NOContent)
    public TextView tvNOContent;

    public static FullFragment newInstance() {
        return new FullFragment();
    }

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        initView();
    }

    public final void initView() {
        // The adapter starts with null data and is filled later by showRecruit.
        adapter = new TalentRecruitAdapter(getContext(), null);
        fullList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fullList.setAdapter(adapter);

        // Load-more must be configured on the adapter's load-more module; showRecruit later ends
        // or completes it through the same module.
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());

        // The first page is requested before the click, load-more and refresh listeners are
        // attached, so the list starts loading as soon as the view is set up.
        loadData(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to TalentRecruitBean.ListBean, so the adapter must hold only
                // that type. The detail URL is the current H5 base URL plus jobDetail?id= and the
                // item id.
                TalentRecruitBean.ListBean listBean = (TalentRecruitBean.ListBean) adapter.getItem(position);
                String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "jobDetail?id=" + listBean.id;
                CommWebActivity.startWithHardwareBack(getActivity(), url, 60, BridgeSwitches.ENABLED);
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page with the current filters and appends the
                // result.
                loadData(false);
            }
        });

        //下拉刷新使用
        fullListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    // Pull-to-refresh goes back to page 1 and keeps the current filters.
                    loadData(true);
                }
            }
        });
    }

    @Override
    public TalentRecruitPresenter createPresenter() {
        return new TalentRecruitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full;
    }

    /**
     * Sets the request mode and page, then sends property "1" and status "2" together with the
     * stored filter fields. For example, the first call requests page 1, two load-mores then
     * request pages 2 and 3, and a refresh resets the page to 1.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("property", "1");//招聘性质 1全职 2兼职
        map.put("status", "2");
        map.put("experienceType", experienceType);//工作经验
        map.put("educationType", educationType);//教育程度
        map.put("salary", salary);//工资区间
        map.put("workBenefits", workBenefits);//员工福利ID数组

        // The page number is passed separately from the filter map.
        presenter.loadRecruit(map, page);
    }

    @OnClick(R.id.tv_talent_screen)
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_talent_screen:
                //筛选按钮
                TalentFilterActivity.launch(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onStart, so events stop once the view is gone and the
        // handler no longer touches released views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, but unregistering happens only in
        // onDestroyView. Without this check a second register call would make EventBus throw for
        // an already-registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, so it can update views directly. It stores the new filters, updates
     * the filter button label and colour, and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalentFilterEvent(TalentFilterEvent event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("property", "1");//招聘性质 1全职 2兼职
        map.put("status", "2");
        salary = event.salary;//工资区间
        experienceType = event.experienceType;//工作经验
        educationType = event.educationType;//教育程度
        workBenefits = event.workBenefits;//员工福利ID数组

        map.put("experienceType", event.experienceType);//工作经验
        map.put("educationType", event.educationType);//教育程度
        map.put("salary", event.salary);//工资区间
        map.put("workBenefits", event.workBenefits);//员工福利ID数组

        // Counts how many criteria are set, for the button label. For example, salary and
        // education chosen plus two benefit ids gives 1 + 1 + 2 = 4 and shows "筛选·4". With nothing
        // chosen the count is 0, and the plain label and grey arrow are restored.
        int size = 0;
        if (!TextUtils.isEmpty(event.experienceType)) {
            ++size;
        }
        if (!TextUtils.isEmpty(event.educationType)) {
            ++size;
        }
        if (!TextUtils.isEmpty(event.salary)) {
            ++size;
        }
        size = size + event.workBenefits.size();
        if (size > 0) {
            tvTalentScreen.setText("筛选·" + size);
            tvTalentScreen.setTextColor(getResources().getColor(R.color.color_4076FF));
            Drawable drawableRight = getResources().getDrawable(R.mipmap.tag_arrow_down_blue);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvTalentScreen.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            tvTalentScreen.setText("筛选");
            tvTalentScreen.setTextColor(getResources().getColor(com.syvonix.lib.applet.R.color.color_666666));
            Drawable drawableRight = getResources().getDrawable(R.mipmap.tag_arrow_down);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvTalentScreen.setCompoundDrawables(null, null, drawableRight, null);
        }
        // Sets the same state a refresh would, so that showRecruit replaces the list with this
        // first filtered page.
        page = 1;
        isRefresh = true;
        presenter.loadRecruit(map, 1);
    }

    /**
     * Handles a response. A null bean shows the empty view, stops load-more and stops the refresh
     * spinner. Otherwise a refresh replaces the data or shows the empty view. A load-more appends
     * the data, and shows the empty view only when both the new page and the existing data are
     * empty. The isLastPage flag decides whether load-more may fire again.
     */
    @Override
    public void showRecruit(TalentRecruitBean bean) {
        if (bean == null) {
            listEmptyView.setVisibility(View.VISIBLE);
            fullList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            tvNOContent.setText("暂时没有找到适合您的职位哟～");
            fullListRefresh.setRefreshing(false);
            return;
        }
        // Load-more is switched back on for every non-null response, after the null case may have
        // ended it.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (isRefresh) {
            fullListRefresh.setRefreshing(false);

            if (bean.list != null && bean.list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                fullList.setVisibility(View.VISIBLE);
                adapter.setNewData(bean.list);

            } else {
                tvNOContent.setText("暂时没有找到适合您的职位哟～");
                listEmptyView.setVisibility(View.VISIBLE);
                fullList.setVisibility(View.GONE);

            }
        } else {
            // An empty extra page does not hide rows that are already loaded; the empty view
            // appears only if nothing has loaded at all.
            if ((bean.list == null || bean.list.size() <= 0) && adapter.getData().isEmpty()) {
                listEmptyView.setVisibility(View.VISIBLE);
                tvNOContent.setText("暂时没有找到适合您的职位哟～");
                fullList.setVisibility(View.GONE);
            }
            if (bean.list != null) {
                adapter.addData(bean.list);
            }
        }
        // loadMoreEnd stops further onLoadMore calls. loadMoreComplete lets the next scroll to the
        // bottom request another page.
        if (bean.isLastPage) { // true: 加载最后一页的数据
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // 有数据情况下，调用回调,继续刷新数据
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

}
