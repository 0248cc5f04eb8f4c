package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for XBanner's page transformers: how pages look while they slide.
 */
public enum Transformer {
    /** The page beside the current one shrinks to 85% as it moves off. */
    Scale {
        @Override
        public ViewPager.PageTransformer create() {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            };
        }
    };

    /** The ViewPager transformer that draws this effect. */
    public abstract ViewPager.PageTransformer create();
}
