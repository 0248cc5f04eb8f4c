/*
 * Binds the fragment's list-player field to the view with id lp_list_player_av, failing if that
 * view is missing or has another type; unbind leaves the field set.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

public class SmallVideoFragment_ViewBinding implements Unbinder {
    public SmallVideoFragment_ViewBinding(SmallVideoFragment target, View source) {
        // 将视图绑定到目标Fragment中
        target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.lp_list_player_av, "field 'mListPlayerView'", AliyunListPlayerView.class);
    }

    @Override
    public void unbind() {
    }
}
