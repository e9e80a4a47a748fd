/*
 * Binds the pd_tags_item layout, a LinearLayout root holding two ImageViews, an inner LinearLayout
 * and a BoldTextView tag name. inflate creates the tree from the layout resource and delegates to
 * bind. bind looks up each child by id under the root and fails fast if any is absent, so every
 * public field is non-null once construction succeeds.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final BoldTextView tagName;

  private PdTagsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rootLay, @NonNull ImageView tagIcon, @NonNull BoldTextView tagName) {
    this.rootView = rootView;
    this.icon = icon;
    this.rootLay = rootLay;
    this.tagIcon = tagIcon;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout params; the view is added
    // afterwards by hand, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pd_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdTagsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = butterknife.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootLay is found by id beneath the root, so it is a separate LinearLayout from rootView
      // even though both share the type.
      id = R.id.rootLay;
      LinearLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_name;
      BoldTextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // Views are checked in the order icon, rootLay, tag_icon, tag_name, and the first absent one
      // is the one named in the exception.
      return new PdTagsItemBinding((LinearLayout) rootView, icon, rootLay, tagIcon, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
