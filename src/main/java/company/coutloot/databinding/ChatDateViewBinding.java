/*
 * Binds the chat_date_view layout, a LinearLayout root holding one text view with id time. inflate
 * creates the tree and calls bind, which finds that view or throws.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ChatDateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView time;

  private ChatDateViewBinding(@NonNull LinearLayout rootView, @NonNull RegularTextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDateViewBinding bind(@NonNull View rootView) {
    int id = R.id.time;
    // With only one view to find, a single null check replaces the labeled block used for longer
    // layouts.
    RegularTextView time = ViewBindings.findChildViewById(rootView, id);
    if (time == null) {
      // Names R.id.time directly, since it is the only id that can be missing here.
      String missingId = rootView.getResources().getResourceName(R.id.time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new ChatDateViewBinding((LinearLayout) rootView, time);
  }
}
