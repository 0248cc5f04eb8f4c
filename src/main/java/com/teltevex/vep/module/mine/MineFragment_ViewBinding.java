package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.widget.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * MineFragment视图绑定
 */
public class MineFragment_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {2131298325, 2131298252, 2131298139, 2131297543, 2131296813,
            2131298145, 2131297541, 2131296896, 2131298078, 2131297264, 2131297263, 2131297262, 2131298234,
            2131298148, 2131297978, 2131298236, 2131298207, 2131297959, 2131298235, 2131298205, 2131298189,
            2131298184, 2131298141, 2131297173, 2131297190, 2131297163, 2131296725, 2131298161};

    private MineFragment target;
    private View source;
    /**
     * Binds every field and click target of MineFragment from the inflated source view. Each
     * lookup is required, so a layout missing any of these ids throws at once and leaves the
     * fragment partly bound. The quoted descriptions only appear in that error message.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        this.source = source;
        // One lookup serves both the field and the click listener, so this view must exist and be
        // a TextView.
        View userNameView = Utils.findRequiredView(source, 2131298325, "field 'tvUserName' and method 'onButtonClick'");
        target.tvUserName = Utils.castView(userNameView, 2131298325, "field 'tvUserName'", TextView.class);
        // ButterKnife's debouncing flag is shared by all DebouncingOnClickListener instances. A
        // click on any bound view ignores further clicks on every view until the main thread has
        // run once more.
        userNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                // Every click target in this binding calls the same handler. It can only tell them
                // apart by the view it is given.
                target.onButtonClick(oView);
            }
        });
        View view = Utils.findRequiredView(source, 2131298252, "field 'tvSetInterest' and method 'onButtonClick'");
        target.tvSetInterest = Utils.castView(view, 2131298252, "field 'tvSetInterest'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        // Display-only fields are looked up and cast in one step. A view of another class fails
        // with the field name in the message.
        target.tvLikeCount = Utils.findRequiredViewAsType(source, 2131298107, "field 'tvLikeCount'", TextView.class);
        target.tvFollowCount = Utils.findRequiredViewAsType(source, 2131298055, "field 'tvFollowCount'", TextView.class);
        target.tvPraisedCount = Utils.findRequiredViewAsType(source, 2131298197, "field 'tvPraisedCount'", TextView.class);
        target.tvFanCount = Utils.findRequiredViewAsType(source, 2131298046, "field 'tvFanCount'", TextView.class);
        target.llPraisedLayout = Utils.findRequiredViewAsType(source, 2131297194, "field 'llPraisedLayout'", LinearLayout.class);
        target.llFanLayout = Utils.findRequiredViewAsType(source, 2131297168, "field 'llFanLayout'", LinearLayout.class);
        target.llFBLayout = Utils.findRequiredViewAsType(source, 2131297167, "field 'llFBLayout'", LinearLayout.class);
        target.tvStudentCount = Utils.findRequiredViewAsType(source, 2131298267, "field 'tvStudentCount'", TextView.class);
        target.tvExamCount = Utils.findRequiredViewAsType(source, 2131298040, "field 'tvExamCount'", TextView.class);
        target.tvCertificateCount = Utils.findRequiredViewAsType(source, 2131297943, "field 'tvCertificateCount'", TextView.class);
        target.mHeadImgIv = Utils.findRequiredViewAsType(source, 2131298362, "field 'mHeadImgIv'", CircleImageView.class);
        target.imageRealTag = Utils.findRequiredViewAsType(source, 2131296928, "field 'imageRealTag'", ImageView.class);
        target.tvSiteCount = Utils.findRequiredViewAsType(source, 2131298262, "field 'tvSiteCount'", TextView.class);
        // The cast follows the declared field type, so the layout element with this id must be an
        // ImageView.
        target.tvSiteHandle = Utils.findRequiredViewAsType(source, 2131298261, "field 'tvSiteHandle'", ImageView.class);
        View view2 = Utils.findRequiredView(source, 2131298139, "field 'tvMeassageCount' and method 'onButtonClick'");
        target.tvMeassageCount = Utils.castView(view2, 2131298139, "field 'tvMeassageCount'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, 2131297759, "field 'flowLayout'", FlowLayout.class);
        // The concatenation yields the same description text as the other entries. It only affects
        // the error message.
        View view3 = Utils.findRequiredView(source, 2131297543, "field 'rlSiteLayout" + "' and method 'onButtonClick'");
        target.rlSiteLayout = Utils.castView(view3, 2131297543, "field 'rlSiteLayout'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        target.memberLayout = Utils.findRequiredViewAsType(source, 2131297251, "field 'memberLayout'", RelativeLayout.class);
        // From here on the views are click targets only. No field keeps them, but they are still
        // required, so a missing id throws.
        Utils.findRequiredView(source, 2131296813, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298145, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297541, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131296896, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298078, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297264, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297263, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297262, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298234, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298148, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297978, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298236, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298207, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297959, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298235, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298205, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298189, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298184, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298141, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297173, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297190, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131297163, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131296725, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onButtonClick(oView);
            }
        });
        Utils.findRequiredView(source, 2131298161, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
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
        MineFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        for (int id : CLICK_IDS) {
            View clickView = source.findViewById(id);
            if (clickView != null) {
                clickView.setOnClickListener(null);
            }
        }
        source = null;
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
        target.memberLayout = null;
    }
}
