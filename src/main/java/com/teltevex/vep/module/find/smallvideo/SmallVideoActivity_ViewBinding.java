/*
 * Binds SmallVideoActivity's views for ButterKnife. The constructor finds the back button and the
 * list player view inside the given view and assigns them to the activity's public fields; unbind
 * does nothing.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

public class SmallVideoActivity_ViewBinding implements Unbinder {
  public SmallVideoActivity_ViewBinding(SmallVideoActivity target, View view) {
    target.mBackIv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mListPlayerView = Utils.findRequiredViewAsType(view, R.id.listPlayerView, "field 'mListPlayerView'", AliyunListPlayerView.class);
  }

  @Override
  public void unbind() {
  }
}
