/*
 * Declares the data-binding base for the new checkout address item, exposing its six views as
 * public final fields. It is abstract, so instances come from a subclass that maps the inflated
 * views and passes them to the protected constructor.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import company.coutloot.common.custumViews.BoldBlackTextView;
import company.coutloot.common.custumViews.RegularTextView;

public abstract class ItemNewCheckoutAddressBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView addressText;

  @NonNull
  public final ImageView addressTypeIcon;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldBlackTextView userName;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores
   * each view the subclass supplies already cast.
   */
  protected ItemNewCheckoutAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView addressText, ImageView addressTypeIcon, Guideline guideline11,
      ImageView imageView, ConstraintLayout rootLay, BoldBlackTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addressTypeIcon = addressTypeIcon;
    this.guideline11 = guideline11;
    this.imageView = imageView;
    this.rootLay = rootLay;
    this.userName = userName;
  }
}
