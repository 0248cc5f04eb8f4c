/*
 * Shows four blank selectable options stacked in a single-column list and toggles an option's
 * selected flag on each tap. initView creates the beans, connects the adapter and layout manager
 * to the recycler, and registers the click listener. The listener changes the tapped bean in the
 * adapter's data and redraws just that position, so the selection lives only in those beans.
 */
package com.teltevex.vep.module.login;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.QuestionContentBean;

import app.ui.adapter.QuestionOptionGridAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import lib.mvp.base.BaseMvpFragment;
import mvp.core.base.BasePresenter;

public class QuestionContentFragment extends BaseMvpFragment {

    @BindView(R.id.question_content_recycler)
    public RecyclerView questionContentRecycler;

    public QuestionOptionGridAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, and nothing here makes a request.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_grid;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        List<QuestionContentBean> list = new ArrayList<>();
        // Four default-constructed beans are created, one for each row of the vertical list.
        for(int i=0; i<4; i++) {
            list.add(new QuestionContentBean());
        }
        adapter = new QuestionOptionGridAdapter(getContext(), list);
        questionContentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        questionContentRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                QuestionContentBean contentBean = (QuestionContentBean) adapter.getData().get(position);
                if (contentBean.isSelect()) {
                    contentBean.setSelect(false);
                } else {
                    contentBean.setSelect(true);
                }
                // The listener's parameter shadows the field, hence the qualified name; only the
                // tapped row is rebound.
                QuestionContentFragment.this.adapter.notifyItemChanged(position);
            }
        });
    }
}
