/*
 * Links the change_language_layout layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds the close button, language list, save button and two labels by id
 * and passes them with the root to the private constructor. Both paths end in bind, so a layout
 * lacking any of the five ids fails the same way whichever entry point is used.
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
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ChangeLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView langRecyclerView;

  @NonNull
  public final RegularTextView saveBtn;

  @NonNull
  public final BoldTextView selectLabel1;

  @NonNull
  public final BoldTextView selectLabel2;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ChangeLanguageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView langRecyclerView,
      @NonNull RegularTextView saveBtn, @NonNull BoldTextView selectLabel1,
      @NonNull BoldTextView selectLabel2) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.langRecyclerView = langRecyclerView;
    this.saveBtn = saveBtn;
    this.selectLabel1 = selectLabel1;
    this.selectLabel2 = selectLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached with no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root; adding it to the parent happens just below, and only when asked.
    View root = inflater.inflate(R.layout.change_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the first view not
    // found: if close_btn is found but lang_recycler_view is not, the message names
    // lang_recycler_view.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.lang_recycler_view;
      RecyclerView langRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (langRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RegularTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_label_1;
      BoldTextView selectLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel1 == null) {
        break missingId;
      }

      id = R.id.select_label_2;
      BoldTextView selectLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
      return new ChangeLanguageLayoutBinding((ConstraintLayout) rootView, closeBtn, langRecyclerView,
          saveBtn, selectLabel1, selectLabel2);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
