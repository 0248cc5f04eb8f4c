/*
 * Assigns MyCertificateActivity's four bound views by id from source, checking each against its
 * field's type; the view with id tvCertifiedToStudy goes into tvGoStudy. findRequiredViewAsType
 * throws when an id is missing or has another type. unbind does nothing, so the fields stay set.
 */
package com.teltevex.vep.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tvNoContent, "field 'tvNoContent'", TextView.class);
    target.tvGoStudy = Utils.findRequiredViewAsType(source, R.id.tvCertifiedToStudy, "field 'tvGoStudy'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
