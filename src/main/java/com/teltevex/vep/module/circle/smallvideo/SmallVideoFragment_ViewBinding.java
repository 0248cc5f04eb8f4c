/*
 * Binds the fragment's player view by looking up R.id.list in the root view, failing when it is
 * missing.
 */
package com.teltevex.vep.module.circle.smallvideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

public class SmallVideoFragment_ViewBinding implements Unbinder {
  public SmallVideoFragment_ViewBinding(SmallVideoFragment smallVideoFragment, View view) {
    smallVideoFragment.mListPlayerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mListPlayerView'", AliyunListPlayerView.class);
  }

  /**
   * Unbinding leaves the field set; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
