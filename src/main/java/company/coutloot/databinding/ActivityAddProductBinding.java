/*
 * Holds typed references to the ten child views of the activity_add_product layout, whose root is
 * a RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by id in a fixed order and only then calls the private constructor. A
 * returned instance therefore has every field set, and because all fields are final it never
 * changes afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityAddProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView addProductNavGraph;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar sellUploadProductProgress;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final LinearLayout topToolbarLayout;

  @NonNull
  public final ConstraintLayout uploadDialog;

  private ActivityAddProductBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView addProductNavGraph, @NonNull ImageView closeBtn,
      @NonNull TextView counter, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar sellUploadProductProgress,
      @NonNull Space space1, @NonNull Space space2, @NonNull LinearLayout topToolbarLayout,
      @NonNull ConstraintLayout uploadDialog) {
    this.rootView = rootView;
    this.addProductNavGraph = addProductNavGraph;
    this.closeBtn = closeBtn;
    this.counter = counter;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.sellUploadProductProgress = sellUploadProductProgress;
    this.space1 = space1;
    this.space2 = space2;
    this.topToolbarLayout = topToolbarLayout;
    this.uploadDialog = uploadDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without layout parameters from any container and is
   * returned detached, ready for the caller to attach.
   */
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching makes inflate return the layout root rather than
    // the parent, while a non-null parent still supplies the root's layout parameters. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The success path returns from inside this block, so execution reaches the code after it only
    // through one of the breaks.
    missingId: {
      id = R.id.add_product_nav_graph;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each id
      // must sit below the root in the layout.
      FragmentContainerView addProductNavGraph = ViewBindings.findChildViewById(rootView, id);
      if (addProductNavGraph == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sellUploadProductProgress;
      ProgressBar sellUploadProductProgress = ViewBindings.findChildViewById(rootView, id);
      if (sellUploadProductProgress == null) {
        break missingId;
      }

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

      id = R.id.topToolbarLayout;
      LinearLayout topToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarLayout == null) {
        break missingId;
      }

      id = R.id.uploadDialog;
      ConstraintLayout uploadDialog = ViewBindings.findChildViewById(rootView, id);
      if (uploadDialog == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child id was found.
      return new ActivityAddProductBinding((RelativeLayout) rootView, addProductNavGraph, closeBtn,
          counter, linearLayout, progressBar, sellUploadProductProgress, space1, space2,
          topToolbarLayout, uploadDialog);
    }
    // id still holds the id that failed; for example, with close_btn absent the message ends in
    // id/close_btn, and a missing view later in the order, such as space1, is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
