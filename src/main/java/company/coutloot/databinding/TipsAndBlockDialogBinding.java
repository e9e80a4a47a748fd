/*
 * Holds typed references to the views of the tips_and_block_dialog layout, so callers reach them
 * without their own lookups. inflate builds the layout and hands its root to bind. bind finds each
 * of the seventeen required child views by id and, only when every one is present, passes them
 * with the root to the private constructor. A finished binding therefore has no null view field,
 * and getRoot returns the root ConstraintLayout that the caller attaches or displays.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class TipsAndBlockDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, while the child
   * views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers that position other views or control
   * their visibility as a set; they are held here because the layout gives them ids, and bind
   * requires them like any other view.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final BoldTextView blockHeader;

  /**
   * A nested ConstraintLayout separate from rootView, found by its own id rather than taken from
   * the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group2;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final BoldTextView submitBtn;

  @NonNull
  public final ConstraintLayout tipsLayout;

  /**
   * Each of the six tip text views is looked up on its own; adding a seventh needs a field, a
   * constructor parameter and a matching lookup in bind.
   */
  @NonNull
  public final BoldTextView tipsText1;

  @NonNull
  public final BoldTextView tipsText2;

  @NonNull
  public final BoldTextView tipsText3;

  @NonNull
  public final BoldTextView tipsText4;

  @NonNull
  public final BoldTextView tipsText5;

  @NonNull
  public final BoldTextView tipsText6;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has returned
   * a non-null view.
   */
  private TipsAndBlockDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull BoldTextView blockHeader,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull Group group2,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull ImageView imgCross,
      @NonNull BoldTextView submitBtn, @NonNull ConstraintLayout tipsLayout,
      @NonNull BoldTextView tipsText1, @NonNull BoldTextView tipsText2,
      @NonNull BoldTextView tipsText3, @NonNull BoldTextView tipsText4,
      @NonNull BoldTextView tipsText5, @NonNull BoldTextView tipsText6) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.blockHeader = blockHeader;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.group2 = group2;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imgCross = imgCross;
    this.submitBtn = submitBtn;
    this.tipsLayout = tipsLayout;
    this.tipsText1 = tipsText1;
    this.tipsText2 = tipsText2;
    this.tipsText3 = tipsText3;
    this.tipsText4 = tipsText4;
    this.tipsText5 = tipsText5;
    this.tipsText6 = tipsText6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is never null: either every view is bound or bind throws.
   */
  @NonNull
  public static TipsAndBlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be applied, while false keeps inflate returning the
    // inflated root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.tips_and_block_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsAndBlockDialogBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that failed, because each step assigns id
    // before searching.
    int id;
    // Any missing view breaks out of this labeled block and skips the constructor, so no partial
    // binding is built.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      BoldTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsText1;
      BoldTextView tipsText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText1 == null) {
        break missingId;
      }

      id = R.id.tipsText2;
      BoldTextView tipsText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText2 == null) {
        break missingId;
      }

      id = R.id.tipsText3;
      BoldTextView tipsText3 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText3 == null) {
        break missingId;
      }

      id = R.id.tipsText4;
      BoldTextView tipsText4 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText4 == null) {
        break missingId;
      }

      id = R.id.tipsText5;
      BoldTextView tipsText5 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText5 == null) {
        break missingId;
      }

      id = R.id.tipsText6;
      BoldTextView tipsText6 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText6 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new TipsAndBlockDialogBinding((ConstraintLayout) rootView, barrier2, barrier3,
          blockHeader, constraintLayout, divider, group2, guideline8, guideline9, imgCross,
          submitBtn, tipsLayout, tipsText1, tipsText2, tipsText3, tipsText4, tipsText5, tipsText6);
    }
    // Example: if tipsText3 is absent, id is R.id.tipsText3 here, and the message ends with that
    // id's resource name, in package:type/entry form ending in id/tipsText3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
