/*
 * Shows one questionnaire item as a single-choice grid of answers parsed from the item's JSON
 * content. newInstance stores the item in the arguments, and initView reads it back, lays the
 * cells out four per row and wires the listener. Each tap selects only the tapped cell and clears
 * the rest. It then posts the reused AnswerBean as an AnswerSingleEvent with answer type 6 and the
 * template's item type.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataFragmentTitle(title = "用户身份问卷1页")
public class GuildFragment1 extends BaseAuthFragment{
    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public GuildAnswerListAdapter adapter;
    public List<GuildBean1> items;
    public GuildBean.TemplateItemsBean  templateItem;
    /**
     * Reused for every tap, so each posted event carries the same object, updated in place.
     */
    public AnswerBean answer;

    public static GuildFragment1 newInstance(GuildBean.TemplateItemsBean itemsBean) {
        GuildFragment1 fragment = new GuildFragment1();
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
        // Reads the "itemsBean" key that newInstance writes, so the bundle passed to initView must
        // hold it; a null bundle throws here.
        templateItem = (GuildBean.TemplateItemsBean) savedInstanceState.getSerializable("itemsBean");
        answer = new AnswerBean();
        tvTitle.setText(templateItem.itemTitle);
        // Four cells per row, so ten answers take three rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        items = parseItems();
        adapter = new GuildAnswerListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // One pass sets the tapped cell and clears all the others, so at most one cell
                // stays selected and the event is posted once per tap.
                for (int i = 0; i < items.size(); i++) {
                    GuildBean1 item = items.get(i);
                    if (i == position){
                        item.isSelect =true;
                        answer.setSelect(item.isSelect);
                        answer.setPosition(position);
                        answer.setDataContent(item.answer);
                        answer.setItemType(templateItem.itemType+"");
                        answer.setItemId(templateItem.itemId);
                        answer.setAnswerType(6);
                        EventBus.getDefault().post(new AnswerSingleEvent(answer));
                    }else{
                        item.isSelect =false;
                    }
                }
                // Redraws every cell, because the loop may have turned off the previous selection
                // as well as turning on the tapped one.
                GuildFragment1.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds one unselected row per element's "answer" string. On JSONException the rows built
     * before the error are returned, while an element that is not an object throws an uncaught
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
