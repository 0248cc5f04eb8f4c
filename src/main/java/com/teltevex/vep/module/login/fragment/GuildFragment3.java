/*
 * Shows one multi-select questionnaire question. The item bean given to newInstance is read back
 * in initEventAndData, and its itemContent JSON array is parsed into answer options shown in a
 * two-column grid. Each tap toggles one option, with at most five selected, and then the whole
 * option list is packed into a reused AnswerBean and posted on the EventBus as an
 * AnswerSingleEvent. updateTemplateItem swaps in a new item bean and rebuilds the options, so it
 * needs initEventAndData to have run first, since it uses the adapter and title view set up there.
 */
package com.teltevex.vep.module.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AnswerBean;
import com.teltevex.vep.bean.GuildBean.TemplateItemsBean;
import com.teltevex.vep.bean.GuildBean1;
import com.teltevex.vep.bean.event.AnswerSingleEvent;

import app.base.fragment.BaseAuthFragment;
import app.ui.adapter.GuildAnswerGridAdapter;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题页面 多选 第3页
 */
@SensorsDataFragmentTitle(title = "用户身份问卷3页")
public class GuildFragment3 extends BaseAuthFragment {

    /**
     * 获取的数据
     */
    public TemplateItemsBean itemsBean;


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public GuildAnswerGridAdapter adapter;
    public AnswerBean answer;
    public List<GuildBean1> items;

    /**
     * Stores the bean under "itemsBean"; initEventAndData reads it back by the same key, so the
     * two keys must match.
     */
    public static GuildFragment3 newInstance(TemplateItemsBean itemsBean) {
        GuildFragment3 fragment = new GuildFragment3();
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

        // The bundle must hold a bean under "itemsBean"; a null bundle or bean throws here or at
        // the title check below.
        itemsBean = (TemplateItemsBean) savedInstanceState.getSerializable("itemsBean");
        answer = new AnswerBean();
        if (!TextUtils.isEmpty(itemsBean.itemTitle))
            tvTitle.setText(itemsBean.itemTitle);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        items = parseItems();
        adapter = new GuildAnswerGridAdapter(getActivity(), null);
        adapter.setList(items);
        recyclerView.setAdapter(adapter);
        // The answer object is reused across taps, so each post carries every option with its
        // current selection flag. Answer type 5 and item type "2" are fixed for this page. The
        // post also happens after a tap that toggleSelect refused.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleSelect(position);
            answer.setGuildList(items);
            answer.setAnswerType(5);
            answer.setItemType("2");
            answer.setItemId(itemsBean.itemId);
            EventBus.getDefault().post(new AnswerSingleEvent(answer));
        });

    }

    /**
     * 解析itemContent
     *
     * @return 选项集合
     */
    public final List<GuildBean1> parseItems() {
        // Only the string field "answer" of each array object is copied, and every option starts
        // unselected. On malformed JSON the stack trace is printed and the options parsed before
        // the error are returned, so bad content gives a partial or empty list.
        List<GuildBean1> items = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(itemsBean.itemContent);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);

                GuildBean1 item = new GuildBean1();
                item.answer = object.getString("answer");
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * 计算已选择的个数
     *
     * @return 个数
     */
    public final int countSelected() {
        // Walks the whole option list; it is called on each attempt to select, so it sees flags
        // set by earlier taps.
        int cnt = 0;
        for (int i = 0; i < items.size(); i++) {
            GuildBean1 item = items.get(i);
            if (item.isSelect)
                cnt++;
        }
        return cnt;
    }

    /**
     * Deselecting always succeeds. Selecting is refused with a toast when five are already
     * selected: with five chosen, a tap on a sixth leaves it unselected and skips the refresh.
     */
    public final void toggleSelect(int position) {
        GuildBean1 item = items.get(position);
        if (item.isSelect) {
            item.isSelect = false;
        } else {
            if (countSelected() >= 5) {
                ToastUtils.show("最多选择5个标签");
                return;
            }
            item.isSelect = true;
        }
        adapter.notifyDataSetChanged();
    }

    /*
     刷新数据
     */
    public void updateTemplateItem(TemplateItemsBean itemsBean) {
        // The title keeps its old text when the new title is empty. Reassigning items also changes
        // the list the click handler reads, so earlier selections are dropped.
        this.itemsBean = itemsBean;
        if (!TextUtils.isEmpty(itemsBean.itemTitle))
            tvTitle.setText(itemsBean.itemTitle);
        items = parseItems();
        adapter.setList(items);
        Log.e("GuildFragment 3", "GuildFragment 3 onHiddenChanged");
    }

}
