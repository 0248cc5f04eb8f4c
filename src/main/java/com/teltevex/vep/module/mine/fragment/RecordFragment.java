/*
 * Lists a user's branch application records and opens a detail view for each record according to
 * its status. initView builds an empty adapter, wires the item click and asks
 * BranchApplyRecordPresenter to load records. The presenter answers through showBranchApplies,
 * which either fills the adapter or shows the empty-state block. Tapping a record with status 0
 * shows a dialog. Status 1 or 2 opens the H5 recordDetail page in CommWebActivity, with the record
 * passed as JSON in the query string.
 */
package com.teltevex.vep.module.mine.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.BranchApplyRecordBean;
import com.teltevex.vep.module.web.CommWebActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.fragment.BaseAuthFragment;
import app.list.adapter.BranchApplyRecordAdapter;
import app.presenter2.BranchApplyRecordPresenter;
import app.ui.view.BranchApplyView;
import app.dialog2.DialogHelper;
import app.webview.bridge.BridgeSwitches;
import app.util.JsonHelper;

import java.util.List;

public class RecordFragment extends BaseAuthFragment<BranchApplyRecordPresenter> implements BranchApplyView {
    /**
     * Created in initView with no data; its contents come only from showBranchApplies.
     */
    public BranchApplyRecordAdapter adapter;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R.id.list_empty)
    public LinearLayout listEmptyView;
    @BindView(R.id.tv_no_content)
    public TextView tvNoContent; //empty text

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }


    @Override
    public void showBranchApplies(List<BranchApplyRecordBean> applies) {
        // A null or empty list shows the empty-state block on a white background with its text
        // set. The adapter is left untouched in this branch, so any rows it already holds stay in
        // the RecyclerView. A non-empty list hides the block and replaces the adapter's data.
        if (applies != null && applies.size() > 0) {
            listEmptyView.setVisibility(View.GONE);
            adapter.setList(applies);
        } else {
            tvNoContent.setText("这里空荡荡的~");
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // pageHelper comes from the base fragment and is initialised before the list is set up.
        pageHelper.init();
        // Null data starts the list empty until showBranchApplies supplies records.
        adapter = new BranchApplyRecordAdapter(getActivity(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final BranchApplyRecordBean bean = (BranchApplyRecordBean) adapter.getItem(position);
                // The whole record is serialised to JSON and URI-encoded so it can travel in the
                // item query parameter without breaking the URL.
                final String itemJson = Uri.encode(JsonHelper.getInstance().toJson(bean));
                // Only statuses 0, 1 and 2 react; any other value falls through the switch and the
                // tap does nothing.
                switch (bean.status) {
                    case 0://待审核
                        // Status 0 shows a dialog with only a confirm button; both callbacks are
                        // empty, so closing it just dismisses it.
                        DialogHelper.showHtmlDialog(getActivity(), "", "您提交的入驻申请正在审核中，我们将在24小时内与您联系", "", "好的", false,
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1:
                        CommWebActivity.setStatusBarDark(false);
                        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "recordDetail?item=" + itemJson,
                                57, BridgeSwitches.ENABLED);
                        break;
                    case 2:
                        // Status 2 adds the record's ucode as a second parameter, appended as it
                        // is without encoding.
                        CommWebActivity.startWithHardwareBack(getActivity(), AppHuanJingFactory.getCurrentModel().getH5Url() + "recordDetail?item=" + itemJson + "&ucode=" + bean.ucode,
                                57, BridgeSwitches.ENABLED);
                        CommWebActivity.setStatusBarDark(false);
                        break;
                }

            }
        });
        // Loading starts last so the adapter and listener exist before the presenter can call
        // showBranchApplies.
        presenter.loadBranchApplyRecords();
    }

    @Override
    public BranchApplyRecordPresenter createPresenter() {
        return new BranchApplyRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }
}
