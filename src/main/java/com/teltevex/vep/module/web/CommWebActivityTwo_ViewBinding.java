package com.teltevex.vep.module.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.vep.R;

import e.b.b;
import e.b.c_2;

public class CommWebActivityTwo_ViewBinding implements Unbinder {
  public CommWebActivityTwo_ViewBinding(final CommWebActivityTwo target, View source) {
    target.rlTitleLayout = c_2.c(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = c_2.b(source, R.id.iv_back, "method 'onButtonClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = c_2.b(source, R.id.right_button_text, "method 'onButtonClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
