// Stand-in for com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup of thoughtbot's
// ExpandableCheckRecyclerView (not served): a group whose children each have a checked state.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {
    public boolean[] selectedChildren;

    @SuppressWarnings("unchecked")
    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items.size()];
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        java.util.Arrays.fill(selectedChildren, false);
    }

    /** How a tap on a child changes the group's checks. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}
