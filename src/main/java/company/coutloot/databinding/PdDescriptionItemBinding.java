/*
 * Binds pd_description_item: a header, a description body and a read-more label inside a
 * ConstraintLayout, all under a FrameLayout root. bind locates each required child and returns
 * them together. inflate builds the tree from the layout resource and then calls bind, so both
 * entry points enforce the same presence checks.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PdDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RegularTextView description;

  @NonNull
  public final BoldTextView descriptionHeader;

  /**
   * mainRoot is the inner ConstraintLayout, distinct from the FrameLayout returned by getRoot.
   * Code that changes padding or visibility must pick the right one.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final BoldTextView readMoreTv;

  private PdDescriptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull RegularTextView description, @NonNull BoldTextView descriptionHeader,
      @NonNull ConstraintLayout mainRoot, @NonNull BoldTextView readMoreTv) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.mainRoot = mainRoot;
    this.readMoreTv = readMoreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd_description_item, parent, false);
    // addView uses the layout parameters set during inflation against parent, so the view keeps
    // its XML sizing when attached here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdDescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      RegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionHeader;
      BoldTextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.mainRoot;
      ConstraintLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      // readMoreTv is checked last, so it is reported only when the other three views exist.
      id = R.id.readMoreTv;
      BoldTextView readMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTv == null) {
        break missingId;
      }

      return new PdDescriptionItemBinding((FrameLayout) rootView, description, descriptionHeader,
          mainRoot, readMoreTv);
    }
    // The exception carries the package-qualified resource name, for example that of
    // descriptionHeader, so the absent view can be found in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
