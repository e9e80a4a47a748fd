/*
 * Binds the views of the fragment_blocked_accounts_dialog layout to non-null fields. inflate
 * builds the tree, and bind looks up each required child by id, throwing with the first missing
 * id's name before the private constructor is ever reached. The only way in is the three-argument
 * inflate or a direct call to bind.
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

public final class FragmentBlockedAccountsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BoldTextView displayText;

  @NonNull
  public final BoldTextView negativeButton;

  @NonNull
  public final BoldTextView positiveButton;

  @NonNull
  public final View view;

  /**
   * Private; reached only from bind after all lookups succeed, so no field is ever null.
   */
  private FragmentBlockedAccountsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull BoldTextView displayText,
      @NonNull BoldTextView negativeButton, @NonNull BoldTextView positiveButton,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.displayText = displayText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards, so the returned binding's
   * root is the layout root rather than the parent. attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentBlockedAccountsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blocked_accounts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedAccountsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's id; for example, a
    // missing negative_button skips the positive_button and view checks.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.display_text;
      BoldTextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      BoldTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BoldTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException. The constraintLayout field comes from a child lookup and does not
      // match the root itself.
      return new FragmentBlockedAccountsDialogBinding((ConstraintLayout) rootView,
          constraintLayout, displayText, negativeButton, positiveButton, view);
    }
    // Reached only through a break. The stored id becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
