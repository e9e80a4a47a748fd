/*
 * Binds the ready-for-pickup layout: it holds the root ConstraintLayout and seventeen required
 * children, several of them of the app's own BoldTextView and RedBoldBtn classes. The two inflate
 * overloads lead into bind, which finds each child by id in declaration order and passes them all
 * to the private constructor. If any lookup fails, bind does not build a partial binding. It
 * throws an exception naming that id, so every public field of a returned instance holds a view
 * that was present.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;

public final class ActivityReadyForPickupBinding implements ViewBinding {
  /**
   * Holds the same object that was handed to bind, so getRoot gives back the top of the tree that
   * the children were looked up in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView attributes;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView counter;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BoldTextView note;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productImageCardView;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final RedBoldBtn submitBtn;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ConstraintLayout uploadDialog;

  @NonNull
  public final BoldTextView uploadTxt;

  /**
   * Only bind can call this, and it does so after all seventeen lookups have returned non-null
   * views; nothing here re-checks them.
   */
  private ActivityReadyForPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView attributes, @NonNull ImageView backBtn, @NonNull TextView counter,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout linearLayout,
      @NonNull BoldTextView note, @NonNull ImageView productImage,
      @NonNull CardView productImageCardView, @NonNull ConstraintLayout productLayout,
      @NonNull ProgressBar progressBar, @NonNull Space space1, @NonNull Space space2,
      @NonNull RedBoldBtn submitBtn, @NonNull BoldTextView title, @NonNull RelativeLayout toolbar,
      @NonNull ConstraintLayout uploadDialog, @NonNull BoldTextView uploadTxt) {
    this.rootView = rootView;
    this.attributes = attributes;
    this.backBtn = backBtn;
    this.counter = counter;
    this.imageRecyclerView = imageRecyclerView;
    this.linearLayout = linearLayout;
    this.note = note;
    this.productImage = productImage;
    this.productImageCardView = productImageCardView;
    this.productLayout = productLayout;
    this.progressBar = progressBar;
    this.space1 = space1;
    this.space2 = space2;
    this.submitBtn = submitBtn;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadDialog = uploadDialog;
    this.uploadTxt = uploadTxt;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadyForPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that neither attaches the view nor resolves its root layout params
    // against a container, because it passes no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadyForPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root, which bind
    // needs; if the view were attached here, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ready_for_pickup, parent, false);
    // Attaching by hand after inflation has the same effect as letting the inflater do it, but it
    // requires a non-null parent whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadyForPickupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before the lookup, so whichever check breaks out leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.attributes;
      // attributes is declared as BoldTextView, so the generic lookup result is cast to it; a view
      // with this id of any other class throws ClassCastException instead of being skipped.
      BoldTextView attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      // Example: if attributes is present but back_btn is absent, id is R.id.back_btn when the
      // break happens, and the lookups from counter onward never run.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.note;
      BoldTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_card_view;
      CardView productImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (productImageCardView == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // space1 and space2 are separate ids, each checked on its own, so a layout that drops only
      // space2 still fails, and the message names space2.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // Like the other custom-typed lookups, this one succeeds only if the view under submit_btn
      // is a RedBoldBtn or a subclass of it.
      RedBoldBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_dialog;
      ConstraintLayout uploadDialog = ViewBindings.findChildViewById(rootView, id);
      if (uploadDialog == null) {
        break missingId;
      }

      id = R.id.upload_txt;
      BoldTextView uploadTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadTxt == null) {
        break missingId;
      }

      // Only reached after every lookup has passed; the root cast fails with ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityReadyForPickupBinding((ConstraintLayout) rootView, attributes, backBtn,
          counter, imageRecyclerView, linearLayout, note, productImage, productImageCardView,
          productLayout, progressBar, space1, space2, submitBtn, title, toolbar, uploadDialog,
          uploadTxt);
    }
    // id still holds the value from the step that broke out, and getResourceName maps it back to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch other exception
    // types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
