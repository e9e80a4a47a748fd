// Stand-in for com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener of thoughtbot's
// ExpandableRecyclerView (the served 1.0 needs the old support library): how a group row tells the
// adapter it was tapped.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** Returns whether the group is now expanded. */
    boolean onGroupClick(int flatPos);
}
