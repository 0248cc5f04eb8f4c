/*
 * Wires MineFragment to its inflated layout. The constructor looks up each view by id in the
 * source view, stores the typed view in a field of the fragment, and gives every clickable view a
 * debouncing listener that forwards the click to the fragment's onButtonClick. The binding keeps
 * both the fragment and the source view so that unbind can later strip those listeners and null
 * the fields. unbind uses source before dropping it. Once it has run, the fragment's bound fields
 * are null and any further unbind call returns at once.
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
import com.teltevex.vep.widget.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * MineFragment视图绑定
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the same 28 ids that the constructor gives click listeners to, in the same order, so
     * unbind can find each one again in source. A clickable view added to the constructor needs
     * its id here too, or unbind leaves its listener, and the fragment that listener captures,
     * attached.
     */
    private static final int[] CLICK_IDS = {R.id.user_name_tv, R.id.tv_set_interest, R.id.tv_meassage_count, R.id.rl_presence_layout, R.id.ll_header,
            R.id.rl_certification, R.id.iv_mine_setting, R.id.rl_tow_code, R.id.rl_vip_member, R.id.ll_follow_layout, R.id.ll_fans_layout, R.id.rl_databoard, R.id.tv_residence,
            R.id.rl_exchange_code, R.id.ll_resume_rl, R.id.rl_site_apply, R.id.rl_site_statistics, R.id.ll_exam_layout, R.id.ll_student_layout, R.id.ll_order_layout, R.id.ll_certificate_layout,
            R.id.rl_partner_layout, R.id.ll_hosting_layout, R.id.ll_delivery_layout, R.id.ll_kf_layout, R.id.ll_coupon_layout, R.id.test_finClip, R.id.tv_user_info};

    /**
     * Set by the constructor and cleared by unbind; a null value here is what tells unbind it has
     * already run.
     */
    private MineFragment target;
    /**
     * Root of the bound layout, kept only so unbind can look the clickable views up again; unbind
     * nulls it after clearing their listeners.
     */
    private View source;
    /**
     * Every lookup goes through ButterKnife's required-view helpers, which throw
     * IllegalStateException quoting the description string when an id is absent from source or the
     * view is not of the requested class. The layout must therefore contain every id used here.
     * target is final because each anonymous listener captures it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        this.source = source;
        // A view that is both a field and a click target is found once as a plain View, cast into
        // its field, then given a listener; the description names both uses for the error message.
        View userNameView = Utils.findRequiredView(source, R.id.user_name_tv, "field 'tvUserName' and method 'onButtonClick'");
        target.tvUserName = Utils.castView(userNameView, R.id.user_name_tv, "field 'tvUserName'", TextView.class);
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before a reset it
        // posts to the view's message queue, so a rapid double tap reaches onButtonClick only
        // once.
        userNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                // The clicked view is passed through, so onButtonClick has to tell the 28 click
                // sources apart by view id.
                target.onButtonClick(oView);
            }
        });
        View view = Utils.findRequiredView(source, R.id.tv_set_interest, "field 'tvSetInterest' and method 'onButtonClick'");
        target.tvSetInterest = Utils.castView(view, R.id.tv_set_interest, "field 'tvSetInterest'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        // Display-only views are found and type-checked in one call and get no listener, so unbind
        // only has to null their fields.
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
        target.tvPraisedCount = Utils.findRequiredViewAsType(source, R.id.tv_praised_count, "field 'tvPraisedCount'", TextView.class);
        target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_fan_count, "field 'tvFanCount'", TextView.class);
        target.llPraisedLayout = Utils.findRequiredViewAsType(source, R.id.ll_praised_layout, "field 'llPraisedLayout'", LinearLayout.class);
        target.llFanLayout = Utils.findRequiredViewAsType(source, R.id.ll_fan_layout, "field 'llFanLayout'", LinearLayout.class);
        target.llFBLayout = Utils.findRequiredViewAsType(source, R.id.ll_fb_layout, "field 'llFBLayout'", LinearLayout.class);
        target.tvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
        target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tvExamCount'", TextView.class);
        target.tvCertificateCount = Utils.findRequiredViewAsType(source, R.id.tv_certificate_count, "field 'tvCertificateCount'", TextView.class);
        // The head image must be a CircleImageView; any other view class under user_head makes the
        // cast check throw.
        target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mHeadImgIv'", CircleImageView.class);
        target.imageRealTag = Utils.findRequiredViewAsType(source, R.id.imageRealTag, "field 'imageRealTag'", ImageView.class);
        target.tvSiteCount = Utils.findRequiredViewAsType(source, R.id.tv_site_count, "field 'tvSiteCount'", TextView.class);
        // tvSiteHandle is bound to img_site_handle and checked as an ImageView, not a TextView.
        target.tvSiteHandle = Utils.findRequiredViewAsType(source, R.id.img_site_handle, "field 'tvSiteHandle'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_meassage_count, "field 'tvMeassageCount' and method 'onButtonClick'");
        target.tvMeassageCount = Utils.castView(view2, R.id.tv_meassage_count, "field 'tvMeassageCount'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        // FlowLayout comes from the app's own widget package, so the layout must declare that
        // exact class under this id.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        // rlSiteLayout is bound to rl_presence_layout, so the field name and the id differ; this
        // view is both a field and a click target.
        View view3 = Utils.findRequiredView(source, R.id.rl_presence_layout, "field 'rlSiteLayout" + "' and method 'onButtonClick'");
        target.rlSiteLayout = Utils.castView(view3, R.id.rl_presence_layout, "field 'rlSiteLayout'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        // memberLayout is display-only; no listener is set on rl_member_layout.
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.rl_member_layout, "field 'memberLayout'", RelativeLayout.class);
        // From here on, each view only receives a listener and is not stored in any field, so the
        // fragment cannot reach it directly. Its listener is still cleared in unbind through
        // CLICK_IDS.
        Utils.findRequiredView(source, R.id.ll_header, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_certification, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_tow_code, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_vip_member, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_follow_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_fans_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_databoard, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.tv_residence, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_exchange_code, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_resume_rl, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_site_apply, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_site_statistics, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_exam_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_student_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_order_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_certificate_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_partner_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_hosting_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_delivery_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_kf_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, R.id.ll_coupon_layout, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        // test_finClip is wired the same way as the others and, like them, appears in CLICK_IDS.
        Utils.findRequiredView(source, R.id.test_finClip, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        // This is the last listener set, and tv_user_info is likewise the final entry in
        // CLICK_IDS.
        Utils.findRequiredView(source, R.id.tv_user_info, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
    }

    /**
     * Clears the target's view fields and the click listeners set by this binding.
     * Calling this twice has no further effect.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the fragment's fields can still be cleared after
        // this.target is nulled.
        MineFragment target = this.target;
        // A null target means unbind already ran, and this early return is what makes a second
        // call a no-op.
        if (target == null) {
            return;
        }
        // Nulled before anything else, so the check above catches every later call.
        this.target = null;
        // Each listener captures the fragment, so removing them stops the views from referencing
        // it. The ids are looked up again because only four of the clickable views were kept in
        // fields.
        for (int id : CLICK_IDS) {
            View clickView = source.findViewById(id);
            // findViewById returns null for an id no longer present under source, and that id is
            // skipped rather than causing a failure.
            if (clickView != null) {
                clickView.setOnClickListener(null);
            }
        }
        // source is dropped only after the loop, which is its last use.
        source = null;
        // The 20 fields cleared here are exactly those the constructor assigns, in the same order.
        // A field added to the constructor needs a matching null here.
        target.tvUserName = null;
        target.tvSetInterest = null;
        target.tvLikeCount = null;
        target.tvFollowCount = null;
        target.tvPraisedCount = null;
        target.tvFanCount = null;
        target.llPraisedLayout = null;
        target.llFanLayout = null;
        target.llFBLayout = null;
        target.tvStudentCount = null;
        target.tvExamCount = null;
        target.tvCertificateCount = null;
        target.mHeadImgIv = null;
        target.imageRealTag = null;
        target.tvSiteCount = null;
        target.tvSiteHandle = null;
        target.tvMeassageCount = null;
        target.flowLayout = null;
        target.rlSiteLayout = null;
        // After this, the fragment holds no view from this binding, so touching any of these
        // fields later throws NullPointerException.
        target.memberLayout = null;
    }
}
