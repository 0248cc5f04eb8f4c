/*
 * Sets the fragment's recycler field by id from the inflated view. The required lookup throws,
 * naming the field, if that view is absent. unbind resets nothing.
 */
package com.teltevex.vep.module.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import butterknife.internal.Utils;

public class QuestionContentFragment_ViewBinding implements Unbinder {
  public QuestionContentFragment_ViewBinding(QuestionContentFragment target, View source) {
    target.questionContentRecycler = Utils.findRequiredViewAsType(source, R.id.question_content_recycler, "field 'questionContentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
