/*
 * Binds a two-text summary row: a LinearLayout root containing summaryItem and value TextViews.
 * inflate() inflates R.layout.packaging_summary_item and calls bind(). bind() resolves both
 * children and throws NullPointerException with the resource name of the first one missing.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class PackagingSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summaryItem;

  @NonNull
  public final TextView value;

  private PackagingSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summaryItem, @NonNull TextView value) {
    this.rootView = rootView;
    this.summaryItem = summaryItem;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params. The row is attached by hand only when
    // requested, before its two children are checked.
    View root = inflater.inflate(R.layout.packaging_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagingSummaryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.summaryItem;
      TextView summaryItem = ViewBindings.findChildViewById(rootView, id);
      if (summaryItem == null) {
        break missingId;
      }

      // If summaryItem was missing, the block has already exited, so value is never looked up and
      // id still names summaryItem.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both children were found by this point. The root cast comes last, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new PackagingSummaryItemBinding((LinearLayout) rootView, summaryItem, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
