/*
 * Binds pd_details_items: price, margin, rating, share and title views, a tag RecyclerView, and a
 * nested binding for an included layout, all beneath a ConstraintLayout root. inflate creates the
 * tree and calls bind. bind resolves twenty-one required children in a fixed order and either
 * returns one immutable holder or throws on the first absent ID. The nested binding is built
 * through PdNewCouponRowItemBinding.bind as soon as its container is found, so its own checks run
 * before the remaining lookups here.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PdDetailsItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included layout rather than a view. Its children are reached through
   * this object's fields, and its root through getRoot.
   */
  @NonNull
  public final PdNewCouponRowItemBinding couponsRecyclerView;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final LinearLayout marginLayout;

  /**
   * Several value views have a matching label view, such as marginPerPiece with
   * marginPerPieceLabel. This class only holds them and sets no text.
   */
  @NonNull
  public final BoldTextView marginPerPiece;

  @NonNull
  public final BoldTextView marginPerPieceLabel;

  @NonNull
  public final BoldTextView mrpPrice;

  @NonNull
  public final BoldTextView percentOff;

  @NonNull
  public final BoldTextView price;

  @NonNull
  public final BoldTextView pricePerPiece;

  @NonNull
  public final BoldTextView pricePerPieceLabel;

  @NonNull
  public final RegularTextView productTitle;

  @NonNull
  public final RegularTextView productTitleOne;

  @NonNull
  public final BoldTextView ratings;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final BoldTextView saveExtra;

  @NonNull
  public final LinearLayout saveExtraLayout;

  @NonNull
  public final BoldTextView seeMoreOffers;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * view1 is an inner ConstraintLayout and a different view from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout view1;

  /**
   * Constructor parameters follow the order of the lookups in bind. Many neighbours share a type,
   * such as several BoldTextViews in a row, so swapping two arguments would compile and silently
   * mislabel views.
   */
  private PdDetailsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdNewCouponRowItemBinding couponsRecyclerView, @NonNull ImageView favButton,
      @NonNull LinearLayout marginLayout, @NonNull BoldTextView marginPerPiece,
      @NonNull BoldTextView marginPerPieceLabel, @NonNull BoldTextView mrpPrice,
      @NonNull BoldTextView percentOff, @NonNull BoldTextView price,
      @NonNull BoldTextView pricePerPiece, @NonNull BoldTextView pricePerPieceLabel,
      @NonNull RegularTextView productTitle, @NonNull RegularTextView productTitleOne,
      @NonNull BoldTextView ratings, @NonNull LinearLayout ratingsLayout,
      @NonNull BoldTextView saveExtra, @NonNull LinearLayout saveExtraLayout,
      @NonNull BoldTextView seeMoreOffers, @NonNull ImageView shareButton,
      @NonNull LinearLayout shareLayout, @NonNull RecyclerView tagsRecyclerView,
      @NonNull ConstraintLayout view1) {
    this.rootView = rootView;
    this.couponsRecyclerView = couponsRecyclerView;
    this.favButton = favButton;
    this.marginLayout = marginLayout;
    this.marginPerPiece = marginPerPiece;
    this.marginPerPieceLabel = marginPerPieceLabel;
    this.mrpPrice = mrpPrice;
    this.percentOff = percentOff;
    this.price = price;
    this.pricePerPiece = pricePerPiece;
    this.pricePerPieceLabel = pricePerPieceLabel;
    this.productTitle = productTitle;
    this.productTitleOne = productTitleOne;
    this.ratings = ratings;
    this.ratingsLayout = ratingsLayout;
    this.saveExtra = saveExtra;
    this.saveExtraLayout = saveExtraLayout;
    this.seeMoreOffers = seeMoreOffers;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.tagsRecyclerView = tagsRecyclerView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdDetailsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the branch below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.pd_details_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdDetailsItemsBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bind methods, id is reassigned before every lookup so the throw after the
    // block can name whichever view was missing.
    missingId: {
      id = R.id.couponsRecyclerView;
      // This lookup is typed as a plain View because the container is only handed on to the nested
      // bind, not kept.
      View couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for views missing inside the included
      // layout, naming that inner ID. Such an error leaves this method directly instead of
      // reaching the throw below.
      PdNewCouponRowItemBinding binding_couponsRecyclerView = PdNewCouponRowItemBinding.bind(couponsRecyclerView);

      id = R.id.favButton;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.marginLayout;
      LinearLayout marginLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginLayout == null) {
        break missingId;
      }

      id = R.id.marginPerPiece;
      BoldTextView marginPerPiece = ViewBindings.findChildViewById(rootView, id);
      if (marginPerPiece == null) {
        break missingId;
      }

      id = R.id.marginPerPieceLabel;
      BoldTextView marginPerPieceLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginPerPieceLabel == null) {
        break missingId;
      }

      id = R.id.mrpPrice;
      BoldTextView mrpPrice = ViewBindings.findChildViewById(rootView, id);
      if (mrpPrice == null) {
        break missingId;
      }

      id = R.id.percentOff;
      BoldTextView percentOff = ViewBindings.findChildViewById(rootView, id);
      if (percentOff == null) {
        break missingId;
      }

      // Order example: if price and view1 are both absent, checking stops at price, the eighth
      // check, and view1 is never looked up.
      id = R.id.price;
      BoldTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePerPiece;
      BoldTextView pricePerPiece = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPiece == null) {
        break missingId;
      }

      id = R.id.pricePerPieceLabel;
      BoldTextView pricePerPieceLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricePerPieceLabel == null) {
        break missingId;
      }

      id = R.id.productTitle;
      RegularTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productTitleOne;
      RegularTextView productTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (productTitleOne == null) {
        break missingId;
      }

      id = R.id.ratings;
      BoldTextView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.ratingsLayout;
      LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }

      id = R.id.saveExtra;
      BoldTextView saveExtra = ViewBindings.findChildViewById(rootView, id);
      if (saveExtra == null) {
        break missingId;
      }

      id = R.id.saveExtraLayout;
      LinearLayout saveExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveExtraLayout == null) {
        break missingId;
      }

      id = R.id.seeMoreOffers;
      BoldTextView seeMoreOffers = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOffers == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      // tagsRecyclerView is returned bare; this class assigns no adapter or layout manager.
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The first argument casts rootView, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException after every lookup has succeeded.
      return new PdDetailsItemsBinding((ConstraintLayout) rootView,
          binding_couponsRecyclerView, favButton, marginLayout, marginPerPiece, marginPerPieceLabel,
          mrpPrice, percentOff, price, pricePerPiece, pricePerPieceLabel, productTitle,
          productTitleOne, ratings, ratingsLayout, saveExtra, saveExtraLayout, seeMoreOffers,
          shareButton, shareLayout, tagsRecyclerView, view1);
    }
    // Only the first failing ID reaches the message. Fixing one missing view in the XML can reveal
    // the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
