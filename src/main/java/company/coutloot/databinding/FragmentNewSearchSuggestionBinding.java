/*
 * Binds the fragment_new_search_suggestion layout, whose only required child is a RecyclerView
 * under a ConstraintLayout root. All paths lead to bind, which either returns the binding or
 * throws if that child is missing.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FragmentNewSearchSuggestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView searchSuggestionRecyclerView;

    private FragmentNewSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView searchSuggestionRecyclerView) {
        this.rootView = rootView;
        this.searchSuggestionRecyclerView = searchSuggestionRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent is used only for layout parameters; attaching
        // happens just below when asked for.
        View root = inflater.inflate(R.layout.fragment_new_search_suggestion, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewSearchSuggestionBinding bind(@NonNull View rootView) {
        // With only one required child, the lookup can throw directly and no labelled block is
        // needed to track which id failed.
        int id = R.id.searchSuggestionRecyclerView;
        RecyclerView searchSuggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (searchSuggestionRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the root view is not a ConstraintLayout.
        return new FragmentNewSearchSuggestionBinding((ConstraintLayout) rootView, searchSuggestionRecyclerView);
    }
}
