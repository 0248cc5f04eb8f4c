/*
 * Shows one questionnaire item as a multiple-choice grid of answers, two cells per row, parsed
 * from the item's JSON content and allowing at most five selections. newInstance stores the item
 * in the arguments, and initView reads it back, parses the rows and wires the listener. Every tap
 * goes through toggleSelection. It then posts the whole list in the reused AnswerBean as an
 * AnswerSingleEvent with answer type 5 and item type "2".
 */
package com.teltevex.vep.module.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.AnswerBean;
import com.teltevex.vep.bean.GuildBean;
import com.teltevex.vep.bean.GuildBean1;
import com.teltevex.vep.bean.event.AnswerSingleEvent;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.fragment.BaseAuthFragment;
import app.ui.adapter.GuildAnswerListAdapter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataFragmentTitle(title = "用户身份问卷2页")
public class GuildFragment2 extends BaseAuthFragment{
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public GuildAnswerListAdapter adapter;
    public List<GuildBean1> items;
    public GuildBean.TemplateItemsBean  templateItem;
    public AnswerBean answer;

    /**
     * Deselecting is always allowed, but selecting checks the cap first. With five selected,
     * tapping a sixth shows a toast and returns before redrawing, leaving the count at 5; tapping
     * a selected cell drops the count to 4.
     */
    public final void toggleSelection(int position){
        GuildBean1 item = items.get(position);
        if(item.isSelect){
            item.isSelect=false;
        }else{
            if(countSelected() >= 5){
                ToastUtils.showToast("最多选择5个标签");
                return;
            }
            item.isSelect=true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts the flags with a full scan on each call, so the cap is checked against the current
     * list rather than a stored counter.
     */
    public final int countSelected(){
        int count =0;
        for (int j=0;j<items.size();j++){
            GuildBean1 item = items.get(j);
            if(item.isSelect){
                count++;
            }
        }
        return count;
    }

    public static GuildFragment2 newInstance(GuildBean.TemplateItemsBean itemsBean) {
        GuildFragment2 fragment = new GuildFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemsBean",itemsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guild;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        answer = new AnswerBean();
        // Reads the "itemsBean" key written by newInstance, so the bundle passed to initView must
        // hold it; a null bundle throws here.
        templateItem = (GuildBean.TemplateItemsBean) savedInstanceState.getSerializable("itemsBean");
        tvTitle.setText(templateItem.itemTitle);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        items = parseItems();
        adapter = new GuildAnswerListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The event is posted even when the cap refused a selection, so subscribers then
                // receive an unchanged list.
                toggleSelection(position);
                // Passes the live list, so every row's current isSelect flag reaches subscribers.
                answer.setGuildList(items);
                answer.setAnswerType(5);
                answer.setItemType("2");
                answer.setItemId(templateItem.itemId);
                EventBus.getDefault().post(new AnswerSingleEvent(answer));
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds one unselected row per element's "answer" string. A JSONException keeps the rows
     * built before it, while an element that is not an object throws an uncaught
     * ClassCastException.
     */
    public final List<GuildBean1> parseItems() {

        List<GuildBean1>items = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(templateItem.itemContent);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject itemObject = (JSONObject) jsonArray.get(i);
                GuildBean1 item = new GuildBean1();
                item.answer = itemObject.getString("answer");
                items.add(item);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return  items;
    }
}
