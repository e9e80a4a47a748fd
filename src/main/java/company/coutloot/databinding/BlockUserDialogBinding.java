/*
 * Binds the block_user_dialog layout to typed fields for its six named children, among them an
 * EditText, a RecyclerView and two BoldTextViews, under a ConstraintLayout root. inflate builds
 * the tree and calls bind, which resolves each id in order. bind constructs the binding only when
 * all six are present, and otherwise throws with the name of the first missing one.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class BlockUserDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView blockHeader;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final EditText otherReasonText;

  @NonNull
  public final RecyclerView reasonRecyclerView;

  @NonNull
  public final BoldTextView submitBtn;

  /**
   * Private, so bind is the only path that creates an instance, and its null checks guard every
   * field.
   */
  private BlockUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView blockHeader, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgCross, @NonNull EditText otherReasonText,
      @NonNull RecyclerView reasonRecyclerView, @NonNull BoldTextView submitBtn) {
    this.rootView = rootView;
    this.blockHeader = blockHeader;
    this.constraintLayout = constraintLayout;
    this.imgCross = imgCross;
    this.otherReasonText = otherReasonText;
    this.reasonRecyclerView = reasonRecyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.block_user_dialog, parent, false);
    // Needs a non-null parent when true; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it names the view that failed.
    missingId: {
      id = R.id.blockHeader;
      BoldTextView blockHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.other_reason_text;
      EditText otherReasonText = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonText == null) {
        break missingId;
      }

      // If reason_recyclerView and submit_btn were both missing, bind stops here, and the message
      // names reason_recyclerView only.
      id = R.id.reason_recyclerView;
      RecyclerView reasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      BoldTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws.
      return new BlockUserDialogBinding((ConstraintLayout) rootView, blockHeader, constraintLayout,
          imgCross, otherReasonText, reasonRecyclerView, submitBtn);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
