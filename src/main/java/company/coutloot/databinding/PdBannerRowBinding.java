/*
 * Wraps the pd_banner_row layout. inflate creates the tree, and bind resolves the banner
 * RecyclerView and the inner ConstraintLayout beneath a FrameLayout root, failing fast if either
 * is absent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class PdBannerRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final ConstraintLayout rootLay;

  private PdBannerRowBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bannerRecyclerView, @NonNull ConstraintLayout rootLay) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.pd_banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdBannerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerRecyclerView;
      // The lookup covers the root's descendants, not the root itself, so an ID placed on the
      // FrameLayout would count as missing.
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.rootLay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      return new PdBannerRowBinding((FrameLayout) rootView, bannerRecyclerView, rootLay);
    }
    // getResourceName turns the numeric ID left by the failing check into its package-qualified
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
