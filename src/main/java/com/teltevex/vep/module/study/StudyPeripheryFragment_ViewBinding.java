/*
 * Binds StudyPeripheryFragment's fields to the inflated layout and sends clicks on the sales,
 * popularity and newest tabs to onButtonClick through debounced listeners.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class StudyPeripheryFragment_ViewBinding implements Unbinder {

    /**
     * Every lookup is required, so a missing view or one of the wrong type throws here with a
     * message naming the field. Each tab view is found once and used for both its field and its
     * click listener, which ignores a click that follows the last one too closely.
     */
    public StudyPeripheryFragment_ViewBinding(final StudyPeripheryFragment target, View source) {
        View view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onButtonClick'");
        target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onButtonClick'");
        target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The refresh layout, list and empty view have no click handler, so each is found and cast
        // in a single call.
        target.customerListRefresh = Utils.findRequiredViewAsType(source, R.id.customerList_refresh, "field 'customerListRefresh'", SwipeRefreshLayout.class);
        target.customerList = Utils.findRequiredViewAsType(source, R.id.customerList, "field 'customerList'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
    }

    /**
     * Does nothing, so the fields and listeners stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }

}
