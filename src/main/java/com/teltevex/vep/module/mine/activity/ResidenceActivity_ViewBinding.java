/*
 * Binds the residence screen's two tab labels and their underline views into the activity by id,
 * failing at bind time if any id is absent from the layout. Both labels send debounced clicks to
 * onButtonClick, which tells the tabs apart by view id.
 */
package com.teltevex.vep.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class ResidenceActivity_ViewBinding implements Unbinder {
  public ResidenceActivity_ViewBinding(final ResidenceActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_residence, "field 'tvResidence' and method 'onButtonClick'");
    target.tvResidence = Utils.castView(view, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    // The underlines are kept as plain views with no cast, since they are only shown or hidden.
    target.vResidence = Utils.findRequiredView(source, R.id.v_residence, "field 'vResidence'");
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onButtonClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.vRecord = Utils.findRequiredView(source, R.id.v_record, "field 'vRecord'");
  }

  public void unbind() {
  }
}
