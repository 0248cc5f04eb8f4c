/*
 * Searches job postings by keyword and shows them in a paged list with pull-to-refresh and
 * load-more. A keyword passed through launch fills the text box and starts the first search;
 * otherwise searching starts from the search button. Every request goes through loadJobs, which
 * keeps pageIndex and the refreshing flag and asks TalentPresenter for one page. The presenter
 * answers through showTalentRecruit, which reads the same refreshing flag to decide whether to
 * replace the rows or append to them. Tapping a row opens that job's detail page in
 * CommWebActivity.
 */
package com.teltevex.vep.module.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.TalentRecruitBean;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.webview.bridge.BridgeSwitches;
import app.home.adapter.TalentRecruitAdapter;
import app.home.presenter.TalentPresenter;
import app.home.view.TalentRecruitView;

import java.util.HashMap;

/**
 * Implements TalentRecruitView so that the presenter made in createPresenter can hand each page
 * back to showTalentRecruit.
 */
public class JobSearchActivity extends BaseMVPActivity<TalentPresenter> implements TalentRecruitView {

    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.full_list)
    public RecyclerView fullList;
    @BindView(R.id.full_list_refresh)
    public SwipeRefreshLayout fullListRefresh;
    @BindView(R.id.listEmptyView)
    public LinearLayout listEmptyView;
    @BindView(R.id.emptyTitle)
    public TextView emptyTitle;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    /**
     * Page of the latest request: 1 after a refresh, then one higher for each load-more, so two
     * load-mores after a search leave it at 3. It changes before the request is sent.
     */
    public int pageIndex = 1;
    public TalentRecruitAdapter adapter;
    /**
     * Set by each loadJobs call and read when the reply arrives, so a reply is treated as a
     * refresh or an append according to the most recent request.
     */
    public boolean refreshing;
    /**
     * Keyword from the launching intent, used only to prefill the box and to decide whether to
     * search at once; later searches read the text box, not this field.
     */
    public String keyword;

    @Override
    public Object provideContent() {
        return R.layout.activity_search;
    }

    /**
     * Stores the keyword under the "name" extra, which loadData reads back.
     */
    public static void launch(Context context, String name) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.setClass(context, JobSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadData(Intent intent) {

        base.ui.util.StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        keyword = intent.getStringExtra("name");
        editText.setText(keyword);
        // The adapter and its listeners must exist before the first loadJobs, because
        // showTalentRecruit works through the adapter.
        initList();
        // With an empty or missing keyword no request is made until the search button is pressed.
        if (!TextUtils.isEmpty(keyword)) {
            loadJobs(true);
        }
    }

    /**
     * The cancel view closes the screen; the search button starts a fresh search from page 1 with
     * the box's current text.
     */
    @OnClick({R.id.tvCancel, R.id.button})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.button:
                loadJobs(true);
                break;
        }
    }

    @Override
    public TalentPresenter createPresenter() {
        return new TalentPresenter(this);
    }

    /**
     * Builds the request from the trimmed text in the box and the fixed status value "2", then
     * sends it with the page number. A refresh resets to page 1; a load-more asks for the next
     * page.
     */
    public void loadJobs(boolean refreshing) {
        this.refreshing = refreshing;

        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("searchName", editText.getText().toString().trim());
        param.put("status", "2");
        presenter.loadTalentRecruit(param, pageIndex);
    }

    @Override
    public void showTalentRecruit(final TalentRecruitBean talentRecruit) {
        // A null result is shown as the empty state whether it answers a refresh or a load-more,
        // and further loading is ended.
        if (talentRecruit == null) {
            fullListRefresh.setRefreshing(false);
            listEmptyView.setVisibility(View.VISIBLE);
            fullList.setVisibility(View.GONE);
            adapter.getLoadMoreModule().loadMoreEnd();
            showEmptyView();
            return;
        }
        // Load-more stays enabled only while the result says more pages exist, and it is not
        // triggered when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(!talentRecruit.isLastPage);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // A refresh replaces the whole list, or switches to the empty view when the first page has
        // no rows. A load-more appends, and a null list adds nothing.
        if (refreshing) {
            fullListRefresh.setRefreshing(false);
            if (null != talentRecruit.list && talentRecruit.list.size() > 0) {
                listEmptyView.setVisibility(View.GONE);
                fullList.setVisibility(View.VISIBLE);
                adapter.setList(talentRecruit.list);
            } else {
                showEmptyView();
                listEmptyView.setVisibility(View.VISIBLE);
                fullList.setVisibility(View.GONE);
            }
        } else if (talentRecruit.list != null) {
            adapter.addData(talentRecruit.list);
        }

        // Puts the load-more footer into its end-of-list state on the last page; otherwise it
        // allows the next load.
        if (talentRecruit.isLastPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public final void initList() {
        // Starts with no data; rows arrive later through setList or addData.
        adapter = new TalentRecruitAdapter(this, null);
        fullList.setLayoutManager(new LinearLayoutManager(this));
        fullList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TalentRecruitBean.ListBean item = (TalentRecruitBean.ListBean) adapter.getItem(position);
                // Detail address is the current environment's H5 base URL followed by jobDetail
                // and the posting id; a posting with id 42 gives the base URL plus
                // "jobDetail?id=42".
                String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "jobDetail?id=" + item.id;
                CommWebActivity.startWithHardwareBack(JobSearchActivity.this, url, 60, BridgeSwitches.ENABLED);
            }
        });
        // Reaching the end of the list requests the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadJobs(false);
            }
        });
        // Pull-to-refresh restarts the search from page 1 with the box's current text.
        fullListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadJobs(true);
                }
            }
        });
    }

    /**
     * Sets only the empty-state image and title; callers switch the visibility of the list and the
     * empty view themselves.
     */
    public final void showEmptyView() {
        emptyImage.setImageResource(R.mipmap.ish_no_comments);
        emptyTitle.setText("没有搜索到相关职位");
    }
}
