/*
 * Binds the enable_location_warning_dialog layout: a ConstraintLayout root with a nested
 * ConstraintLayout, two text views, a LinearLayout, an image and two button texts. Two of these
 * use the app's own RegularTextView and BoldTextView types. inflate creates the hierarchy, and
 * bind resolves all seven children before constructing the holder, so a half-filled binding is
 * never returned.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class EnableLocationWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Declared as RegularTextView, so the view with id displayText in the layout must be that class
   * or a subclass. Otherwise the generic lookup's implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RegularTextView displayText;

  @NonNull
  public final TextView displayTextView;

  @NonNull
  public final LinearLayout enableLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView negativeButton;

  /**
   * The same type rule applies here with BoldTextView, while negativeButton beside it needs only a
   * plain TextView.
   */
  @NonNull
  public final BoldTextView positiveButton;

  private EnableLocationWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RegularTextView displayText,
      @NonNull TextView displayTextView, @NonNull LinearLayout enableLayout,
      @NonNull ImageView imageView, @NonNull TextView negativeButton,
      @NonNull BoldTextView positiveButton) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.displayText = displayText;
    this.displayTextView = displayTextView;
    this.enableLayout = enableLayout;
    this.imageView = imageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableLocationWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done by hand afterwards, so passing
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.enable_location_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableLocationWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and the first absent id wins. If both imageView and
    // negativeButton were missing, the break happens at imageView and only that name appears in
    // the exception.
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

      id = R.id.displayTextView;
      TextView displayTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayTextView == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      LinearLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BoldTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new EnableLocationWarningDialogBinding((ConstraintLayout) rootView, constraintLayout,
          displayText, displayTextView, enableLayout, imageView, negativeButton, positiveButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
