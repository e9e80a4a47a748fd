// Stand-in for com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder of thoughtbot's
// ExpandableRecyclerView (the served 1.0 needs the old support library).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
