/*
 * Connects JobSearchActivity's annotated view fields and its click handler to the views of the
 * inflated layout.
 */
package com.teltevex.vep.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class JobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Finds each required view by id in source, casts it to the field's type and stores it in the
   * target. A missing id or a view of the wrong type fails here at once. Until this constructor
   * has run, the target's view fields are null.
   */
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.fullListRefresh = Utils.findRequiredViewAsType(source, R.id.full_list_refresh, "field 'fullListRefresh'", SwipeRefreshLayout.class);
    target.fullList = Utils.findRequiredViewAsType(source, R.id.full_list, "field 'fullList'", RecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.emptyTitle, "field 'emptyTitle'", TextView.class);
    // The cancel view and the search button both call the same onButtonClick, which tells them
    // apart by view id. The debouncing listener drops a second click that follows the first too
    // quickly.
    Utils.findRequiredView(source, R.id.tvCancel, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.button, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * Does nothing, so the target's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
