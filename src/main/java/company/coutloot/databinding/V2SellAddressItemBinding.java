/*
 * Declares the data-binding type for the v2_sell_address_item layout: public final fields for ten
 * views plus static inflate methods. The concrete subclass V2SellAddressItemBindingImpl supplies
 * the views to the protected constructor and runs the binding logic. Callers hold this abstract
 * type, and inflate returns whichever instance ViewDataBinding.inflateInternal creates for the
 * layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public abstract class V2SellAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView abDelete;

  @NonNull
  public final BoldTextView abEdit;

  @NonNull
  public final RegularTextView addressText;

  @NonNull
  public final ImageView addressTypeIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Guideline guideline11;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imageView5;

  @NonNull
  public final ImageView ivSelector;

  /**
   * rootLay is a ConstraintLayout found by id, separate from the binding's root view, which the
   * subclass keeps in its own field.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldBlackTextView userName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected V2SellAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView abDelete, BoldTextView abEdit, RegularTextView addressText,
      ImageView addressTypeIcon, LinearLayout buttonLayout, Guideline guideline11, View imageView5,
      ImageView ivSelector, ConstraintLayout rootLay, BoldBlackTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abDelete = abDelete;
    this.abEdit = abEdit;
    this.addressText = addressText;
    this.addressTypeIcon = addressTypeIcon;
    this.buttonLayout = buttonLayout;
    this.guideline11 = guideline11;
    this.imageView5 = imageView5;
    this.ivSelector = ivSelector;
    this.rootLay = rootLay;
    this.userName = userName;
  }

  @NonNull
  public static V2SellAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null if none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2SellAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns its binding; attachToRoot follows
    // normal LayoutInflater rules, so root may be null only when attachToRoot is false.
    return ViewDataBinding.<V2SellAddressItemBinding>inflateInternal(inflater, R.layout.v2_sell_address_item, root, attachToRoot, bindingComponent);
  }
}
