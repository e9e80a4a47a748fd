/*
 * Gives typed access to the fifteen child views of the item_all_invoice layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through inflate, which forwards to bind,
 * or passes an already inflated root straight to bind. bind resolves every child by resource id
 * and builds the binding only if all of them exist. Otherwise it throws with the name of the first
 * id it could not find. The fields are public and final, so the set of bound views is fixed once
 * the binding is created.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ItemAllInvoiceBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and returned by getRoot; it is the same view that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RegularTextView dateTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RegularTextView downloadTextView;

  @NonNull
  public final RegularTextView invoiceId;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextView noOfItems;

  @NonNull
  public final TextView orderDate;

  /**
   * A ConstraintLayout nested inside the row, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout orderDetailsLayout;

  @NonNull
  public final TextView orderID;

  /**
   * An image view from the makeramen rounded image library; bind expects the product_image id to
   * resolve to this class.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final LinearLayout productInfoLay;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RegularTextView regularTextView;

  /**
   * Bound to R.id.view_bottom_divider, not to an id named view; the field name does not follow its
   * id as the other fields do.
   */
  @NonNull
  public final View view;

  private ItemAllInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dateLayout,
      @NonNull RegularTextView dateTextView, @NonNull View dividerView,
      @NonNull RegularTextView downloadTextView, @NonNull RegularTextView invoiceId,
      @NonNull LinearLayout invoiceLayout, @NonNull TextView noOfItems, @NonNull TextView orderDate,
      @NonNull ConstraintLayout orderDetailsLayout, @NonNull TextView orderID,
      @NonNull RoundedImageView productImage, @NonNull LinearLayout productInfoLay,
      @NonNull TextView productTitle, @NonNull RegularTextView regularTextView,
      @NonNull View view) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dividerView = dividerView;
    this.downloadTextView = downloadTextView;
    this.invoiceId = invoiceId;
    this.invoiceLayout = invoiceLayout;
    this.noOfItems = noOfItems;
    this.orderDate = orderDate;
    this.orderDetailsLayout = orderDetailsLayout;
    this.orderID = orderID;
    this.productImage = productImage;
    this.productInfoLay = productInfoLay;
    this.productTitle = productTitle;
    this.regularTextView = regularTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It receives the view below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_all_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllInvoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.date_layout;
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is named in the exception.
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_textView;
      RegularTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.download_textView;
      RegularTextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.invoiceId;
      RegularTextView invoiceId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.no_of_items;
      TextView noOfItems = ViewBindings.findChildViewById(rootView, id);
      if (noOfItems == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderDetailsLayout;
      ConstraintLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      // The mixed-case id order_ID becomes the field orderID.
      id = R.id.order_ID;
      TextView orderID = ViewBindings.findChildViewById(rootView, id);
      if (orderID == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info_lay;
      LinearLayout productInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLay == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.regularTextView;
      RegularTextView regularTextView = ViewBindings.findChildViewById(rootView, id);
      if (regularTextView == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemAllInvoiceBinding((ConstraintLayout) rootView, dateLayout, dateTextView,
          dividerView, downloadTextView, invoiceId, invoiceLayout, noOfItems, orderDate,
          orderDetailsLayout, orderID, productImage, productInfoLay, productTitle, regularTextView,
          view);
    }
    // id still holds the value set just before the failing lookup, so getResourceName resolves the
    // missing view's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
