/*
 * Gives typed access to the views of the language_bottom_sheet layout: a BoldBlackTextView, an
 * ImageView, a divider View and a RecyclerView under a ConstraintLayout root. inflate builds the
 * layout from a LayoutInflater and passes the new root to bind. bind finds each child by id in a
 * fixed order and throws as soon as one is absent. The constructor is private, so every instance
 * comes from bind with all references set and never changed.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;

public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldBlackTextView changeChat;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerLangaugeView;

  private LanguageBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldBlackTextView changeChat, @NonNull ImageView closeBtn,
      @NonNull View dividerView, @NonNull RecyclerView recyclerLangaugeView) {
    this.rootView = rootView;
    this.changeChat = changeChat;
    this.closeBtn = closeBtn;
    this.dividerView = dividerView;
    this.recyclerLangaugeView = recyclerLangaugeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. Attaching is done below, so bind always receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still holds the id that was not
    // found; only the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.changeChat;
      BoldBlackTextView changeChat = ViewBindings.findChildViewById(rootView, id);
      if (changeChat == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.recyclerLangaugeView;
      RecyclerView recyclerLangaugeView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLangaugeView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LanguageBottomSheetBinding((ConstraintLayout) rootView, changeChat, closeBtn,
          dividerView, recyclerLangaugeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
