/*
 * Lets the user pick up to five interest tags from a four-column grid. The tag list bean given to
 * newInstance is read back in initEventAndData. Its own list becomes tags, so selection flags are
 * set directly on the bean's entries. After each tap the whole tag list is placed in a reused
 * AnswerBean and posted on the EventBus as an AnswerSingleEvent with answer type 6.
 */
package com.teltevex.vep.module.login.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AnswerBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.event.AnswerSingleEvent;

import app.base.fragment.BaseAuthFragment;
import app.list.adapter.TagAdapter;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.BasePresenter;

import java.util.List;

/**
 * 兴趣标签选择页面
 */
@SensorsDataFragmentTitle(title = "兴趣标签选择页")
public class InterestFragment extends BaseAuthFragment {

    /**
     * 获取的数据
     */
    public TagListBean tagBean;
    public AnswerBean answer;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public TagAdapter adapter;
    public List<TagListBean.ListBean> tags;

    public static InterestFragment newInstance(TagListBean itemsBean) {
        InterestFragment fragment = new InterestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemsBean", itemsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guild;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        // Uses the same "itemsBean" key as newInstance; the bundle and the bean must both be
        // present.
        tagBean = (TagListBean) savedInstanceState.getSerializable("itemsBean");
        answer = new AnswerBean();
        tvTitle.setText("请选择你感兴趣的方向");
        adapter = new TagAdapter(getActivity(), null);
        // tags is the bean's own list object, so toggling flags in it changes the bean too.
        tags = tagBean.list;
        adapter.setNewData(tags);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
        // Posts even when toggleTag refused a sixth tag, sending the unchanged list. Unlike
        // GuildFragment3, no item id is set.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleTag(position);
            answer.setList(tags);
            answer.setAnswerType(6);
            answer.setItemType("2");
            EventBus.getDefault().post(new AnswerSingleEvent(answer));
        });


    }

    public final int countSelectedTags() {
        int cnt = 0;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).select) cnt++;
        }
        return cnt;
    }

    /**
     * Clearing a tag always works. Setting one is refused with a toast when five are already set:
     * five selected plus a tap on a sixth keeps the count at five.
     */
    public final void toggleTag(int position) {
        TagListBean.ListBean item = tags.get(position);
        if (item.select) {
            item.select = false;
        } else {
            int cnt = countSelectedTags();
            if (cnt >= 5) {
                ToastUtils.show("最多选择5个标签");
                return;
            }
            item.select = true;
        }
        adapter.notifyDataSetChanged();
    }
}
