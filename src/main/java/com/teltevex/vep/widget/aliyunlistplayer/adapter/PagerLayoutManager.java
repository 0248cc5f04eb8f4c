package com.teltevex.vep.widget.aliyunlistplayer.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.listener.ViewEventListener;

/**
 * A vertical LinearLayoutManager that turns a RecyclerView into a page-by-page feed (one video per
 * screen). It snaps to whole pages and tells a ViewEventListener when the first page is laid out,
 * when a page is scrolled away and when a new page has settled.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ViewEventListener listener;
    private RecyclerView recyclerView;
    private boolean scrollEnabled = true;
    /**
     * Last scroll direction: positive when moving to the next page.
     */
    private int lastDelta;
    /**
     * Last page reported through onPageSelected, -1 before the first.
     */
    private int selectedPosition = -1;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * True while no listener is attached, so the caller attaches its listener only once.
     */
    public boolean acceptsPagerListener() {
        return listener == null;
    }

    public void setOnViewPagerListener(ViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * Turns user scrolling on or off; programmatic scrolls still work.
     */
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView = null;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * When a scroll settles, reports the snapped page if it differs from the one reported last.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        if (position != selectedPosition) {
            selectedPosition = position;
            listener.onPageSelected(position, position == getItemCount() - 1, snap);
        }
    }

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                /**
                 * The first page laid out completes the set-up: the listener is told once, while
                 * exactly one page is on screen.
                 */
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    if (listener != null && selectedPosition == -1 && getChildCount() == 1) {
                        selectedPosition = getPosition(view);
                        listener.onInitComplete();
                    }
                }

                /**
                 * A page leaving the screen is released; isNext is true when the user moved on to
                 * the next page.
                 */
                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener == null || recyclerView == null) {
                        return;
                    }
                    int position = recyclerView.getChildAdapterPosition(view);
                    if (position == RecyclerView.NO_POSITION) {
                        position = recyclerView.getChildLayoutPosition(view);
                    }
                    listener.onPageRelease(lastDelta >= 0, position, view);
                }
            };
}
