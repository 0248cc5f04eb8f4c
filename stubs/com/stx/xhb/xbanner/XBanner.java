package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XBanner (com.stx.xhb.xbanner): a carousel of image pages over a ViewPager, with a
 * row of points showing the current page, a placeholder image while it has no data, and auto-play
 * that turns the page every {@link #AUTO_PLAY_MS} ms while the view is attached. Each page is an
 * ImageView that the {@link XBannerAdapter} given to {@link #loadImage} fills.
 */
public class XBanner extends RelativeLayout {
    public static final long AUTO_PLAY_MS = 5000;

    /** Fills one page's view from its data. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Called when a page is tapped, with its data, its view and its position. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public final ViewPager viewPager;
    public final LinearLayout pointsLayout;
    public final ImageView placeholderView;
    public final List<BaseBannerInfo> data = new ArrayList<>();
    public XBannerAdapter bannerAdapter;
    public OnItemClickListener onItemClickListener;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public boolean autoPlayAble;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
            }
            scheduleAutoPlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholderView = new ImageView(context);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointsLayout = new LinearLayout(context);
        pointsLayout.setGravity(Gravity.CENTER);
        LayoutParams pointsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointsParams.addRule(ALIGN_PARENT_BOTTOM);
        pointsParams.bottomMargin = dp(8);
        addView(pointsLayout, pointsParams);
        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoints();
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Shows these pages from the first one; null or empty shows the placeholder. The list is copied.
     */
    public void setBannerData(List<? extends BaseBannerInfo> banners) {
        data.clear();
        if (banners != null) {
            data.addAll(banners);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        placeholderView.setVisibility(data.isEmpty() ? VISIBLE : GONE);
        showPoints();
        scheduleAutoPlay();
    }

    /** Sets what fills each page's ImageView; pages already made are filled again. */
    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /** Sets what a tap on a page calls; null stops the calls. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Sets the image shown while there are no pages, and how it is scaled. */
    public void setBannerPlaceholderImg(int resId, ImageView.ScaleType scaleType) {
        placeholderView.setImageResource(resId);
        placeholderView.setScaleType(scaleType);
    }

    /** Turns auto-play on or off; it only turns pages when there are two or more. */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        scheduleAutoPlay();
    }

    /** Shows or hides the row of points. */
    public void setPointsIsVisible(boolean visible) {
        pointsLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The position of the page shown, 0 when there are none. */
    public int getBannerCurrentItem() {
        return data.isEmpty() ? 0 : viewPager.getCurrentItem();
    }

    /** Sets how pages look while they slide. */
    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer.create());
    }

    /** Sets the listener told of page scrolls and selections (one at a time; null removes it). */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    /** Plans the next page turn when auto-play is on, there are two or more pages and the view is attached. */
    private void scheduleAutoPlay() {
        removeCallbacks(autoPlay);
        if (autoPlayAble && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, AUTO_PLAY_MS);
        }
    }

    /** One point a page, the current one white and the others grey; none for a single page. */
    private void showPoints() {
        pointsLayout.removeAllViews();
        if (data.size() < 2) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.argb(128, 128, 128, 128));
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            pointsLayout.addView(point, params);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One ImageView a page, filled by the banner adapter and answering taps. */
    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final BaseBannerInfo model = data.get(position);
            page.setContentDescription(model.getXBannerTitle());
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
