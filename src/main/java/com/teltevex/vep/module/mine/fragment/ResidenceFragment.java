/*
 * Shows the available application types as a two-column grid and opens the matching H5 application
 * form when the user may still apply. initView builds the grid from the shared ResidenceBean.beans
 * list and asks BranchFlagPresenter for the flag. The flag comes back through showResult and sets
 * canApply. Taps are checked against canApply at click time, so before the flag arrives, or if it
 * is not true, every tap shows a toast instead.
 */
package com.teltevex.vep.module.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.ResidenceBean;
import com.teltevex.vep.module.web.CommWebActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.fragment.BaseAuthFragment;
import app.list.adapter.ResidenceAdapter;
import app.presenter2.BranchFlagPresenter;
import app.ui.view.BooleanView;
import app.webview.bridge.BridgeSwitches;
import app.util.ToastUtils;

public class ResidenceFragment extends BaseAuthFragment<BranchFlagPresenter> implements BooleanView {
    public ResidenceAdapter adapter;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    /**
     * Boxed and starting false; only showResult changes it, and only to true.
     */
    public Boolean canApply = false;

    public static ResidenceFragment newInstance() {
        return new ResidenceFragment();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        pageHelper.init();
        // The data is the static ResidenceBean.beans list, not one loaded by the presenter.
        adapter = new ResidenceAdapter(getActivity(), ResidenceBean.beans);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (canApply) {
                    ResidenceBean bean = (ResidenceBean) adapter.getItem(position);
                    // enterType 12 opens the craftsmanIn page and every other type opens the apply
                    // page; both pass enterType in the query.
                    if (bean.enterType == 12) {
                        //工匠入驻
                        CommWebActivity.startWithHardwareBack(getActivity(),
                                AppHuanJingFactory.getCurrentModel().getH5Url() + "craftsmanIn?enterType=" + bean.enterType,
                                59, BridgeSwitches.ENABLED);
                    } else {
                        CommWebActivity.startWithHardwareBack(getActivity(),
                                AppHuanJingFactory.getCurrentModel().getH5Url() + "apply?enterType=" + bean.enterType,
                                58, BridgeSwitches.ENABLED);
                    }
                } else {
                    ToastUtils.show("该账号已经提交入驻申请，不能再次申请");
                }
            }
        });
        presenter.loadBranchFlag();
    }

    @Override
    public BranchFlagPresenter createPresenter() {
        return new BranchFlagPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_residence;
    }

    @Override
    public void showResult(Boolean flag) {
        // Null and false leave canApply unchanged, so a true value already set stays true.
        if (flag != null && flag) {
            canApply = flag;
        }
    }
}
