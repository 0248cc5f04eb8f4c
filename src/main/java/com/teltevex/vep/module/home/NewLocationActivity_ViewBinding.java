/*
 * Stores the city list and the letter index view from the layout in NewLocationActivity's fields;
 * there are no click bindings.
 */
package com.teltevex.vep.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class NewLocationActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails at once if the id is missing or the view has a different type.
   */
  public NewLocationActivity_ViewBinding(final NewLocationActivity target, View source) {
    target.locationRecycler = Utils.findRequiredViewAsType(source, R.id.locationRecycler, "field 'locationRecycler'", RecyclerView.class);
    target.mFastIndexView = Utils.findRequiredViewAsType(source, R.id.mFastIndexView, "field 'mFastIndexView'", FastIndexView.class);
  }

  /**
   * Does nothing; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
