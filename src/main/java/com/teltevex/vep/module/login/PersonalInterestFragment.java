/*
 * Shows sixteen blank selectable options in a four-column grid and flips an option's selected flag
 * on each tap. initView builds the list, attaches the adapter and the grid, and installs the click
 * listener. The listener changes the bean held in the adapter's data and then redraws only that
 * cell, so the selection lives in the beans rather than in the views.
 */
package com.teltevex.vep.module.login;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.QuestionContentBean;

import app.ui.adapter.QuestionOptionAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import lib.mvp.base.BaseMvpFragment;
import mvp.core.base.BasePresenter;

public class PersonalInterestFragment extends BaseMvpFragment {

    @BindView(R.id.personal_interest_recycler)
    public RecyclerView personalInterestRecycler;

    public QuestionOptionAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so the fragment makes no requests and keeps its state only in
        // the adapter's beans.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_persoal_interest;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        List<QuestionContentBean> list = new ArrayList<>();
        // Sixteen default-constructed beans fill four rows of the four-column grid set up below.
        for (int i=0; i<16; i++) {
            list.add(new QuestionContentBean());
        }
        adapter = new QuestionOptionAdapter(getContext(), list);
        personalInterestRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        personalInterestRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the adapter holding the QuestionContentBean items it was
                // built with above.
                QuestionContentBean contentBean = (QuestionContentBean) adapter.getData().get(position);
                if (contentBean.isSelect()) {
                    contentBean.setSelect(false);
                } else {
                    contentBean.setSelect(true);
                }
                // The qualified name is needed because the listener's parameter shadows the field;
                // notifying one position rebinds only the tapped cell.
                PersonalInterestFragment.this.adapter.notifyItemChanged(position);
            }
        });
    }
}
