/*
 * Binds PersonalInfoActivity's views and clicks. The constructor finds each required view in
 * source and assigns it to the matching public field, then routes clicks on six rows to
 * onButtonClick. Every listener is a DebouncingOnClickListener, which drops repeat taps that
 * arrive too close together.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // of another type, so every bound id must exist there.
    target.mHeadImgIv =
        Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImgIv'", CircleImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday =
        Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEducation =
        Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    // All six click bindings differ only by id; each passes the tapped view on, and onButtonClick
    // then switches on its id.
    Utils.findRequiredView(source, R.id.btn_back, "method 'onButtonClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClick(p0);
          }
        });
    Utils.findRequiredView(source, R.id.head_img_layout, "method 'onButtonClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClick(p0);
          }
        });
    Utils.findRequiredView(source, R.id.name_layout, "method 'onButtonClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClick(p0);
          }
        });
    Utils.findRequiredView(source, R.id.sex_layout, "method 'onButtonClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClick(p0);
          }
        });
    Utils.findRequiredView(source, R.id.birthday_layout, "method 'onButtonClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClick(p0);
          }
        });
    // R.id.education_layout is wired like the others, but onButtonClick has no case for it.
    Utils.findRequiredView(source, R.id.education_layout, "method 'onButtonClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClick(p0);
          }
        });
  }

  /**
   * Does nothing, so the fields keep their views and the listeners stay attached after unbind.
   */
  public void unbind() {}
}
