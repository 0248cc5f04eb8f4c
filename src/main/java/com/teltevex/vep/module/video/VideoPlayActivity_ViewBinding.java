/*
 * Binds R.id.player_view to VideoPlayActivity.mAliyunVodPlayerView at construction, and fails if
 * the view is missing or is not an AliyunVodPlayerView.
 */
package com.teltevex.vep.module.video;

import android.view.View;

import butterknife.Unbinder;

import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.R;

import butterknife.internal.Utils;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
  }
}
