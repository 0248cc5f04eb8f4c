/*
 * Assigns the two views of SmallVideoNewActivity by id from the given root view, failing at once
 * if either view is missing or has a different type.
 */
package com.teltevex.vep.module.find.smallvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.widget.aliyunlistplayer.view.AliyunListPlayerView;

public class SmallVideoNewActivity_ViewBinding implements Unbinder {
    public SmallVideoNewActivity_ViewBinding(SmallVideoNewActivity target, View source) {
        
        target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyun_list_play_view, "field 'mListPlayerView'", AliyunListPlayerView.class);

        
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
