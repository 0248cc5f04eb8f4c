/*
 * Shows SelectListModel items in a horizontal RecyclerView with an indicator view that marks the
 * tapped item. A tap flags the model as the single selection through select, moves the indicator
 * to the item's x position, then tells the listener. selectedX holds the indicator's current x and
 * is shifted by each scroll delta, so the indicator stays under the selected item while the list
 * moves.
 */
package com.teltevex.vep.widget.selectlist;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.SelectListModel;

import app.selectlist.adapter.SelectListAdapter;

import java.util.List;

/**
 * 可横向滚动的选择列表
 */
public class SelectListView extends LinearLayout {

    public RecyclerView recyclerView;
    public ImageView indicator;
    public List<SelectListModel> models;
    public SelectListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SelectListModel selectedModel = null;
    public Integer selectedX = null;
    public OnSelectListener listener;
    public String name = "";

    public SelectListView(Context context) {
        this(context, null);
    }

    public SelectListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the SelectListView styleable decides whether the indicator is ever made
        // visible; it defaults to true when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectListView);
        boolean haveIndicator = typedArray.getBoolean(0, true);
        typedArray.recycle();
        initView(context, haveIndicator);
    }

    public void setName(String name) {
        this.name = name;
    }

    public interface OnSelectListener {
        void onItemSelected(View view, SelectListModel model);
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context, boolean haveIndicator) {
        LayoutInflater.from(context).inflate(R.layout.view_select_list, this);
        recyclerView = findViewById(R.id.recycle_list);
        indicator = findViewById(R.id.select_indicator);
        adapter = new SelectListAdapter(context, models);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                final SelectListModel model = adapter.getData().get(position);
                select(model);
                int targetX = (int) view.getX();
                // A null selectedX means nothing has been tapped yet, so the indicator jumps into
                // place; its visibility is changed only here, on the first tap.
                if (selectedX == null) {
                    //第一次移动不需要动画效果
                    indicator.setTranslationX(targetX);
                    if (haveIndicator) {
                        indicator.setVisibility(VISIBLE);
                    }
                } else {
                    // selectedX is unboxed, so the values compare numerically; tapping the
                    // position already marked starts no animation.
                    if (selectedX != targetX) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX", selectedX, targetX);
                        animator.setDuration(100);
                        animator.start();
                    }
                }
                // Stored as soon as the animation starts, so the next tap or scroll works from the
                // target position.
                selectedX = targetX;
                if (listener != null) {
                    listener.onItemSelected(view, model);
                }
            }
        });
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (selectedX != null) {
                            // Scrolling the content left by a dx of 50 moves an indicator at 300
                            // to 250, keeping it under the same item; before the first tap the
                            // indicator does not follow the scroll.
                            selectedX -= dx;
                            indicator.setTranslationX(selectedX);
                        }
                    }
                }
        );
    }

    /**
     * Clears the previous model's flag unless it is the same object, so a repeated tap keeps it
     * selected. Every row is then refreshed because two items may have changed.
     */
    public final void select(SelectListModel model) {
        if (selectedModel != null && selectedModel != model) {
            selectedModel.select = false;
        }
        selectedModel = model;
        model.select = true;
        adapter.notifyDataSetChanged();
    }
}
