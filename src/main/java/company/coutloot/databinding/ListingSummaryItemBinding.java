/*
 * Turns the listing_summary_item layout into a typed holder for ten views under a RelativeLayout
 * root. These include a nested RecyclerView, a header, product and service images with their
 * texts, an index number, a menu icon and a tag container. inflate creates the tree detached,
 * optionally adds it to the parent and calls bind. bind looks each view up by id in a fixed order,
 * and the first absent one ends binding with a NullPointerException naming its id. The root type
 * here is RelativeLayout, unlike the ConstraintLayout and LinearLayout roots of neighbouring
 * bindings, so getRoot() returns RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListingSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView dotMenu;

  @NonNull
  public final TextView indexNumber;

  @NonNull
  public final LinearLayout listHeader;

  /**
   * The nested RecyclerView is only found here. Giving it a layout manager and adapter is left to
   * the code that uses this binding.
   */
  @NonNull
  public final RecyclerView listingProductRecyclerView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final LinearLayout tagLayouts;

  private ListingSummaryItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull ImageView dotMenu, @NonNull TextView indexNumber, @NonNull LinearLayout listHeader,
      @NonNull RecyclerView listingProductRecyclerView, @NonNull ImageView productImage,
      @NonNull TextView productTitle, @NonNull ImageView serviceImage,
      @NonNull TextView serviceType, @NonNull LinearLayout tagLayouts) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.dotMenu = dotMenu;
    this.indexNumber = indexNumber;
    this.listHeader = listHeader;
    this.listingProductRecyclerView = listingProductRecyclerView;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.serviceImage = serviceImage;
    this.serviceType = serviceType;
    this.tagLayouts = tagLayouts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.listing_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from divider_1 to tag_layouts. For example, with dot_menu missing, the message
    // names dot_menu and the eight later ids are never checked.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dot_menu;
      ImageView dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (dotMenu == null) {
        break missingId;
      }

      id = R.id.index_number;
      TextView indexNumber = ViewBindings.findChildViewById(rootView, id);
      if (indexNumber == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.listing_product_recycler_view;
      // The generic lookup returns whatever view carries this id, cast to RecyclerView on
      // assignment. A view of another class here throws ClassCastException rather than the
      // missing-view error.
      RecyclerView listingProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listingProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.tag_layouts;
      LinearLayout tagLayouts = ViewBindings.findChildViewById(rootView, id);
      if (tagLayouts == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all ten lookups succeed. A root of another type fails
      // only at this point.
      return new ListingSummaryItemBinding((RelativeLayout) rootView, divider1, dotMenu,
          indexNumber, listHeader, listingProductRecyclerView, productImage, productTitle,
          serviceImage, serviceType, tagLayouts);
    }
    // id is the one assigned just before the failing lookup. The message comes from resource
    // names, not from field names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
