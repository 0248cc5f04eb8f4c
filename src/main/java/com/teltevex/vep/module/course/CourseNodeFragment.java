/*
 * Course catalogue fragment that shows a fragment's task items in a RecyclerView through a
 * catalogue adapter. It acts as both the adapter's item listener and its catalogue listener. Only
 * the chapter expand/collapse callback has an effect: it flips the item's flag and redraws that
 * row.
 */
package com.teltevex.vep.module.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltevex.vep.R;
import com.teltevex.vep.bean.CourseDetailBean;

import app.base.fragment.BaseAuthFragment;
import app.course.adapter.CourseCatalogAdapter;
import app.presenter.ResourcePresenter;
import app.course.view.StudyView;
import app.view.ItemActionListener;

import java.util.List;

/**
 * 课程目录
 */
public class CourseNodeFragment extends BaseAuthFragment<ResourcePresenter>
        implements
        StudyView,
        ItemActionListener<CourseDetailBean.TaskItemVoListBean>,
        CourseCatalogAdapter.CatalogClickListener {

    @BindView(R.id.tv_err)
    public android.widget.TextView tvErr;
    @BindView(R.id.rv_course_list)
    public RecyclerView rvCourseList;
    /**
     * Passed to the adapter in initViews, so it must be set before the view is created; a value
     * assigned later does not reach the adapter already built.
     */
    public List<CourseDetailBean.TaskItemVoListBean> taskItems;
    public CourseCatalogAdapter adapter;


    @Override
    public void initViews(Bundle savedInstanceState) {

        super.initViews(savedInstanceState);
        // The fragment is passed twice, once as the item listener and once as the catalogue click
        // listener, so both sets of callbacks land here.
        adapter = new CourseCatalogAdapter(R.layout.item_child_course_catalog, taskItems
                , getActivity(), this, this);
        rvCourseList.setAdapter(adapter);
    }


    //空实现
    @Override
    public void onChildClick(final CourseDetailBean.TaskItemVoListBean taskItemVoListBean, TextView textView) {
    }

    //空实现
    @Override
    public void onItemAction(View v, CourseDetailBean.TaskItemVoListBean data) {
    }

    // 展开或收起章节
    @Override
    public void onItemChildAction(View v, int groupPosition, int childPosition, CourseDetailBean.TaskItemVoListBean data) {

        // Flips the expand flag on the data object itself, so the new state stays with the item
        // and not with the view.
        data.setShowChildren(data.isShowChildren() ? false : true);

        // Only the row at childPosition is redrawn; groupPosition is not used in this refresh.
        adapter.notifyItemChanged(childPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_node;
    }

    @Override
    public ResourcePresenter createPresenter() {
        return new ResourcePresenter(this);
    }


}
