/*
 * Binding for the bottom_sheet_failed_txn layout and its five child views: two LinearLayouts, a
 * RecyclerView, an ImageView and a TextView. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind looks the views up by ID in a fixed order and fails on the first
 * one missing. The fields are final and set once, so the holder stays tied to the tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Holds the 5 views of the bottom_sheet_failed_txn layout; all must be present.
 */
public final class BottomSheetFailedTxnBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSuggestedOption;

  @NonNull
  public final LinearLayout llTryOthers;

  @NonNull
  public final RecyclerView rvSuggestedOptions;

  @NonNull
  public final ImageView suggestedModeImg;

  @NonNull
  public final TextView suggestedModeName;

  private BottomSheetFailedTxnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSuggestedOption, @NonNull LinearLayout llTryOthers,
      @NonNull RecyclerView rvSuggestedOptions, @NonNull ImageView suggestedModeImg,
      @NonNull TextView suggestedModeName) {
    this.rootView = rootView;
    this.llSuggestedOption = llSuggestedOption;
    this.llTryOthers = llTryOthers;
    this.rvSuggestedOptions = rvSuggestedOptions;
    this.suggestedModeImg = suggestedModeImg;
    this.suggestedModeName = suggestedModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFailedTxnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFailedTxnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params at this step. Adding to it happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_failed_txn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFailedTxnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order llSuggestedOption, ll_try_others, rv_suggested_options,
    // suggestedModeImg, suggestedModeName. If several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.llSuggestedOption;
      // findChildViewById searches among the children of rootView and returns null when the ID is
      // absent. The break below turns that null into the error.
      LinearLayout llSuggestedOption = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestedOption == null) {
        break missingId;
      }

      id = R.id.ll_try_others;
      LinearLayout llTryOthers = ViewBindings.findChildViewById(rootView, id);
      if (llTryOthers == null) {
        break missingId;
      }

      id = R.id.rv_suggested_options;
      RecyclerView rvSuggestedOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedOptions == null) {
        break missingId;
      }

      id = R.id.suggestedModeImg;
      ImageView suggestedModeImg = ViewBindings.findChildViewById(rootView, id);
      if (suggestedModeImg == null) {
        break missingId;
      }

      id = R.id.suggestedModeName;
      TextView suggestedModeName = ViewBindings.findChildViewById(rootView, id);
      if (suggestedModeName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new BottomSheetFailedTxnBinding((ConstraintLayout) rootView, llSuggestedOption,
          llTryOthers, rvSuggestedOptions, suggestedModeImg, suggestedModeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the RecyclerView is absent, the message is the fixed text followed by the full
    // resource name of rv_suggested_options.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
