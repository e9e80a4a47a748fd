/*
 * Wraps an inflated layout and keeps a final reference to its root ConstraintLayout and to fifteen
 * required child views. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass the root to bind, or from calling bind directly on a view tree that already
 * exists. bind looks up each child by id in a fixed order, then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. Every reference is set
 * once, so the binding shows the view tree as it was when bind ran.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityProductPlacedSuccessfullyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and getRoot returns it unchanged;
   * unlike the public fields, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnNextLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final RecyclerView flagRv;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView instaIcon;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView listMore;

  @NonNull
  public final ConstraintLayout nameSavedView;

  @NonNull
  public final LinearLayout nameViewLayout;

  @NonNull
  public final Space negativeMargin;

  @NonNull
  public final RecyclerView productListRecyclerView;

  @NonNull
  public final TextView productPlacedText;

  @NonNull
  public final ConstraintLayout shareSellFastLayout;

  @NonNull
  public final ImageView whatsappIcon;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after it
   * has checked every view for null; the constructor does no checks of its own and just stores the
   * references.
   */
  private ActivityProductPlacedSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNextLayout, @NonNull TextView doneBtn,
      @NonNull ImageView facebookIcon, @NonNull RecyclerView flagRv, @NonNull ImageView image1,
      @NonNull ImageView instaIcon, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView listMore, @NonNull ConstraintLayout nameSavedView,
      @NonNull LinearLayout nameViewLayout, @NonNull Space negativeMargin,
      @NonNull RecyclerView productListRecyclerView, @NonNull TextView productPlacedText,
      @NonNull ConstraintLayout shareSellFastLayout, @NonNull ImageView whatsappIcon) {
    this.rootView = rootView;
    this.btnNextLayout = btnNextLayout;
    this.doneBtn = doneBtn;
    this.facebookIcon = facebookIcon;
    this.flagRv = flagRv;
    this.image1 = image1;
    this.instaIcon = instaIcon;
    this.layoutTop = layoutTop;
    this.listMore = listMore;
    this.nameSavedView = nameSavedView;
    this.nameViewLayout = nameViewLayout;
    this.negativeMargin = negativeMargin;
    this.productListRecyclerView = productListRecyclerView;
    this.productPlacedText = productPlacedText;
    this.shareSellFastLayout = shareSellFastLayout;
    this.whatsappIcon = whatsappIcon;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPlacedSuccessfullyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached, and the layout parameters declared on the
    // root in XML have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPlacedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
    // parent instead of the inflated view when it attaches itself, and bind needs the inflated
    // root; parent is still passed so it can generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_product_placed_successfully, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPlacedSuccessfullyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String local further down share a name without clashing, because Java
    // keeps labels and variables in separate namespaces; assigning id before each lookup is what
    // makes a break carry the right value.
    missingId: {
      id = R.id.btn_next_layout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null if rootView is not a ViewGroup or nothing matches; the result is cast to
      // the local's declared type, so a view of another class under this id throws
      // ClassCastException.
      LinearLayout btnNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLayout == null) {
        break missingId;
      }

      // Example: if btn_next_layout is found but doneBtn is not, the break leaves here with id
      // equal to R.id.doneBtn, all later lookups are skipped, and only that id is reported even if
      // other views are also missing.
      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.facebookIcon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.flag_rv;
      RecyclerView flagRv = ViewBindings.findChildViewById(rootView, id);
      if (flagRv == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.instaIcon;
      ImageView instaIcon = ViewBindings.findChildViewById(rootView, id);
      if (instaIcon == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.list_more;
      TextView listMore = ViewBindings.findChildViewById(rootView, id);
      if (listMore == null) {
        break missingId;
      }

      id = R.id.name_saved_view;
      ConstraintLayout nameSavedView = ViewBindings.findChildViewById(rootView, id);
      if (nameSavedView == null) {
        break missingId;
      }

      id = R.id.name_view_layout;
      LinearLayout nameViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameViewLayout == null) {
        break missingId;
      }

      id = R.id.negativeMargin;
      Space negativeMargin = ViewBindings.findChildViewById(rootView, id);
      if (negativeMargin == null) {
        break missingId;
      }

      id = R.id.product_list_recycler_view;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_placed_text;
      TextView productPlacedText = ViewBindings.findChildViewById(rootView, id);
      if (productPlacedText == null) {
        break missingId;
      }

      id = R.id.share_sell_fast_layout;
      ConstraintLayout shareSellFastLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSellFastLayout == null) {
        break missingId;
      }

      id = R.id.whatsappIcon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; the cast assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException if it is not, after every child lookup
      // has already run.
      return new ActivityProductPlacedSuccessfullyBinding((ConstraintLayout) rootView,
          btnNextLayout, doneBtn, facebookIcon, flagRv, image1, instaIcon, layoutTop, listMore,
          nameSavedView, nameViewLayout, negativeMargin, productListRecyclerView, productPlacedText,
          shareSellFastLayout, whatsappIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise that bind and both
    // inflate overloads make to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
