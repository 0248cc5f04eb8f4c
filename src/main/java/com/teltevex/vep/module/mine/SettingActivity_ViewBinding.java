/*
 * Binds SettingActivity's fields and clicks. ll_login_out and account_security_layout are both
 * fields and click targets, so each is looked up once, cast into its field and given a listener.
 * The version text and update marker are bound only as fields, and the remaining four rows only
 * for clicks routed to onButtonClick.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class SettingActivity_ViewBinding implements Unbinder {

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    View view;
    // One lookup serves both the field and the listener; the description names both, so a missing
    // id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'onButtonClick'");
    target.llLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_layout, "field 'accountSecurityLayout' and method 'onButtonClick'");
    target.accountSecurityLayout = Utils.castView(view, R.id.account_security_layout, "field 'accountSecurityLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // These two are fields only; findRequiredViewAsType throws if either id is absent or of
    // another view type.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.imageUpdata = Utils.findRequiredViewAsType(source, R.id.image_updata, "field 'imageUpdata'", ImageView.class);
    Utils.findRequiredView(source, R.id.layout_protocol, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.layout_privacy, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // R.id.rl_version_update is the id handled by the update case in onButtonClick, so a change to one must be
    // made in the other.
    Utils.findRequiredView(source, R.id.rl_version_update, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.layout_general, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  /**
   * Does nothing, so the bound fields and listeners stay in place after unbind.
   */
  public void unbind() {}
}
