// Stand-in for com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder of thoughtbot's
// ExpandableRecyclerView (the served 1.0 needs the old support library): a group row; tapping it
// expands or collapses the group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The returned value is ignored here: the library's holder calls collapse() or expand()
        // itself on click, while in this stub they run only when the adapter rebinds the changed
        // group row.
        if (listener != null) listener.onGroupClick(getAdapterPosition());
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /** Called when the group is shown expanded. */
    public void expand() {
    }

    /** Called when the group is shown collapsed. */
    public void collapse() {
    }
}
