package com.githang.groundrecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GroupRecyclerAdapter (com.githang): a RecyclerView adapter that shows each group as
 * a title row followed by its child rows. The abstract members keep the short names the callers
 * override: e = child count, l / k = make a title / child holder, j / i = bind a title / child;
 * f = the group at a position.
 *
 * @param <G> the group
 * @param <T> the title row's holder
 * @param <C> a child row's holder
 */
public abstract class GroupRecyclerAdapter<G, T extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CHILD = 1;

    public final List<G> groups;
    public f.h.a.a onChildClickListener;

    /** Shows these groups; a null list shows nothing. Later changes to the list need a notify call. */
    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups != null ? groups : new ArrayList<G>();
    }

    /** The number of child rows of a group. */
    public abstract int e(G group);

    /** Makes a child row's holder. */
    public abstract C k(ViewGroup parent);

    /** Makes a title row's holder. */
    public abstract T l(ViewGroup parent);

    /** Shows a group's child in its row. */
    public abstract void i(C holder, int groupPosition, int childPosition);

    /** Shows a group in its title row. */
    public abstract void j(T holder, int groupPosition);

    /** The group at this position in the list of groups. */
    public G f(int groupPosition) {
        return groups.get(groupPosition);
    }

    /** Sets what a tap on a child row calls; null stops the calls. */
    public void setOnChildClickListener(f.h.a.a listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + e(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_TITLE : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? l(parent) : k(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            j((T) holder, place[0]);
            return;
        }
        i((C) holder, place[0], place[1]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int now = holder.getAdapterPosition();
                if (onChildClickListener == null || now == RecyclerView.NO_POSITION) {
                    return;
                }
                int[] at = locate(now);
                if (at[1] >= 0) {
                    onChildClickListener.a(v, at[0], at[1]);
                }
            }
        });
    }

    /**
     * Finds the group and child of an adapter position: {group, child}, child -1 for a title row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int rows = 1 + e(groups.get(g));
            if (position < start + rows) {
                return new int[]{g, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }
}
