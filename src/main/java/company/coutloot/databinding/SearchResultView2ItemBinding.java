/*
 * Binds the search_result_view2_item layout, a ConstraintLayout root containing a nested
 * ConstraintLayout, constraintLayout3, and two TextViews for the result text and the suggestions.
 * inflate builds the layout and hands the root to bind. bind resolves the three child ids in order
 * and builds the binding only when all three are found.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class SearchResultView2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView suggestionsTextView;

  private SearchResultView2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView resultText,
      @NonNull TextView suggestionsTextView) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.resultText = resultText;
    this.suggestionsTextView = suggestionsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultView2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToRoot false keeps the returned view as the
    // item root. Attaching is done below only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_result_view2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultView2ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // So constraintLayout3 is always a different view from rootView, even though both are
      // ConstraintLayouts.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.suggestions_text_view;
      TextView suggestionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsTextView == null) {
        break missingId;
      }

      return new SearchResultView2ItemBinding((ConstraintLayout) rootView, constraintLayout3,
          resultText, suggestionsTextView);
    }
    // id holds the last value assigned before the break. For example, when constraintLayout3 is
    // found but result_text is not, result_text is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
