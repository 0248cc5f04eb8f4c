/*
 * Extends RecyclerView so that a separate empty view takes its place whenever the adapter has no
 * items.
 */
package com.teltevex.vep.widget.aliyunlistplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {

    public View emptyView;
    /**
     * On each data change, zero items shows emptyView and hides the list, and any other count does
     * the reverse; nothing happens until both an adapter and an empty view are set.
     */
    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(VISIBLE);
                    RecyclerViewEmptySupport.this.setVisibility(GONE);
                } else {
                    emptyView.setVisibility(GONE);
                    RecyclerViewEmptySupport.this.setVisibility(VISIBLE);
                }
            }
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        dataObserver.onChanged();
    }

    /**
     * Set empty view, show something when data is empty.
     *
     * @param emptyView Empty view
     */
    public void setEmptyView(View emptyView) {
        // Setting the view does not re-run the check; visibility updates on the next adapter
        // change or setAdapter call.
        this.emptyView = emptyView;
    }
}
