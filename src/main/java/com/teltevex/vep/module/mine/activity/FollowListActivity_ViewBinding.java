/*
 * Assigns FollowListActivity's three bound views from source by id, checking each against its
 * field's type. findRequiredViewAsType throws if an id is missing or has another type. unbind does
 * nothing, so the fields stay set.
 */
package com.teltevex.vep.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class FollowListActivity_ViewBinding implements Unbinder {
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    target.followList = Utils.findRequiredViewAsType(source, R.id.followList, "field 'followList'", RecyclerView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tvNoContent, "field 'tvNoContent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
