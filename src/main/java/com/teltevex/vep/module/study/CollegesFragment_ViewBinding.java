/*
 * Connects CollegesFragment's fields to views in the inflated layout. It sends clicks on the two
 * sort tabs, the filter header and the panel container to onButtonClick. Every lookup is required,
 * so a missing view or one of the wrong type fails in the constructor with a message naming the
 * field.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CollegesFragment_ViewBinding implements Unbinder {

    /**
     * Views that also have a click handler are found once, cast into their field and given a
     * DebouncingOnClickListener, which drops a click that comes too soon after the last one.
     * filterMask is not set here; it comes from setFilterMask.
     */
    public CollegesFragment_ViewBinding(final CollegesFragment target, View source) {
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'onButtonClick'");
        target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity' and method 'onButtonClick'");
        target.tvPopularity = Utils.castView(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onButtonClick'");
        target.selectLayout = Utils.castView(view, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.customerListRefresh = Utils.findRequiredViewAsType(source, R.id.customerList_refresh, "field 'customerListRefresh'", SwipeRefreshLayout.class);
        target.customerList = Utils.findRequiredViewAsType(source, R.id.customerList, "field 'customerList'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        target.filterListView = Utils.findRequiredViewAsType(source, R.id.filter_list_view, "field 'filterListView'", RecyclerView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.filter_list_container, "field 'filterListContainer' and method 'onButtonClick'");
        target.filterListContainer = Utils.castView(view, R.id.filter_list_container, "field 'filterListContainer'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    /**
     * Does nothing, so the bound fields and click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }

}
