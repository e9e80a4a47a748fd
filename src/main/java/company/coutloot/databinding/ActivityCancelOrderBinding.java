/*
 * Exposes the twenty-two child views of the activity_cancel_order layout, under a ConstraintLayout
 * root, as typed final fields. These mix platform widgets with CardView, RecyclerView,
 * RoundedImageView and the app's BoldTextView and RegularTextView classes. inflate creates the
 * view tree and passes its root to bind. bind resolves the fields in declaration order, throws at
 * the first absent id with that id's resource name, and otherwise calls the private constructor
 * with all twenty-two views. Callers then reach single views through the public fields and the
 * whole tree through getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText; the binding keeps no copy of its text, so current input is read from the view
   * itself each time.
   */
  @NonNull
  public final EditText additionComment;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final LinearLayout extraReasonLayout;

  @NonNull
  public final TextView orderComment;

  @NonNull
  public final BoldTextView orderId;

  @NonNull
  public final BoldTextView orderStatus;

  @NonNull
  public final RegularTextView productColor;

  @NonNull
  public final CardView productDetailsCard;

  /**
   * Declared as RoundedImageView, so the view with the productImage id must be of that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final RegularTextView productInfo;

  @NonNull
  public final LinearLayout productInfoLay;

  @NonNull
  public final BoldTextView productPrice;

  @NonNull
  public final BoldTextView productTitle;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final RecyclerView reasonsRecyclerView;

  /**
   * Typed as CardView rather than a button class, so listeners are set on the card view itself.
   */
  @NonNull
  public final CardView requestCancellationButton;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final BoldTextView txt;

  @NonNull
  public final LinearLayout viewCancellationPolicyLayout;

  /**
   * Its id is the underscored view_order_details, unlike most ids in this layout, which already
   * match their camelCase field names; renaming the id changes which R.id bind uses.
   */
  @NonNull
  public final RelativeLayout viewOrderDetails;

  @NonNull
  public final BoldTextView viewPolicy;

  /**
   * Private, so instances come only from bind, which passes views already checked for null in the
   * same order as these parameters.
   */
  private ActivityCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText additionComment, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout extraReasonLayout,
      @NonNull TextView orderComment, @NonNull BoldTextView orderId,
      @NonNull BoldTextView orderStatus, @NonNull RegularTextView productColor,
      @NonNull CardView productDetailsCard, @NonNull RoundedImageView productImage,
      @NonNull RegularTextView productInfo, @NonNull LinearLayout productInfoLay,
      @NonNull BoldTextView productPrice, @NonNull BoldTextView productTitle,
      @NonNull LinearLayout reasonLayout, @NonNull RecyclerView reasonsRecyclerView,
      @NonNull CardView requestCancellationButton, @NonNull ConstraintLayout toolBar,
      @NonNull BoldTextView txt, @NonNull LinearLayout viewCancellationPolicyLayout,
      @NonNull RelativeLayout viewOrderDetails, @NonNull BoldTextView viewPolicy) {
    this.rootView = rootView;
    this.additionComment = additionComment;
    this.backBtn = backBtn;
    this.bottomButtonLayout = bottomButtonLayout;
    this.extraReasonLayout = extraReasonLayout;
    this.orderComment = orderComment;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.productColor = productColor;
    this.productDetailsCard = productDetailsCard;
    this.productImage = productImage;
    this.productInfo = productInfo;
    this.productInfoLay = productInfoLay;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.reasonLayout = reasonLayout;
    this.reasonsRecyclerView = reasonsRecyclerView;
    this.requestCancellationButton = requestCancellationButton;
    this.toolBar = toolBar;
    this.txt = txt;
    this.viewCancellationPolicyLayout = viewCancellationPolicyLayout;
    this.viewOrderDetails = viewOrderDetails;
    this.viewPolicy = viewPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is always the layout
    // root that bind expects to search.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      // This happens before bind, so a bind failure leaves the newly added root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // All twenty-two lookups share one id variable; it is overwritten just before each lookup so
    // the code after the block can name whichever one failed.
    missingId: {
      id = R.id.additionComment;
      // The field type is inferred for the generic lookup, so a view of the wrong class under this
      // id throws ClassCastException here rather than reaching the message below.
      EditText additionComment = ViewBindings.findChildViewById(rootView, id);
      if (additionComment == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.extraReasonLayout;
      LinearLayout extraReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraReasonLayout == null) {
        break missingId;
      }

      id = R.id.orderComment;
      TextView orderComment = ViewBindings.findChildViewById(rootView, id);
      if (orderComment == null) {
        break missingId;
      }

      id = R.id.orderId;
      BoldTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      BoldTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.productColor;
      RegularTextView productColor = ViewBindings.findChildViewById(rootView, id);
      if (productColor == null) {
        break missingId;
      }

      id = R.id.productDetailsCard;
      CardView productDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCard == null) {
        break missingId;
      }

      id = R.id.productImage;
      // RoundedImageView is checked by this assignment just like the app's own text view classes,
      // so the layout's element class must match.
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productInfo;
      RegularTextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productInfoLay;
      LinearLayout productInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLay == null) {
        break missingId;
      }

      id = R.id.productPrice;
      BoldTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productTitle;
      BoldTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonsRecyclerView;
      RecyclerView reasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.requestCancellationButton;
      CardView requestCancellationButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCancellationButton == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txt;
      BoldTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.viewCancellationPolicyLayout;
      LinearLayout viewCancellationPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationPolicyLayout == null) {
        break missingId;
      }

      // Looked up by the underscored id, while the field uses the camelCase name.
      id = R.id.view_order_details;
      RelativeLayout viewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetails == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      BoldTextView viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the remaining check is the cast, which requires
      // the view passed to bind to be a ConstraintLayout.
      return new ActivityCancelOrderBinding((ConstraintLayout) rootView, additionComment, backBtn,
          bottomButtonLayout, extraReasonLayout, orderComment, orderId, orderStatus, productColor,
          productDetailsCard, productImage, productInfo, productInfoLay, productPrice, productTitle,
          reasonLayout, reasonsRecyclerView, requestCancellationButton, toolBar, txt,
          viewCancellationPolicyLayout, viewOrderDetails, viewPolicy);
    }
    // For example, if reasonsRecyclerView and viewPolicy are both absent, only reasonsRecyclerView
    // is named, because the block exits at the first null and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
