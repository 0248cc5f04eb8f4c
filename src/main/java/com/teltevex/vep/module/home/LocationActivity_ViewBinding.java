/*
 * Fills LocationActivity's three view fields from the layout by id, failing at once if one is
 * missing or of the wrong type. It binds no clicks, so the grid and list taps are all wired in
 * loadData.
 */
package com.teltevex.vep.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    target.hotCityRecycler = Utils.findRequiredViewAsType(source, R.id.hotCityRecycler, "field 'hotCityRecycler'", RecyclerView.class);
    target.locationRecycler = Utils.findRequiredViewAsType(source, R.id.locationRecycler, "field 'locationRecycler'", RecyclerView.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tvCurrentCity, "field 'tvCurrentCity'", TextView.class);
  }

  /**
   * Does nothing; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
