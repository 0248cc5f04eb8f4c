/*
 * Assigns TalentFilterActivity's four RecyclerView fields from the inflated layout, and routes the
 * reset and confirm buttons to onButtonClick through debouncing listeners. onButtonClick tells the
 * two apart by view id. This binding keeps no reference to the target or the views.
 */
package com.teltevex.vep.module.talent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class TalentFilterActivity_ViewBinding implements Unbinder {
  public TalentFilterActivity_ViewBinding(final TalentFilterActivity target, View source) {
    target.salaryRecycler = Utils.findRequiredViewAsType(source, R.id.salary_recycler, "field 'salaryRecycler'", RecyclerView.class);
    target.benefitsRecycler = Utils.findRequiredViewAsType(source, R.id.benefits_recycler, "field 'benefitsRecycler'", RecyclerView.class);
    target.yearsRecycler = Utils.findRequiredViewAsType(source, R.id.years_recycler, "field 'yearsRecycler'", RecyclerView.class);
    target.educationalRecycler = Utils.findRequiredViewAsType(source, R.id.educational_recycler, "field 'educationalRecycler'", RecyclerView.class);
    View view;
    // The reset and confirm buttons share one handler, so each view is looked up only to attach a
    // listener and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.tv_filter_reset, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sure, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  /**
   * Nothing is stored by this binding, so unbind has nothing to release.
   */
  @Override
  public void unbind() {
  }
}
