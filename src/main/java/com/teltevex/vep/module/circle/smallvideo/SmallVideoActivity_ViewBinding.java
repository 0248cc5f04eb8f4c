/*
 * Binds the activity's back-button ImageView and list player view from the given root view by ID;
 * ButterKnife's findRequiredViewAsType fails when either view is missing or has another type.
 */
package com.teltevex.vep.module.circle.smallvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

public class SmallVideoActivity_ViewBinding implements Unbinder {
  public SmallVideoActivity_ViewBinding(SmallVideoActivity target, View source) {
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.listPlayerView, "field 'mListPlayerView'", AliyunListPlayerView.class);
  }

  @Override
  public void unbind() {
  }
}
