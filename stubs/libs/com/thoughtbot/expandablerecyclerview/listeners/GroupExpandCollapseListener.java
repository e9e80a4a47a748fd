// Stand-in for com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener of thoughtbot's
// ExpandableRecyclerView (the served 1.0 needs the old support library).
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
