/*
 * Fills MyCertificateFragment's three view fields from its inflated view, with tvNoContent looked
 * up by the empty_hint_text id. Each required lookup throws if the id is missing or the view has
 * another type, and unbind leaves the fields set.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class MyCertificateFragment_ViewBinding implements Unbinder {

  public MyCertificateFragment_ViewBinding(MyCertificateFragment myCertificateFragment, View view) {
    myCertificateFragment.listEmptyView = Utils.findRequiredViewAsType(view, R.id.listEmptyView, "field 'listEmptyView'", LinearLayout.class);
    myCertificateFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    myCertificateFragment.tvNoContent = Utils.findRequiredViewAsType(view, R.id.empty_hint_text, "field 'tvNoContent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
