// Stand-in for com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter of thoughtbot's
// ExpandableRecyclerView (the served 1.0 needs the old support library). Groups start collapsed; the
// list shows each group's row and, while it is expanded, its children's rows below it. As in the
// library, toggleGroup and isGroupExpanded take a flat position (a row index of the list as shown).
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CHILD = 1;
    private static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    private final boolean[] expanded;
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = unflatten(position);
        ExpandableGroup group = groups.get(pos[0]);
        if (pos[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[pos[0]]) ((GVH) holder).expand();
            else ((GVH) holder).collapse();
        } else {
            onBindChildViewHolder((CVH) holder, position, group, pos[1]);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) count += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    /** {group index, child index or -1 for the group's own row} of a row of the list as shown. */
    protected int[] unflatten(int flatPos) {
        int row = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (flatPos == row) return new int[]{i, -1};
            int children = expanded[i] ? groups.get(i).getItemCount() : 0;
            if (flatPos <= row + children) return new int[]{i, flatPos - row - 1};
            row += 1 + children;
        }
        throw new IndexOutOfBoundsException("No row " + flatPos);
    }

    /** The row of the group's own line. */
    protected int flatGroupPosition(int groupIndex) {
        int row = 0;
        for (int i = 0; i < groupIndex; i++) row += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        return row;
    }

    /** Expands or collapses the group whose row (or one of whose children's rows) this is; returns whether it is now expanded. */
    public boolean toggleGroup(int flatPos) {
        int groupIndex = unflatten(flatPos)[0];
        ExpandableGroup group = groups.get(groupIndex);
        int groupRow = flatGroupPosition(groupIndex);
        expanded[groupIndex] = !expanded[groupIndex];
        notifyItemChanged(groupRow);
        if (group.getItemCount() > 0) {
            if (expanded[groupIndex]) {
                notifyItemRangeInserted(groupRow + 1, group.getItemCount());
                if (expandCollapseListener != null) expandCollapseListener.onGroupExpanded(group);
            } else {
                notifyItemRangeRemoved(groupRow + 1, group.getItemCount());
                if (expandCollapseListener != null) expandCollapseListener.onGroupCollapsed(group);
            }
        }
        return expanded[groupIndex];
    }

    public boolean isGroupExpanded(int flatPos) {
        return expanded[unflatten(flatPos)[0]];
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }
}
