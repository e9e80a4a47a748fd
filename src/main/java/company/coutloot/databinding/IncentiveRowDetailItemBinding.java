/*
 * Holds typed references to the views of the incentive_row_detail_item layout. inflate creates the
 * tree and passes its root to bind. bind looks up eight children by id in a fixed order, then
 * casts the root and stores it both as rootView and as rootLayout. If any lookup returns null,
 * bind stops at that point and throws an exception whose message names the first missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncentiveRowDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RegularTextView incentiveInfoTextView;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final BoldTextView orderIdLabel;

  @NonNull
  public final ConstraintLayout orderIdLayout;

  @NonNull
  public final BoldTextView orderStatusTextView;

  /**
   * A CircleImageView from the de.hdodenhof library. The lookup succeeds only if the view with the
   * product_image id can be assigned to this type.
   */
  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final BoldTextView productTitleTextView;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of searching for
   * an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, and only once every lookup has produced a view, so none of these
   * parameters is null.
   */
  private IncentiveRowDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RegularTextView incentiveInfoTextView, @NonNull ImageView nextArrow,
      @NonNull BoldTextView orderIdLabel, @NonNull ConstraintLayout orderIdLayout,
      @NonNull BoldTextView orderStatusTextView, @NonNull CircleImageView productImage,
      @NonNull BoldTextView productTitleTextView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.incentiveInfoTextView = incentiveInfoTextView;
    this.nextArrow = nextArrow;
    this.orderIdLabel = orderIdLabel;
    this.orderIdLayout = orderIdLayout;
    this.orderStatusTextView = orderStatusTextView;
    this.productImage = productImage;
    this.productTitleTextView = productTitleTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveRowDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the row root that bind
    // expects. Any attachment is done afterward with addView, and the parent is required even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.incentive_row_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveRowDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break on a null result carries the missing view's id out
    // to the error path. Lookups after the failure are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.incentiveInfoTextView;
      RegularTextView incentiveInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (incentiveInfoTextView == null) {
        break missingId;
      }

      id = R.id.nextArrow;
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.orderIdLabel;
      BoldTextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.orderIdLayout;
      ConstraintLayout orderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      BoldTextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.product_image;
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      BoldTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      // The cast happens after all eight lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown only when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new IncentiveRowDetailItemBinding((ConstraintLayout) rootView, divider,
          incentiveInfoTextView, nextArrow, orderIdLabel, orderIdLayout, orderStatusTextView,
          productImage, productTitleTextView, rootLayout);
    }
    // For example, if orderIdLayout is absent, the earlier lookups succeeded, id equals
    // R.id.orderIdLayout, and the exception message ends with a name of the form
    // package:id/orderIdLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
