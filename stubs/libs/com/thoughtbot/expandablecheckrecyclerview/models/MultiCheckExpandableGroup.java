// Stand-in for com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup of thoughtbot's
// ExpandableCheckRecyclerView (not served): any number of its children may be checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import java.util.List;

public class MultiCheckExpandableGroup extends CheckedExpandableGroup {
    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        selectedChildren[childIndex] = checked;
    }
}
