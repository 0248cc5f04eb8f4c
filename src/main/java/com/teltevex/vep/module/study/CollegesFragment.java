/*
 * Shows a paged, pull-to-refresh list of colleges that can be sorted by two tabs and filtered by
 * interest tags picked from a grid panel. Every trigger ends in loadColleges: the first layout, a
 * swipe, scrolling to the end, a sort tab, a tag pick or a location event. loadColleges resets or
 * advances pageNum, builds the filter map from shared fields and calls the presenter. Results come
 * back through onCollegesLoaded or onCollegesFailed, which read isRefresh to choose between
 * replacing and appending rows. Tags load as a chain: loadTags, then onTagListLoaded adds an "all"
 * entry and only then asks for user tags, whose callback inserts a "recommended" entry. EventBus
 * registration in onStart and removal in onDestroyView tie the location, login and logout
 * listeners to the view's life.
 */
package com.teltevex.vep.module.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.GetSaasBranchDomainBean;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.bean.TagListBean;
import com.teltevex.vep.bean.UserTagsBean;
import com.teltevex.vep.bean.event.CancelStuyDialogEvent;
import com.teltevex.vep.bean.event.LoginEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.module.web.CommWebActivity;

import lib.mvp.base.BaseMvpFragment;
import app.course.adapter.CollegeJobAdapter;
import app.main.common.module.study.adapter.TagAdapter;
import app.main.common.module.study.presenter.CollegesPresenter;
import app.main.common.module.study.view.CollegesView;

import com.alibaba.fastjson.JSONArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习中心-学院（列表）
 */
public class CollegesFragment extends BaseMvpFragment<CollegesPresenter> implements CollegesView{
    public CollegeJobAdapter collegeAdapter;
    /**
     * Set by each loadColleges call and read when the response arrives, so the callbacks know
     * whether to replace or append; a newer request overwrites it.
     */
    public boolean isRefresh;
    /**
     * Page of the last request, starting at 1: reset to 1 on refresh, raised on load-more and
     * lowered again in onCollegesFailed.
     */
    public int pageNum = 1;
    public int sortType = 1; //排序 1综合，2人气
    /**
     * Whether the tag panel is open; hideFilterPanel does nothing while this is false.
     */
    public boolean filterShown = false;
    /**
     * Single interest code sent when the recommended tag is not selected; empty or null means no
     * interest filter.
     */
    public String tagCode = "";
    public TagAdapter tagAdapter;
    /**
     * Not bound from the layout; supplied through setFilterMask and shown or hidden together with
     * the tag panel.
     */
    public View filterMask;
    /**
     * Tag last picked in the grid; null until a pick and again after the tag list reloads, which
     * loadColleges treats as no tag.
     */
    public TagListBean.ListBean selectedTag;
    public TagListBean tagList;
    /**
     * Codes used for the recommended filter; null until onUserTagsLoaded runs.
     */
    public List<UserTagsBean> userTags = null;
    /**
     * Location code from the last SaveLocationEvent; null, empty or "0000" means no location
     * filter is sent.
     */
    public String city;
    public String province;
    @BindView(R.id.list_empty_view)
    public LinearLayout listEmptyView;
    @BindView(R.id.customerList)
    public RecyclerView customerList;
    @BindView(R.id.customerList_refresh)
    public SwipeRefreshLayout customerListRefresh;
    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;
    @BindView(R.id.tv_multiple)
    public TextView tvMultiple;
    @BindView(R.id.tv_popularity)
    public TextView tvPopularity;
    @BindView(R.id.tv_all_type)
    public TextView tvAllType;
    @BindView(R.id.select_layout)
    public LinearLayout selectLayout;
    @BindView(R.id.filter_list_view)
    public RecyclerView filterListView;
    @BindView(R.id.filter_list_container)
    public LinearLayout filterListContainer;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    public static CollegesFragment newInstance() {
        return new CollegesFragment();
    }
    @Override
    public CollegesPresenter createPresenter() {
        return new CollegesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_colleges;
    }

