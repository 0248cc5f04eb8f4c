/*
 * Binds NewAuthentication's two card image views and its next button; each is stored in a field
 * and given a debouncing listener that calls onClicked with the clicked view.
 */
package com.teltevex.vep.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

/**
 * NewAuthentication视图绑定
 */
public class NewAuthentication_ViewBinding implements Unbinder {
    /**
     * Each id is fetched as a plain view, cast into its field, then wired. A missing id or a wrong
     * class makes the lookup helper throw, naming the field in the message.
     */
    public NewAuthentication_ViewBinding(final NewAuthentication target, View source) {
        View v1 = Utils.findRequiredView(source, R.id.id_card_front_image, "field 'idCardFrontImage' and method 'onClicked'");
        target.idCardFrontImage = Utils.castView(v1, R.id.id_card_front_image, "field 'idCardFrontImage'", ImageView.class);
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
        View v2 = Utils.findRequiredView(source, R.id.id_card_reverse_image, "field 'idCardReverseImage' and method 'onClicked'");
        target.idCardReverseImage = Utils.castView(v2, R.id.id_card_reverse_image, "field 'idCardReverseImage'", ImageView.class);
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
        // The field is tvnext with a lower-case n, matching the name NewAuthentication declares
        // and updateNextButtonState reads.
        View v3 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvnext' and method 'onClicked'");
        target.tvnext = Utils.castView(v3, R.id.tv_next, "field 'tvnext'", TextView.class);
        v3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View oView) {
                target.onClicked(oView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is not retained, so there is nothing to clear.
    }
}
