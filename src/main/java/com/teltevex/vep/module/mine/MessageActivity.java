package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MessageBean;
import com.teltevex.vep.bean.MessageListBean;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.list.adapter.MessageAdapter;
import app.list.adapter.MessageTypeAdapter;
import app.presenter2.MessagePresenter;
import app.presenter2.MessageTypePresenter;
import app.ui.view.MessageDetailView;
import app.ui.view.MessageView;
import app.webview.bridge.BridgeSwitches;

/**
 * The native message centre (the switch "messageListIsNA_Android" picks it over the H5 page).
 * It first lists the message categories of the given type with their unread counts; a tap on a
 * category lists that category's messages page by page (the presenter then marks them read), and
 * back returns to the categories with fresh counts. A message with a link opens it from its
 * arrow.
 */
public class MessageActivity extends BaseMVPActivity<MessageTypePresenter> implements MessageDetailView, MessageView {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    public MessageTypeAdapter typeAdapter;
    public MessageAdapter messageAdapter;
    public MessagePresenter messagePresenter;

    public String title;
    /**
     * The category type sent to the category list.
     */
    public String type;
    /**
     * The category whose messages are shown; null while the categories are shown.
     */
    public MessageBean.DataListBean openCategory;
    public int pageIndex = 1;

    /**
     * Opens the message centre.
     *
     * @param title the page title
     * @param type  the category type to list
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public MessageTypePresenter createPresenter() {
        return new MessageTypePresenter(this);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_message_center;
    }

    @Override
    public void loadData(Intent intent) {
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        refreshLayout = findViewById(R.id.message_center_refresh);
        recyclerView = findViewById(R.id.message_center_list);
        emptyView = findViewById(R.id.message_center_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messagePresenter = new MessagePresenter(this);

        typeAdapter = new MessageTypeAdapter(this, null);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                openCategory((MessageBean.DataListBean) adapter.getData().get(position));
            }
        });

        messageAdapter = new MessageAdapter(this, null);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped row (the adapter counts from 1) so it shows its open icon.
                messageAdapter.setSelectedPosition(position + 1);
                messageAdapter.notifyDataSetChanged();
            }
        });
        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean.ListBean item = (MessageListBean.ListBean) adapter.getData().get(position);
                if (!TextUtils.isEmpty(item.msgUrl)) {
                    CommWebActivity.startWithHardwareBack(MessageActivity.this, item.msgUrl, 0, BridgeSwitches.ENABLED);
                }
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (openCategory != null) {
                    pageIndex++;
                    messagePresenter.loadMessages(pageIndex, openCategory.bizCode);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        showCategories();
    }

    /**
     * Shows the category list and loads it again, so the unread counts are current.
     */
    public final void showCategories() {
        openCategory = null;
        showTitle(title, true);
        recyclerView.setAdapter(typeAdapter);
        presenter.loadMessagesByType(type);
    }

    /**
     * Shows the first page of one category's messages.
     */
    public final void openCategory(MessageBean.DataListBean category) {
        openCategory = category;
        showTitle(category.bizCodeName, true);
        messageAdapter.setSelectedPosition(-1);
        messageAdapter.setList(null);
        recyclerView.setAdapter(messageAdapter);
        pageIndex = 1;
        messagePresenter.loadMessages(pageIndex, category.bizCode);
    }

    public final void reload() {
        if (openCategory == null) {
            presenter.loadMessagesByType(type);
        } else {
            pageIndex = 1;
            messagePresenter.loadMessages(pageIndex, openCategory.bizCode);
        }
    }

    /**
     * Back from a category's messages returns to the categories; from the categories it leaves.
     */
    @Override
    public void onBackPressed() {
        if (openCategory != null) {
            showCategories();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null bean (failed load) or no category shows the empty view.
     */
    @Override
    public void showMessageDetail(MessageBean bean) {
        refreshLayout.setRefreshing(false);
        if (openCategory != null) {
            return;
        }
        boolean empty = bean == null || bean.dataList == null || bean.dataList.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        typeAdapter.setList(empty ? null : bean.dataList);
    }

    /**
     * Page 1 replaces the rows, later pages are appended; the last page ends load-more.
     */
    @Override
    public void showMessageList(MessageListBean bean) {
        refreshLayout.setRefreshing(false);
        if (openCategory == null) {
            return;
        }
        if (pageIndex == 1) {
            boolean empty = bean == null || bean.list == null || bean.list.isEmpty();
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            messageAdapter.setList(empty ? null : bean.list);
        } else if (bean != null && bean.list != null) {
            messageAdapter.addData(bean.list);
        }
        if (bean == null || bean.isLastPage == null || bean.isLastPage) {
            messageAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * A failed first page shows the empty view; a failed later page ends load-more and keeps the
     * rows shown.
     */
    @Override
    public void onMessagesEmpty() {
        refreshLayout.setRefreshing(false);
        if (openCategory == null) {
            return;
        }
        if (pageIndex == 1) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            pageIndex--;
        }
        messageAdapter.getLoadMoreModule().loadMoreEnd();
    }
}
