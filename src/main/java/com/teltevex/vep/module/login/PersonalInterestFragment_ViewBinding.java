/*
 * Fills the fragment's recycler field by id from the inflated view. Butter Knife's required lookup
 * throws, naming the field, if that view is absent. unbind clears nothing.
 */
package com.teltevex.vep.module.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import butterknife.internal.Utils;

public class PersonalInterestFragment_ViewBinding implements Unbinder {
  public PersonalInterestFragment_ViewBinding(PersonalInterestFragment target, View source) {
    target.personalInterestRecycler = Utils.findRequiredViewAsType(source, R.id.personal_interest_recycler, "field 'personalInterestRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
