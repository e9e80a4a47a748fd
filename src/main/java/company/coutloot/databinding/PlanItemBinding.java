/*
 * Binds the plan_item layout: a ConstraintLayout root holding an inner planLayout and two
 * LinearLayout price groups. There are separate text views for the current amount and type and for
 * the og amount and type, plus an icon, a title and a subtitle. inflate builds the tree and
 * forwards it to bind. bind looks up all ten children by id in declaration order and throws for
 * the first one absent. A returned binding therefore always has every field set, and callers fill
 * the texts and toggle the price groups through these fields.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ogPriceLayout and priceLayout are distinct LinearLayouts, each grouping its own amount and
   * type text views.
   */
  @NonNull
  public final LinearLayout ogPriceLayout;

  @NonNull
  public final BoldTextView planAmount;

  @NonNull
  public final ImageView planIcon;

  /**
   * planLayout is an inner ConstraintLayout found by id under the root; it is a separate view from
   * rootView despite the shared type.
   */
  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final BoldTextView planOgAmount;

  @NonNull
  public final RegularTextView planOgType;

  @NonNull
  public final RegularTextView planType;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RegularTextView subTitle;

  @NonNull
  public final RegularTextView title;

  /**
   * The constructor is private and takes ten children besides the root; bind is its only caller,
   * so all arguments are already known non-null.
   */
  private PlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ogPriceLayout,
      @NonNull BoldTextView planAmount, @NonNull ImageView planIcon,
      @NonNull ConstraintLayout planLayout, @NonNull BoldTextView planOgAmount,
      @NonNull RegularTextView planOgType, @NonNull RegularTextView planType,
      @NonNull LinearLayout priceLayout, @NonNull RegularTextView subTitle,
      @NonNull RegularTextView title) {
    this.rootView = rootView;
    this.ogPriceLayout = ogPriceLayout;
    this.planAmount = planAmount;
    this.planIcon = planIcon;
    this.planLayout = planLayout;
    this.planOgAmount = planOgAmount;
    this.planOgType = planOgType;
    this.planType = planType;
    this.priceLayout = priceLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true then calls addView on it, which
    // makes a non-null parent a precondition for that case.
    View root = inflater.inflate(R.layout.plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited with break at the first failed lookup, leaving id on that view's
    // resource. For example, if only planType is missing, the first six lookups succeed, id stays
    // at R.id.planType, and the message names planType.
    missingId: {
      id = R.id.ogPriceLayout;
      LinearLayout ogPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogPriceLayout == null) {
        break missingId;
      }

      id = R.id.planAmount;
      BoldTextView planAmount = ViewBindings.findChildViewById(rootView, id);
      if (planAmount == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planLayout;
      ConstraintLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planOgAmount;
      BoldTextView planOgAmount = ViewBindings.findChildViewById(rootView, id);
      if (planOgAmount == null) {
        break missingId;
      }

      id = R.id.planOgType;
      RegularTextView planOgType = ViewBindings.findChildViewById(rootView, id);
      if (planOgType == null) {
        break missingId;
      }

      id = R.id.planType;
      RegularTextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RegularTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // title's id comes from butterknife.R rather than the app's R, and it is typed as a
      // RegularTextView here.
      id = butterknife.R.id.title;
      RegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten children are found; a root of another
      // type fails here with ClassCastException.
      return new PlanItemBinding((ConstraintLayout) rootView, ogPriceLayout, planAmount, planIcon,
          planLayout, planOgAmount, planOgType, planType, priceLayout, subTitle, title);
    }
    // getResourceName maps the integer id to its package:type/name string, so the error points to
    // the layout element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
