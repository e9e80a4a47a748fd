/*
 * Binds the fragment_seller_story_warning_dialog layout: a ConstraintLayout root holding text
 * views, a max-limit section, positive and negative buttons and a plain view. inflate builds the
 * tree and passes the root to bind. bind looks up eight child views in a fixed order and either
 * returns an instance holding all of them or throws, naming the first one it could not find. Only
 * the three-argument inflate exists, so callers must say whether to attach to a parent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class FragmentSellerStoryWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout looked up by id under the root, while rootView is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RegularTextView displayText;

  @NonNull
  public final RegularTextView infoTextView;

  @NonNull
  public final ConstraintLayout maxLimitReachedLayout;

  @NonNull
  public final BoldTextView maxLimitTextView;

  @NonNull
  public final BoldTextView negativeButton;

  @NonNull
  public final BoldTextView positiveButton;

  @NonNull
  public final View view;

  private FragmentSellerStoryWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RegularTextView displayText,
      @NonNull RegularTextView infoTextView, @NonNull ConstraintLayout maxLimitReachedLayout,
      @NonNull BoldTextView maxLimitTextView, @NonNull BoldTextView negativeButton,
      @NonNull BoldTextView positiveButton, @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.displayText = displayText;
    this.infoTextView = infoTextView;
    this.maxLimitReachedLayout = maxLimitReachedLayout;
    this.maxLimitTextView = maxLimitTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerStoryWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done separately, so
    // the view handed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.fragment_seller_story_warning_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerStoryWarningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every search, so a break leaves it naming the absent view. Example:
    // if constraintLayout, displayText and infoTextView are found but maxLimitReachedLayout is
    // not, id is R.id.maxLimitReachedLayout when control reaches the throw.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.displayText;
      RegularTextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      RegularTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.maxLimitReachedLayout;
      ConstraintLayout maxLimitReachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitReachedLayout == null) {
        break missingId;
      }

      id = R.id.maxLimitTextView;
      BoldTextView maxLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitTextView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      BoldTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      BoldTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException for any other root type, even
      // when all eight children were found.
      return new FragmentSellerStoryWarningDialogBinding((ConstraintLayout) rootView,
          constraintLayout, displayText, infoTextView, maxLimitReachedLayout, maxLimitTextView,
          negativeButton, positiveButton, view);
    }
    // getResourceName gives a name such as package:id/view, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