    /**
     * Wires adapters and listeners for both lists, then starts the college and tag requests. The
     * tag grid uses four columns and replays its scale-in animation on every bind, not only the
     * first.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        loadColleges(true);

        collegeAdapter = new CollegeJobAdapter(getContext(), null);
        customerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerList.setAdapter(collegeAdapter);

        collegeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                    int position) {
                StudyCollegesBean.ListBean bean = (StudyCollegesBean.ListBean) adapter.getData().get(position);
                presenter.openCollege(bean.branchId + "");
            }
        });

        // Reaching the end of the list requests the next page, which is appended to the rows
        // already shown.
        collegeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadColleges(false);
            }
        });

        customerListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadColleges(true);
                }
            }
        });

        loadColleges(true);
        loadInitialData();

        tagAdapter = new TagAdapter(null);

        filterListView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        filterListView.setAdapter(tagAdapter);
        tagAdapter.setAnimationEnable(true);
        tagAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        tagAdapter.setAnimationFirstOnly(false);

        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                    int position) {
                // Marks the chosen cell, remembers the tag and its code, closes the panel and
                // reloads from page 1. For the "全部" entry ucode is never set, so tagCode becomes
                // null and no interest filter is sent.
                tagAdapter.selectItem(position);
                selectedTag = (TagListBean.ListBean) adapter.getData().get(position);
                tagCode = selectedTag.ucode;
                hideFilterPanel();
                loadColleges(true);
            }
        });
    }

    /**
     * Starts the tag chain; it runs again after a login, or a logout event with action 1.
     */
    public final void loadInitialData() {
        presenter.loadTags();
    }
    /**
     * Resets the filter to all, then puts a synthetic "全部" entry, marked selected, at index 0 of
     * the received list before showing it. User tags are requested only when the list is non-empty
     * and the fragment is attached, so onUserTagsLoaded can rely on tagList and insert at index 1.
     */
    @Override
    public void onTagListLoaded(TagListBean tagList) {
        //标签分类
        this.tagList = tagList;
        tvAllType.setText("全部");
        selectedTag = null;
        tagCode = "";
        if (tagList != null && tagList.list.size() > 0){
            TagListBean.ListBean tag = new TagListBean.ListBean();
            tag.name = "全部";
            tag.select = true;
            tagList.list.add(0, tag);
            tagAdapter.setList(tagList.list);
            if (isAttached()) {
                presenter.loadUserTags();
            }
        }
    }
    /**
     * Joins the user's tag codes with commas, so codes A and B give "A,B", and inserts a "推荐"
     * entry holding that string at index 1, right after "全部". With no user tags nothing is
     * inserted. loadColleges does not send this joined string; it builds an array from userTags
     * instead.
     */
    @Override
    public void onUserTagsLoaded(List<UserTagsBean> userTags){
        //用户标签
        this.userTags = userTags;
        StringBuilder builder = new StringBuilder();
        for (int i=0;userTags != null && i<userTags.size();i++){
            builder.append(userTags.get(i).tagUcode);
            if (i!=userTags.size()-1){
                builder.append(",");
            }
        }
        if (userTags != null && userTags.size() > 0) {
            TagListBean.ListBean tag = new TagListBean.ListBean();
            tag.name = "推荐";
            tag.ucode = builder.toString();
            tag.select = false;
            tagList.list.add(1, tag);
            tagAdapter.setList(tagList.list);
        }
    }
    /**
     * A null page shows the empty view and ends load-more. Otherwise load-more stays on only while
     * more pages remain, and it is not triggered on its own when the rows do not fill the screen.
     * A refresh replaces the rows, or shows the empty view when none came back; a load-more
     * appends them.
     */
    @Override
    public void onCollegesLoaded(StudyCollegesBean collegesBean) {
        if (collegesBean == null){
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            collegeAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        collegeAdapter.getLoadMoreModule().setEnableLoadMore(!collegesBean.isLastPage);
        collegeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if(isRefresh){
            customerListRefresh.setRefreshing(false);
            if (collegesBean.list != null && collegesBean.list.size() > 0){
                listEmptyView.setVisibility(View.GONE);
                customerList.setVisibility(View.VISIBLE);
                collegeAdapter.setList(collegesBean.list);
            }else {
                listEmptyView.setVisibility(View.VISIBLE);
                customerList.setVisibility(View.GONE);
            }
        }else{
            collegeAdapter.addData(collegesBean.list);
        }
        if (collegesBean.isLastPage) {
            collegeAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            collegeAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
    /**
     * Stops the spinner. A failed load-more undoes the page increment, so the retry asks for the
     * same page: with page 3 shown, the request for 4 fails, pageNum returns to 3 and the next
     * scroll asks for 4 again. The empty view appears only while no tag list has arrived.
     */
    @Override
    public void onCollegesFailed(StudyCollegesBean collegesBean) {
        customerListRefresh.setRefreshing(false);
        if (!isRefresh) {
            pageNum--;
            collegeAdapter.getLoadMoreModule().loadMoreFail();
        }
        if (tagList == null){
            listEmptyView.setVisibility(View.VISIBLE);
            customerList.setVisibility(View.GONE);
            collegeAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Builds the request for pageNum from the shared filter state. The recommended tag sends every
     * user tag code as interestCodes, any other tag sends its single code, and no tag sends none.
     * City and province are added only for a non-empty city other than "0000"; sortType is always
     * sent, as a string.
     */
    public void loadColleges(boolean isRefresh){
        this.isRefresh = isRefresh;
        if (isRefresh){
            pageNum = 1;
        }else {
            pageNum ++;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        if ((selectedTag != null && "推荐".equals(selectedTag.name))) {
            //当用户选择标签为推荐时
            if (userTags != null) {
                JSONArray array = new JSONArray();
                for (int i=0;i<userTags.size();i++){
                    String name = userTags.get(i).tagUcode;
                    array.add(name);
                }
                map.put("interestCodes", array);
            }
        }else {
            if(!TextUtils.isEmpty(tagCode)){
                JSONArray array = new JSONArray();
                array.add(tagCode);
                map.put("interestCodes", array);
            }
        }
        if(!TextUtils.isEmpty(city) && !"0000".equals(city)){
            map.put("city", city);
            map.put("province", province);
        }
        map.put("sortType", ""+sortType);
        presenter.getColleges(""+pageNum, map);
    }
    /**
     * Sort tabs set sortType before selectSortTab, which reloads with it, then close the panel.
     * The filter header toggles the panel, mask, arrow, background and label color together, and
     * any exception during these updates is caught and ignored. Tapping the panel container closes
     * it.
     */
    @OnClick({R.id.tv_multiple, R.id.tv_popularity, R.id.select_layout, R.id.filter_list_container})
    public void onButtonClick(View v) {
        switch (v.getId()){
            case R.id.tv_multiple:
                sortType = 1;
                selectSortTab(tvMultiple);
                hideFilterPanel();
                break;
            case R.id.tv_popularity:
                sortType = 2;
                selectSortTab(tvPopularity);
                hideFilterPanel();
                break;
            case R.id.select_layout:
                try {
                    filterShown = !filterShown;
                    filterListContainer.setVisibility(filterShown ? View.VISIBLE : View.GONE);
                    filterMask.setVisibility(filterShown ? View.VISIBLE : View.GONE);
                    selectLayout.setBackground(filterShown ? getResources().getDrawable(R.drawable.shape_selected_item_tag_bg) : getResources().getDrawable(R.drawable.shape_item_label));
                    ivFilter.setImageResource(filterShown ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                    if (getActivity() != null) {
                        tvAllType.setTextColor(filterShown ? ContextCompat.getColor(getActivity(), R.color.online_theme) : ContextCompat.getColor(getActivity(), R.color.txt_gray_3));
                    }
                }catch (Exception e){

                }
                break;
            case R.id.filter_list_container:
                hideFilterPanel();
                break;
            default:
                break;
        }

    }

    /**
     * Must be called before the panel is toggled or hidden, since both of those paths use
     * filterMask.
     */
    public void setFilterMask(View view) {
        filterMask = view;
    }
    /**
     * Resets both tabs to the plain look, highlights the given one and reloads from page 1, so
     * sortType must already hold the new value.
     */
    public final void selectSortTab(TextView tv){
        tvMultiple.setTextColor(getResources().getColor(R.color.txt_gray_3));
        tvPopularity.setTextColor(getResources().getColor(R.color.txt_gray_3));
        tvMultiple.setBackground(getResources().getDrawable(R.drawable.shape_item_label));
        tvPopularity.setBackground(getResources().getDrawable(R.drawable.shape_item_label));
        tv.setTextColor(getResources().getColor(R.color.online_theme));
        tv.setBackground(getResources().getDrawable(R.drawable.shape_selected_item_tag_bg));
        loadColleges(true);
    }

    /**
     * Returns at once when the panel is closed. On closing, the header label shows the picked
     * tag's name, but only while the fragment has an activity and a tag is picked.
     */
    public final void hideFilterPanel() {
        if (!filterShown){
            return;
        }
        filterShown = false;
        filterListContainer.setVisibility(View.GONE);
        filterMask.setVisibility(View.GONE);
        ivFilter.setImageResource(R.mipmap.arrow_down);
        selectLayout.setBackground(getResources().getDrawable(R.drawable.shape_item_label));
        if (getActivity() != null) {
            tvAllType.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_gray_3));
            if (selectedTag != null) {
                tvAllType.setText(selectedTag.name);
            }
        }
    }

    /**
     * Unregisters here, matching the registration in onStart, so no events are delivered once the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The isRegistered check prevents a second registration, which EventBus rejects, when onStart
     * runs again before the view is destroyed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * The province is the first two characters of the city code, so "4403" gives "44"; shorter
     * codes are used whole. The list then reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveLocationEvent(SaveLocationEvent event){
        city = event.getCode();
        province = city.length() >= 2 ? city.substring(0, 2) : city;
        loadColleges(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelStuyDialogEvent(CancelStuyDialogEvent event){
        hideFilterPanel();
    }

    /**
     * Tags are reloaded only while the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        if (isVisible()) {
            loadInitialData();
        }
    }

    /**
     * Only action 1 triggers a tag reload; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event){
        if (event.getAction() == 1){
            loadInitialData();
        }
    }

    /**
     * Uses the first entry whose pcOrH5 is 1 and opens its station page in the web activity with
     * request code 21. Nothing opens when there is no such entry or its domain is empty.
     */
    @Override
    public void onSaasBranchDomain(GetSaasBranchDomainBean bean) {
        if (bean != null && bean.data != null) {
            String domian = null;
            String branchId = null;
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).pcOrH5 == 1) {
                    domian = bean.data.get(i).branchDomain;
                    branchId = bean.data.get(i).branchId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(domian)) {
                CommWebActivity.start(getActivity(), "https://" + domian + "/stationPage?branchId=" + branchId, 21);
            }
        }
    }
}
