// Stand-in for com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener of
// thoughtbot's ExpandableCheckRecyclerView (not served): how a child row tells the adapter it was tapped.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {
    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
