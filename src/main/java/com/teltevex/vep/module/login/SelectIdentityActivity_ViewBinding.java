/*
 * Assigns the identity list's recycler field by id from the inflated layout. The required lookup
 * throws, naming the field, if that view is missing. unbind clears nothing.
 */
package com.teltevex.vep.module.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import butterknife.internal.Utils;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target, View source) {
    target.selectIdRecycler = Utils.findRequiredViewAsType(source, R.id.select_id_recycler, "field 'selectIdRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
