/*
 * Gives typed access to an ImageView and a RegularTextView inside a layout_chat_options_tab view
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks up the two
 * children by id and throws if either is absent.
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
import company.coutloot.common.custumViews.RegularTextView;

public final class LayoutChatOptionsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RegularTextView optionTitle;

  private LayoutChatOptionsTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RegularTextView optionTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatOptionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatOptionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the view returned here is this layout's root and not
    // parent.
    View root = inflater.inflate(R.layout.layout_chat_options_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatOptionsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup; icon is checked before optionTitle, so if both are missing
      // the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      RegularTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new LayoutChatOptionsTabBinding((LinearLayout) rootView, icon, optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
