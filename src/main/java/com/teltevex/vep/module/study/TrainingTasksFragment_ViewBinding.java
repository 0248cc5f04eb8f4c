/*
 * Looks up each view the fragment's fields need in the inflated layout, casts it to the field's
 * type and stores it on the fragment. The three tab labels and the arrangement icon also get click
 * listeners. All four forward to onButtonClick, which tells them apart by view id.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.bigimage.RoundImageView;

public class TrainingTasksFragment_ViewBinding implements Unbinder {
    /**
     * Must run after the layout is inflated, since every lookup starts from source.
     */
    public TrainingTasksFragment_ViewBinding(final TrainingTasksFragment target, View source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, naming the field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_task_not_started, "field 'tvTaskNotStarted' and method 'onButtonClick'");
        target.tvTaskNotStarted = Utils.castView(view, R.id.tv_task_not_started, "field 'tvTaskNotStarted'", TextView.class);
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on a tab does
        // not set off two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task_afoot, "field 'tvTaskAfoot' and method 'onButtonClick'");
        target.tvTaskAfoot = Utils.castView(view, R.id.tv_task_afoot, "field 'tvTaskAfoot'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task_end, "field 'tvTaskEnd' and method 'onButtonClick'");
        target.tvTaskEnd = Utils.castView(view, R.id.tv_task_end, "field 'tvTaskEnd'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_arrangement, "field 'imageArrangement' and method 'onButtonClick'");
        target.imageArrangement = Utils.castView(view, R.id.image_arrangement, "field 'imageArrangement'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClick(clicked);
            }
        });
        // The remaining views are only looked up and cast; they get no listeners here.
        target.listRefresh = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'listRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
        target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", RoundImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.recentCourseLayout = Utils.findRequiredViewAsType(source, R.id.recent_course_layout, "field 'recentCourseLayout'", RelativeLayout.class);
    }

    /**
     * Releases nothing: the fragment's fields and the click listeners stay set after this call.
     */
    @Override
    public void unbind() {

    }
}
