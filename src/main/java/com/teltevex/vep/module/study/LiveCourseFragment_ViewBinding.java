/*
 * Assigns the five @BindView fields of LiveCourseFragment from its inflated view by layout id.
 * Each lookup throws if the id is missing or the view has another type, and it names the field in
 * the message. The fields must be set before initViews uses them, and unbind leaves them in place.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class LiveCourseFragment_ViewBinding implements Unbinder {

  public LiveCourseFragment_ViewBinding(LiveCourseFragment liveCourseFragment, View view) {
    liveCourseFragment.liveListRefresh = Utils.findRequiredViewAsType(view, R.id.liveListRefresh, "field 'liveListRefresh'", SwipeRefreshLayout.class);
    liveCourseFragment.listEmptyView = Utils.findRequiredViewAsType(view, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    liveCourseFragment.imageHint = Utils.findRequiredViewAsType(view, R.id.imageHint, "field 'imageHint'", ImageView.class);
    liveCourseFragment.tvNoContent = Utils.findRequiredViewAsType(view, R.id.tvNoContent, "field 'tvNoContent'", TextView.class);
    liveCourseFragment.liveList = Utils.findRequiredViewAsType(view, R.id.liveList, "field 'liveList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
