/*
 * Holds typed references to the six child views of the fragment_listing_summary layout, whose root
 * is a RelativeLayout. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind, which checks each child in turn and throws a NullPointerException naming the first
 * absent id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FragmentListingSummaryBinding implements ViewBinding {
  /**
   * Supplied by bind through a cast, so the layout's root must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addMoreBtn;

  @NonNull
  public final RelativeLayout btnNextLayout;

  @NonNull
  public final RecyclerView listingSummaryRV;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentListingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addMoreBtn, @NonNull RelativeLayout btnNextLayout,
      @NonNull RecyclerView listingSummaryRV, @NonNull ImageView nextBtn,
      @NonNull TextView title, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.addMoreBtn = addMoreBtn;
    this.btnNextLayout = btnNextLayout;
    this.listingSummaryRV = listingSummaryRV;
    this.nextBtn = nextBtn;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; the parent only shapes its
    // LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_listing_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before the search, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.addMoreBtn;
      TextView addMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMoreBtn == null) {
        break missingId;
      }

      id = R.id.btn_next_layout;
      RelativeLayout btnNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLayout == null) {
        break missingId;
      }

      id = R.id.listingSummaryRV;
      RecyclerView listingSummaryRV = ViewBindings.findChildViewById(rootView, id);
      if (listingSummaryRV == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // R.id.title is shared with the landing binding; the search covers only rootView's
      // descendants, so each binding gets its own view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast happens here, after the
      // child checks.
      return new FragmentListingSummaryBinding((RelativeLayout) rootView, addMoreBtn,
          btnNextLayout, listingSummaryRV, nextBtn, title, topLayout);
    }
    // Builds a readable message from the recorded id; nothing is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
