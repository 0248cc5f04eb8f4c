/*
 * Lets the user choose salary, benefits, experience and education filters from four grids, then
 * posts them as a TalentFilterEvent and closes. loadData wires each grid to a FilterOption list:
 * salary, experience and education allow one choice each, while benefits allows several, with the
 * first option acting as an exclusive "none chosen" item. On confirm, joinSelected turns each list
 * into a comma-joined string of selected values. The benefit values are parsed into integers for
 * the event. Selection is kept in each option's selected flag, so the lists themselves hold all
 * the state.
 */
package com.teltevex.vep.module.talent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.event.TalentFilterEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;

import filter.FilterOption;
import filter.adapter.FilterOptionAdapter;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import mvp.core.base.BasePresenter;
import base.ui.util.StatusBarUtil;

/**
 * 筛选
 */
public class TalentFilterActivity extends BaseMVPActivity {
    @BindView(R.id.salary_recycler)
    public RecyclerView salaryRecycler;
    @BindView(R.id.benefits_recycler)
    public RecyclerView benefitsRecycler;
    @BindView(R.id.years_recycler)
    public RecyclerView yearsRecycler;
    @BindView(R.id.educational_recycler)
    public RecyclerView educationalRecycler;

    /**
     * These refer to FilterOption's shared static lists rather than copies, so the selected flags
     * set here stay on those lists after the screen closes and show again on the next launch.
     */
    public List<FilterOption> salaryList;
    public List<FilterOption> benefitsList;
    public List<FilterOption> yearsList;
    public List<FilterOption> educationalList;

    public FilterOptionAdapter salaryAdapter;
    public FilterOptionAdapter benefitsAdapter;
    public FilterOptionAdapter yearsAdapter;
    public FilterOptionAdapter educationalAdapter;

    /**
     * Starts the screen from any Context. No extras are passed, because the initial selection
     * comes from the shared option lists.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TalentFilterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_talent_filter;
    }

    @Override
    public void loadData(Intent intent) {
        showTitle("筛选", true);
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);

        salaryList = FilterOption.SALARY_OPTIONS;
        salaryAdapter = new FilterOptionAdapter(this, salaryList);
        salaryRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        salaryRecycler.setAdapter(salaryAdapter);
        salaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: the tapped option becomes the only selected one, and the whole
                // grid is redrawn.
                for (int i = 0; i < salaryList.size(); i++) {
                    FilterOption bean = salaryList.get(i);
                    if (i == position) {
                        bean.selected = true;
                    } else {
                        bean.selected = false;
                    }
                }
                salaryAdapter.notifyDataSetChanged();
            }
        });

        benefitsList = FilterOption.PROPERTY_OPTIONS;
        benefitsAdapter = new FilterOptionAdapter(this, benefitsList);
        benefitsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        benefitsRecycler.setAdapter(benefitsAdapter);
        benefitsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the first option resets the grid to only that option. Tapping any other
                // option clears the first and toggles the tapped one. For example, tapping options
                // 2 and 3 in turn selects both; tapping 2 again leaves only 3.
                FilterOption bean = benefitsList.get(position);
                if (position == 0) {
                    resetSelection(benefitsList);
                } else {
                    benefitsList.get(0).selected = false;
                    if (bean.selected) {
                        bean.selected = false;
                    } else {
                        bean.selected = true;
                    }
                }
                benefitsAdapter.notifyDataSetChanged();
            }
        });

        yearsList = FilterOption.EXPERIENCE_OPTIONS;
        yearsAdapter = new FilterOptionAdapter(this, yearsList);
        yearsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        yearsRecycler.setAdapter(yearsAdapter);
        yearsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < yearsList.size(); i++) {
                    FilterOption bean = yearsList.get(i);
                    if (i == position) {
                        bean.selected = true;
                    } else {
                        bean.selected = false;
                    }
                }
                yearsAdapter.notifyDataSetChanged();
            }
        });

        educationalList = FilterOption.EDUCATION_OPTIONS;
        educationalAdapter = new FilterOptionAdapter(this, educationalList);
        educationalRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        educationalRecycler.setAdapter(educationalAdapter);
        educationalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < educationalList.size(); i++) {
                    FilterOption bean = educationalList.get(i);
                    if (i == position) {
                        bean.selected = true;
                    } else {
                        bean.selected = false;
                    }
                }
                educationalAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_filter_reset, R.id.tv_filter_sure})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_reset:
                //重置
                resetSelection(salaryList);
                resetSelection(benefitsList);
                resetSelection(yearsList);
                resetSelection(educationalList);
                salaryAdapter.notifyDataSetChanged();
                benefitsAdapter.notifyDataSetChanged();
                yearsAdapter.notifyDataSetChanged();
                educationalAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_filter_sure:
                //完成
                String salarys = joinSelected(salaryList);
                String benefitss = joinSelected(benefitsList);
                String yearss = joinSelected(yearsList);
                String educationals = joinSelected(educationalList);
                List<Integer> benefitssss = new ArrayList<>();
                if (!TextUtils.isEmpty(benefitss)) {
                    // Benefit values must be integer strings, because Integer.parseInt throws on
                    // anything else, and the event carries benefits as a list of integers.
                    String[] split = benefitss.split(",");
                    for (int i = 0; i < split.length; i++) {
                        benefitssss.add(Integer.parseInt(split[i]));
                    }
                }
                // FullFragment receives this event on the main thread when it is registered. The
                // activity finishes right after posting, so the list reloads behind it.
                EventBus.getDefault().post(new TalentFilterEvent(joinSelected(salaryList), benefitssss, joinSelected(yearsList), joinSelected(educationalList)));
                LogUtils.logDebug("TalentFilterActivity salary = " + salarys);
                LogUtils.logDebug("TalentFilterActivity benefits = " + benefitss);
                LogUtils.logDebug("TalentFilterActivity years = " + yearss);
                LogUtils.logDebug("TalentFilterActivity educational = " + educationals);
                finish();
                break;
        }

    }


    /**
     * Appends each selected value, with a comma after it unless it is the last item in the list.
     * For example, with three options where the first two are selected, the builder holds "a,b,"
     * and the trailing comma is then trimmed to give "a,b".
     */
    public final String joinSelected(List<FilterOption> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selected) {
                stringBuilder.append(list.get(i).value);
                if (i != list.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        return trimTrailingSeparator(stringBuilder.toString(), ",");
    }

    /**
     * Removes one trailing character when it equals the separator; an empty string is returned
     * unchanged. Only single-character separators can match, because just the last character is
     * compared.
     */
    public static String trimTrailingSeparator(String value, String separator) {
        return (!value.isEmpty() && value.substring(value.length() - 1).equals(separator)) ? value.substring(0, value.length() - 1) : value;
    }

    /**
     * Selects only index 0 and clears the rest; an empty list is left as it is.
     */
    public final void resetSelection(List<FilterOption> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).selected = true;
            } else {
                list.get(i).selected = false;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen has no presenter: it only edits the option lists and posts an event.
        return null;
    }

}
