/*
 * Binds the pd_how_bargain_works_items layout, keeping references to its three image views, a
 * title text, an inner ConstraintLayout and a LinearLayout under a FrameLayout root. Callers get
 * an instance from inflate, which creates the view tree and passes it to bind, or from bind
 * directly on an existing tree. bind resolves each child in turn and constructs the object only
 * when all six exist. Otherwise it throws with the name of the first id that failed.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdHowBargainWorksItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bargainImage;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final ImageView headerDisplayIcon;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final LinearLayout topLayout;

  private PdHowBargainWorksItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bargainImage, @NonNull ImageView dottedLine,
      @NonNull ImageView headerDisplayIcon, @NonNull ConstraintLayout rootLay,
      @NonNull BoldTextView title, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bargainImage = bargainImage;
    this.dottedLine = dottedLine;
    this.headerDisplayIcon = headerDisplayIcon;
    this.rootLay = rootLay;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdHowBargainWorksItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. Attaching, when requested, happens
    // separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pd_how_bargain_works_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdHowBargainWorksItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // Each break leaves id holding the lookup that failed, which the code after the block turns
    // into a readable name.
    missingId: {
      id = R.id.bargainImage;
      ImageView bargainImage = ViewBindings.findChildViewById(rootView, id);
      if (bargainImage == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      ImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.headerDisplayIcon;
      ImageView headerDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDisplayIcon == null) {
        break missingId;
      }

      id = R.id.root_lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      // This id is taken from the butterknife library's resource class, not the app's R, so the
      // title view in the layout must carry that id.
      id = butterknife.R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast ties the binding to a FrameLayout root; another root type fails with
      // ClassCastException.
      return new PdHowBargainWorksItemsBinding((FrameLayout) rootView, bargainImage, dottedLine,
          headerDisplayIcon, rootLay, title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
