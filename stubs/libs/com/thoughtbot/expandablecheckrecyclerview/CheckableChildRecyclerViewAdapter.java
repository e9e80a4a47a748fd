// Stand-in for com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter of thoughtbot's
// ExpandableCheckRecyclerView (not served), with the fork's uncheckChildExceptThisGroup: an expandable
// list whose child rows are checked and unchecked by tapping; the checks live in each group's
// selectedChildren.
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CCVH> {
    private OnCheckChildClickListener childClickListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);

    @Override
    public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener(this::onChildCheckChanged);
        return holder;
    }

    @Override
    public void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        holder.onBindViewHolder(flatPosition, ((CheckedExpandableGroup) group).isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, (CheckedExpandableGroup) group, childIndex);
    }

    private void onChildCheckChanged(View view, boolean checked, int flatPos) {
        int[] pos = unflatten(flatPos);
        CheckedExpandableGroup group = (CheckedExpandableGroup) getGroups().get(pos[0]);
        group.onChildClicked(pos[1], checked);
        refreshChildren(pos[0]);
        if (childClickListener != null) childClickListener.onCheckChildCLick(view, checked, group, pos[1]);
    }

    public void setChildClickListener(OnCheckChildClickListener listener) {
        childClickListener = listener;
    }

    /** Unchecks every child of every group. */
    public void clearChoices() {
        for (int i = 0; i < getGroups().size(); i++) {
            ((CheckedExpandableGroup) getGroups().get(i)).clearSelections();
            refreshChildren(i);
        }
    }

    /** Unchecks the children of every group but the one at groupIndex (a group index, not a row). */
    public void uncheckChildExceptThisGroup(int groupIndex) {
        for (int i = 0; i < getGroups().size(); i++) {
            if (i == groupIndex) continue;
            ((CheckedExpandableGroup) getGroups().get(i)).clearSelections();
            refreshChildren(i);
        }
    }

    /** Redraws the group's child rows if they are shown. */
    private void refreshChildren(int groupIndex) {
        int row = flatGroupPosition(groupIndex);
        if (isGroupExpanded(row)) notifyItemRangeChanged(row + 1, getGroups().get(groupIndex).getItemCount());
    }
}
