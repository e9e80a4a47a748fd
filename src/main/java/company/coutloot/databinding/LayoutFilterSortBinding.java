/*
 * Gives typed access to the views of the layout_filter_sort layout under a ConstraintLayout root.
 * These are three RecyclerViews, a Material RangeSlider, a Guideline, an ImageView, a divider
 * View, three nested ConstraintLayouts and nine TextViews. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves nineteen children by id in a fixed order and
 * throws NullPointerException naming the first one absent. The constructor is private, so every
 * instance comes from bind with all fields non-null and fixed.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import company.coutloot.R;

public final class LayoutFilterSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyBtn;

  /**
   * Nested ConstraintLayouts such as this one, sliderLayout and sortingLayout are looked up by id
   * and are descendants distinct from the root.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView clearAllBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterCategories;

  @NonNull
  public final RecyclerView filterOptions;

  @NonNull
  public final TextView fromValue;

  /**
   * A ConstraintLayout helper found by id like any other child; removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hyphen;

  /**
   * The view under this id must be a Material RangeSlider, since a view of another type fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView sliderLabel;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final TextView sortingLabel;

  @NonNull
  public final ConstraintLayout sortingLayout;

  @NonNull
  public final RecyclerView sortingOptions;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toValue;

  /**
   * Called only from bind, so every reference passed in has already been checked as non-null.
   */
  private LayoutFilterSortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyBtn,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView clearAllBtn,
      @NonNull ImageView closeBtn, @NonNull View divider,
      @NonNull RecyclerView filterCategories, @NonNull RecyclerView filterOptions,
      @NonNull TextView fromValue, @NonNull Guideline guideline, @NonNull TextView hyphen,
      @NonNull RangeSlider rangeSlider, @NonNull TextView sliderLabel,
      @NonNull ConstraintLayout sliderLayout, @NonNull TextView sortingLabel,
      @NonNull ConstraintLayout sortingLayout, @NonNull RecyclerView sortingOptions,
      @NonNull TextView textView1, @NonNull TextView title, @NonNull TextView toValue) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.buttonLayout = buttonLayout;
    this.clearAllBtn = clearAllBtn;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.filterCategories = filterCategories;
    this.filterOptions = filterOptions;
    this.fromValue = fromValue;
    this.guideline = guideline;
    this.hyphen = hyphen;
    this.rangeSlider = rangeSlider;
    this.sliderLabel = sliderLabel;
    this.sliderLayout = sliderLayout;
    this.sortingLabel = sortingLabel;
    this.sortingLayout = sortingLayout;
    this.sortingOptions = sortingOptions;
    this.textView1 = textView1;
    this.title = title;
    this.toValue = toValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; passing parent only lets it build layout parameters.
    // Attaching is done below, so bind receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_filter_sort, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nineteen lookups; after a break it holds the id that failed,
    // and earlier ids in the order win when several are missing.
    int id;
    missingId: {
      id = R.id.applyBtn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clearAllBtn;
      TextView clearAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearAllBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterCategories;
      RecyclerView filterCategories = ViewBindings.findChildViewById(rootView, id);
      if (filterCategories == null) {
        break missingId;
      }

      id = R.id.filterOptions;
      RecyclerView filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.fromValue;
      TextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hyphen;
      TextView hyphen = ViewBindings.findChildViewById(rootView, id);
      if (hyphen == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.sliderLabel;
      TextView sliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sliderLabel == null) {
        break missingId;
      }

      id = R.id.sliderLayout;
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.sortingLabel;
      TextView sortingLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortingLabel == null) {
        break missingId;
      }

      id = R.id.sortingLayout;
      ConstraintLayout sortingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortingLayout == null) {
        break missingId;
      }

      id = R.id.sortingOptions;
      RecyclerView sortingOptions = ViewBindings.findChildViewById(rootView, id);
      if (sortingOptions == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toValue;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two of the same type, such as two TextViews, would still compile but would bind
      // the wrong views.
      return new LayoutFilterSortBinding((ConstraintLayout) rootView, applyBtn, buttonLayout,
          clearAllBtn, closeBtn, divider, filterCategories, filterOptions, fromValue, guideline,
          hyphen, rangeSlider, sliderLabel, sliderLayout, sortingLabel, sortingLayout, sortingOptions,
          textView1, title, toValue);
    }
    // Reached only by breaking out of the block; getResourceName turns the failing int id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
