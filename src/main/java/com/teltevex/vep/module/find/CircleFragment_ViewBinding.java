/*
 * In the constructor, finds CircleFragment's views in the inflated layout and wires its tab
 * clicks; unbind undoes both. Each lookup is required, so a missing id fails binding with an
 * exception naming the field or method. The three tab containers are kept in the numbered view
 * fields so unbind can detach their listeners.
 */
package com.teltevex.vep.module.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already undone.
     */
    private CircleFragment target;
    private View view2131297177;
    private View view2131297211;
    private View view2131297183;

    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;
        target.llCircleLayout = Utils.findRequiredViewAsType(source, R.id.ll_circle_layout, "field 'llCircleLayout'", LinearLayout.class);
        target.tvHotList = Utils.findRequiredViewAsType(source, R.id.tv_hot_list, "field 'tvHotList'", TextView.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.lineHotList = Utils.findRequiredView(source, R.id.line_hot_list, "field 'lineHotList'");
        target.lineLive = Utils.findRequiredView(source, R.id.line_live, "field 'lineLive'");
        target.lineVideo = Utils.findRequiredView(source, R.id.line_video, "field 'lineVideo'");
        target.imageVideoBg = Utils.findRequiredViewAsType(source, R.id.image_video_bg, "field 'imageVideoBg'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_circle_container, "field 'frameLayout'", FrameLayout.class);
        // Each tab container forwards its clicks to onButtonClick, which tells them apart by view
        // id. DebouncingOnClickListener drops a click that follows another too quickly, so a
        // double tap does not run onButtonClick twice in a row.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_hot_list_tab, "method 'onButtonClick'");
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_small_video_tab, "method 'onButtonClick'");
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live_tab, "method 'onButtonClick'");
        view2131297183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    /**
     * Clears the target's view references and the click listeners set in the constructor.
     */
    @Override
    public void unbind() {
        CircleFragment target = this.target;
        // A second call finds target null and returns. The listener clearing below therefore runs
        // at most once and never touches view fields that are already null.
        if (target == null) {
            return;
        }
        this.target = null;
        // After this, the fragment's view fields are null, so fragment code that reaches them
        // would throw.
        target.llCircleLayout = null;
        target.tvHotList = null;
        target.tvLive = null;
        target.tvVideo = null;
        target.lineHotList = null;
        target.lineLive = null;
        target.lineVideo = null;
        target.imageVideoBg = null;
        target.frameLayout = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
        view2131297183.setOnClickListener(null);
        view2131297183 = null;
    }
}
