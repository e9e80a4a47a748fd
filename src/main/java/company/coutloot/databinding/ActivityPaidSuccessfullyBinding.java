/*
 * Binds the paid-successfully screen's layout and exposes fourteen of its child views as final
 * fields beside the ConstraintLayout root. The children are a mix of TextViews, ImageViews,
 * LinearLayouts, a RelativeLayout, a ConstraintLayout and a RecyclerView. Either inflate overload
 * builds the tree from the layout resource and calls bind with its root. bind resolves the
 * children one by one in field order; on the first missing one it throws a NullPointerException
 * carrying that id's resource name. The lookup for image uses an id constant from the com.razorpay
 * R class instead of the app's own R.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityPaidSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnNextLayout;

  @NonNull
  public final TextView doneBtn;

  /**
   * Filled from the view whose id is com.razorpay.R.id.image, unlike image1, which uses the app's
   * R.id.image1.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView packName;

  @NonNull
  public final LinearLayout packValidLayout;

  @NonNull
  public final TextView paymentDateTime;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView productPlacedText;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView validityDate;

  /**
   * Private; bind is the only caller. It passes the root first, then the fourteen views in field
   * order.
   */
  private ActivityPaidSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNextLayout, @NonNull TextView doneBtn, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull RelativeLayout infoLayout,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView packName,
      @NonNull LinearLayout packValidLayout, @NonNull TextView paymentDateTime,
      @NonNull RecyclerView pointsRecyclerView, @NonNull TextView priceTxt,
      @NonNull TextView productPlacedText, @NonNull TextView transactionId,
      @NonNull TextView validityDate) {
    this.rootView = rootView;
    this.btnNextLayout = btnNextLayout;
    this.doneBtn = doneBtn;
    this.image = image;
    this.image1 = image1;
    this.infoLayout = infoLayout;
    this.layoutTop = layoutTop;
    this.packName = packName;
    this.packValidLayout = packValidLayout;
    this.paymentDateTime = paymentDateTime;
    this.pointsRecyclerView = pointsRecyclerView;
    this.priceTxt = priceTxt;
    this.productPlacedText = productPlacedText;
    this.transactionId = transactionId;
    this.validityDate = validityDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater hands back the layout root, which bind requires. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_paid_successfully, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidSuccessfullyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Each step records its id before searching, so after a break, id names exactly the view that
    // failed. With doneBtn and image both missing, doneBtn is reported.
    missingId: {
      id = R.id.btnNextLayout;
      LinearLayout btnNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLayout == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The id constant comes from com.razorpay.R. findChildViewById matches whatever view under
      // the root carries that numeric id.
      id = com.razorpay.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.packName;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.packValidLayout;
      LinearLayout packValidLayout = ViewBindings.findChildViewById(rootView, id);
      if (packValidLayout == null) {
        break missingId;
      }

      id = R.id.paymentDateTime;
      TextView paymentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTime == null) {
        break missingId;
      }

      id = R.id.pointsRecyclerView;
      // Only located here. The binding sets up no adapter for this list.
      RecyclerView pointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.productPlacedText;
      TextView productPlacedText = ViewBindings.findChildViewById(rootView, id);
      if (productPlacedText == null) {
        break missingId;
      }

      id = R.id.transactionId;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.validityDate;
      TextView validityDate = ViewBindings.findChildViewById(rootView, id);
      if (validityDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPaidSuccessfullyBinding((ConstraintLayout) rootView, btnNextLayout,
          doneBtn, image, image1, infoLayout, layoutTop, packName, packValidLayout,
          paymentDateTime, pointsRecyclerView, priceTxt, productPlacedText, transactionId,
          validityDate);
    }
    // Maps the failing id to its package:type/entry name, so a missing validityDate appears by its
    // resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
