/*
 * Binds the fragment's views by id and sends clicks on four of them to onButtonClick, then undoes
 * all of it in unbind. Each lookup goes through ButterKnife's required-view helpers, which throw
 * when the layout lacks the id; the description string names the field for that error. Each
 * clickable view is also kept in its own field so that unbind can remove its listener after the
 * fragment's fields are cleared. Fields the fragment sets itself, such as its adapters and
 * filterMask, are not touched here.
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

public class TrainingCourseFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it first, so a second unbind call returns early.
     */
    private TrainingCourseFragment target;
    private View salesVolumeView;
    private View popularityView;
    private View selectLayoutView;
    private View filterListContainerView;

    /**
     * For each clickable view, looks it up once, casts it into the fragment's field, keeps it here
     * and gives it a DebouncingOnClickListener that forwards to onButtonClick, which drops rapid
     * repeat clicks. The other views are only looked up and cast.
     */
    public TrainingCourseFragment_ViewBinding(final TrainingCourseFragment target, View source) {
        this.target = target;

        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onButtonClick'");
        target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        salesVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity' and method 'onButtonClick'");
        target.tvPopularity = Utils.castView(view, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        popularityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onButtonClick'");
        target.selectLayout = Utils.castView(view, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
        selectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.customerListRefresh = Utils.findRequiredViewAsType(source, R.id.customer_list_refresh, "field 'customerListRefresh'", SwipeRefreshLayout.class);
        target.customerList = Utils.findRequiredViewAsType(source, R.id.customer_list, "field 'customerList'", RecyclerView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'listEmptyView'", LinearLayout.class);
        target.filterListView = Utils.findRequiredViewAsType(source, R.id.filter_list_view, "field 'filterListView'", RecyclerView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.filter_list_container, "field 'filterListContainer' and method 'onButtonClick'");
        target.filterListContainer = Utils.castView(view, R.id.filter_list_container, "field 'filterListContainer'", LinearLayout.class);
        filterListContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    /**
     * Clears the bound fields and removes the click listeners set while binding.
     */
    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the teardown, so unbind does its work only
        // once.
        TrainingCourseFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.llLayout = null;
        target.tvSalesVolume = null;
        target.tvPopularity = null;
        target.tvAllType = null;
        target.selectLayout = null;
        target.customerListRefresh = null;
        target.customerList = null;
        target.listEmptyView = null;
        target.filterListView = null;
        target.ivFilter = null;
        target.filterListContainer = null;

        // Listeners are removed through the views kept here, because the fragment's own fields for
        // these views were set to null above.
        salesVolumeView.setOnClickListener(null);
        salesVolumeView = null;
        popularityView.setOnClickListener(null);
        popularityView = null;
        selectLayoutView.setOnClickListener(null);
        selectLayoutView = null;
        filterListContainerView.setOnClickListener(null);
        filterListContainerView = null;
    }

}
