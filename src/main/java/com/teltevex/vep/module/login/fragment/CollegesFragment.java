/*
 * Shows one questionnaire item as a vertical list of answers parsed from the item's JSON content,
 * and reports taps through EventBus as AnswerSingleEvent. newInstance stores the item and a type
 * in the arguments, and initView reads both back, parses the rows and wires the click listener.
 * With type 1, a tap selects only that row and posts its text and position. With type 2, a tap
 * flips that row and posts the whole list. Any other type ignores taps.
 */
package com.teltevex.vep.module.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.ui.adapter.GuildAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mvp.core.base.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataFragmentTitle(title = "用户身份问卷1页")
public class CollegesFragment extends BaseAuthFragment{
    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public GuildAnswerAdapter adapter;
    public List<GuildBean1> items;
    public GuildBean.TemplateItemsBean  templateItem;
    /**
     * 1 means single choice and 2 means multiple choice; any other value makes taps do nothing.
     */
    public int type;
    /**
     * One instance is reused for every tap, so every posted event carries the same object, updated
     * in place.
     */
    public AnswerBean answer;

    /**
     * Flips one row with no cap on how many rows are selected, then redraws every row.
     */
    public final void toggleSelection(int position){
        GuildBean1 item = items.get(position);
        if(item.isSelect){
            item.isSelect=false;
        }else{
            item.isSelect=true;
        }
        adapter.notifyDataSetChanged();
    }
    public static CollegesFragment newInstance(GuildBean.TemplateItemsBean itemsBean, int type) {
        CollegesFragment fragment = new CollegesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemsBean",itemsBean);
        bundle.putInt("type",type);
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
        // Reads the "itemsBean" and "type" keys that newInstance writes, so the bundle handed to
        // initView must hold them; a null bundle throws here.
        templateItem = (GuildBean.TemplateItemsBean) savedInstanceState.getSerializable("itemsBean");
        type = savedInstanceState.getInt("type");
        answer = new AnswerBean();
        tvTitle.setText(templateItem.itemTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        items = parseItems();
        adapter = new GuildAnswerAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(type ==1) {
                    // One pass clears every other row and sets the tapped one, so at most one row
                    // stays selected. For example, tapping row 2 of 4 leaves only index 2 true and
                    // posts once.
                    for (int i = 0; i < items.size(); i++) {
                        GuildBean1 item = items.get(i);
                        if (i == position) {
                            item.isSelect = true;
                            answer.setSelect(true);
                            answer.setPosition(position);
                            answer.setDataContent(item.answer);
                            answer.setItemType("1");
                            answer.setItemId(templateItem.itemId);
                            answer.setAnswerType(6);
                            EventBus.getDefault().post(new AnswerSingleEvent(answer));
                        } else {
                            item.isSelect = false;
                        }
                    }
                    CollegesFragment.this.adapter.notifyDataSetChanged();
                }else if(type == 2){
                    toggleSelection(position);
                    // Sends the live list itself, so subscribers see every row's current isSelect
                    // flag.
                    answer.setGuildList(items);
                    answer.setAnswerType(6);
                    answer.setItemType("2");
                    answer.setItemId(templateItem.itemId);
                    EventBus.getDefault().post(new AnswerSingleEvent(answer));
                }
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Turns content like [{"answer":"A"},{"answer":"B"}] into two unselected rows. A JSONException
     * stops parsing but keeps the rows built so far: if the second object lacks "answer", one row
     * is returned. An element that is not an object throws ClassCastException, which is not
     * caught.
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
