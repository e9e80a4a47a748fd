/*
 * Binds the recommended_view layout: a ConstraintLayout root with a header TextView, a
 * RecyclerView for recommended items, and two BoldTextViews, title and viewAll. inflate builds the
 * layout and passes the root to bind. bind resolves the four child ids in order, fails on the
 * first one missing, and otherwise returns an instance whose public fields point at those views.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class RecommendedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recommendedRecyclerView;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView viewAll;

  private RecommendedViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView recommendedRecyclerView, @NonNull BoldTextView title,
      @NonNull BoldTextView viewAll) {
    this.rootView = rootView;
    this.header = header;
    this.recommendedRecyclerView = recommendedRecyclerView;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself and uses parent only for layout
    // params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.recommended_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recommended_recycler_view;
      RecyclerView recommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecyclerView == null) {
        break missingId;
      }

      // This id is taken from the butterknife library's R class, not the app's own R. The title
      // view in this layout must carry that id for the lookup to find it, and a failure reports
      // that id's resource name.
      id = butterknife.R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_all;
      BoldTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecommendedViewBinding((ConstraintLayout) rootView, header, recommendedRecyclerView,
          title, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
