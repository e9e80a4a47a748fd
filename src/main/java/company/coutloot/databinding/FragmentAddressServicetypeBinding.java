/*
 * Binds the views of the fragment_address_servicetype layout to typed, non-null fields, so callers
 * can reach each widget without doing their own lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds every required child by id in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Only when every lookup
 * succeeds does bind call the private constructor, so an instance never holds a null field. The
 * root ConstraintLayout is both getRoot's result and the addressView field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Instances only hold references: every field is final and assigned once in the constructor, so
 * the binding never changes which views it points at.
 */
public final class FragmentAddressServicetypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as addressView, because
   * bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final LinearLayout addressInnerLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView addressTypeIcons;

  @NonNull
  public final TextView addressTypeLabel;

  /**
   * Not filled by a child lookup: bind stores the root view itself here. This field and getRoot()
   * therefore return the same ConstraintLayout, and changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout addressView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnNextLayout;

  @NonNull
  public final TextView changeAddressBtn;

  @NonNull
  public final TextView changePickupAddressLabel;

  @NonNull
  public final TextView changeServiceTypeButton;

  @NonNull
  public final RecyclerView couponListRecyclerView;

  @NonNull
  public final TextView expiringInDaysTextView;

  @NonNull
  public final ImageView minusDays;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pincodeText;

  @NonNull
  public final ImageView plusDays;

  @NonNull
  public final CardView purchaseSffBtn;

  @NonNull
  public final TextView renewNowBtn;

  @NonNull
  public final LinearLayout renewPlanLayout;

  @NonNull
  public final LinearLayout returnAcceptanceLayout;

  @NonNull
  public final TextView returnDaysTextView;

  @NonNull
  public final View returnDivider;

  @NonNull
  public final LinearLayout returnLayout;

  @NonNull
  public final TextView returnPolicyTv;

  @NonNull
  public final CheckBox saveDefaultCheckBox;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final View serviceTypeDivider;

  @NonNull
  public final ImageView serviceTypeImage;

  @NonNull
  public final LinearLayout serviceTypeLayout;

  @NonNull
  public final LinearLayout serviceTypeLayoutClick;

  @NonNull
  public final TextView serviceTypeValueSelected;

  @NonNull
  public final TextView ssfButtontext;

  @NonNull
  public final RelativeLayout ssfImageLayout;

  @NonNull
  public final LinearLayout yesLayout;

  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * Private, so the only way to build an instance is through bind, which calls this only after
   * every lookup has returned a non-null view. The arguments arrive in the order bind found them
   * and are stored unchanged.
   */
  private FragmentAddressServicetypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressDivider, @NonNull LinearLayout addressInnerLayout,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressTitle,
      @NonNull ImageView addressTypeIcons, @NonNull TextView addressTypeLabel,
      @NonNull ConstraintLayout addressView, @NonNull TextView btnNext,
      @NonNull LinearLayout btnNextLayout, @NonNull TextView changeAddressBtn,
      @NonNull TextView changePickupAddressLabel, @NonNull TextView changeServiceTypeButton,
      @NonNull RecyclerView couponListRecyclerView, @NonNull TextView expiringInDaysTextView,
      @NonNull ImageView minusDays, @NonNull LinearLayout noLayout,
      @NonNull RadioButton noRadioButton, @NonNull TextView pickupAddress,
      @NonNull TextView pincodeText, @NonNull ImageView plusDays, @NonNull CardView purchaseSffBtn,
      @NonNull TextView renewNowBtn, @NonNull LinearLayout renewPlanLayout,
      @NonNull LinearLayout returnAcceptanceLayout, @NonNull TextView returnDaysTextView,
      @NonNull View returnDivider, @NonNull LinearLayout returnLayout,
      @NonNull TextView returnPolicyTv, @NonNull CheckBox saveDefaultCheckBox,
      @NonNull NestedScrollView scrollView, @NonNull ImageView serviceImage,
      @NonNull View serviceTypeDivider, @NonNull ImageView serviceTypeImage,
      @NonNull LinearLayout serviceTypeLayout, @NonNull LinearLayout serviceTypeLayoutClick,
      @NonNull TextView serviceTypeValueSelected, @NonNull TextView ssfButtontext,
      @NonNull RelativeLayout ssfImageLayout, @NonNull LinearLayout yesLayout,
      @NonNull RadioButton yesRadioButton) {
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressInnerLayout = addressInnerLayout;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.addressTypeIcons = addressTypeIcons;
    this.addressTypeLabel = addressTypeLabel;
    this.addressView = addressView;
    this.btnNext = btnNext;
    this.btnNextLayout = btnNextLayout;
    this.changeAddressBtn = changeAddressBtn;
    this.changePickupAddressLabel = changePickupAddressLabel;
    this.changeServiceTypeButton = changeServiceTypeButton;
    this.couponListRecyclerView = couponListRecyclerView;
    this.expiringInDaysTextView = expiringInDaysTextView;
    this.minusDays = minusDays;
    this.noLayout = noLayout;
    this.noRadioButton = noRadioButton;
    this.pickupAddress = pickupAddress;
    this.pincodeText = pincodeText;
    this.plusDays = plusDays;
    this.purchaseSffBtn = purchaseSffBtn;
    this.renewNowBtn = renewNowBtn;
    this.renewPlanLayout = renewPlanLayout;
    this.returnAcceptanceLayout = returnAcceptanceLayout;
    this.returnDaysTextView = returnDaysTextView;
    this.returnDivider = returnDivider;
    this.returnLayout = returnLayout;
    this.returnPolicyTv = returnPolicyTv;
    this.saveDefaultCheckBox = saveDefaultCheckBox;
    this.scrollView = scrollView;
    this.serviceImage = serviceImage;
    this.serviceTypeDivider = serviceTypeDivider;
    this.serviceTypeImage = serviceTypeImage;
    this.serviceTypeLayout = serviceTypeLayout;
    this.serviceTypeLayoutClick = serviceTypeLayoutClick;
    this.serviceTypeValueSelected = serviceTypeValueSelected;
    this.ssfButtontext = ssfButtontext;
    this.ssfImageLayout = ssfImageLayout;
    this.yesLayout = yesLayout;
    this.yesRadioButton = yesRadioButton;
  }

  /**
   * Returns the root that was passed to bind, narrowed to ConstraintLayout as the covariant
   * override allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, the inflater gives the root no layout parameters
   * from a parent, so whatever container later adds the view must supply them.
   */
  @NonNull
  public static FragmentAddressServicetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. Passing parent still
   * lets the inflater build the root's layout parameters for that parent type. The manual addView
   * keeps the returned view the layout root, whereas inflating attached would return the parent
   * instead.
   */
  @NonNull
  public static FragmentAddressServicetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_servicetype, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a lookup then fails, the exception is thrown with the
    // view already added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, including one inflated elsewhere. The root must be
   * a ConstraintLayout and must contain every required child id; otherwise an exception is thrown
   * and no binding is returned.
   */
  @NonNull
  public static FragmentAddressServicetypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Every failed check breaks out of this labeled block and skips the constructor call. Leaving
    // the block that way leaves id holding the id of the view that was not found.
    missingId: {
      // Worked case: if address_divider is found but address_inner_layout is not, id holds
      // R.id.address_inner_layout when the break runs. The error then names address_inner_layout,
      // and no later ids are checked.
      id = R.id.address_divider;
      // A plain View variable accepts any widget class that carries this id.
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.address_inner_layout;
      // findChildViewById is generic, so its result is cast to the variable's declared type on
      // assignment. A child with the right id but a different widget class throws
      // ClassCastException here, not the missing-view error.
      LinearLayout addressInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInnerLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_type_icons;
      ImageView addressTypeIcons = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeIcons == null) {
        break missingId;
      }

      id = R.id.address_type_label;
      TextView addressTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeLabel == null) {
        break missingId;
      }

      // The root doubles as addressView. findChildViewById searches the root's children and their
      // subtrees, not the root itself, so the root is cast instead of looked up. No id is recorded
      // for it, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout addressView = (ConstraintLayout) rootView;

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_layout;
      LinearLayout btnNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLayout == null) {
        break missingId;
      }

      id = R.id.change_address_btn;
      TextView changeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressBtn == null) {
        break missingId;
      }

      id = R.id.change_pickup_address_label;
      TextView changePickupAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePickupAddressLabel == null) {
        break missingId;
      }

      id = R.id.changeServiceTypeButton;
      TextView changeServiceTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeServiceTypeButton == null) {
        break missingId;
      }

      id = R.id.coupon_list_recycler_view;
      RecyclerView couponListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponListRecyclerView == null) {
        break missingId;
      }

      id = R.id.expiring_in_days_text_view;
      TextView expiringInDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiringInDaysTextView == null) {
        break missingId;
      }

      id = R.id.minusDays;
      ImageView minusDays = ViewBindings.findChildViewById(rootView, id);
      if (minusDays == null) {
        break missingId;
      }

      id = R.id.noLayout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.noRadioButton;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      TextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pincode_text;
      TextView pincodeText = ViewBindings.findChildViewById(rootView, id);
      if (pincodeText == null) {
        break missingId;
      }

      id = R.id.plusDays;
      ImageView plusDays = ViewBindings.findChildViewById(rootView, id);
      if (plusDays == null) {
        break missingId;
      }

      id = R.id.purchase_sff_btn;
      CardView purchaseSffBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSffBtn == null) {
        break missingId;
      }

      id = R.id.renewNowBtn;
      TextView renewNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewNowBtn == null) {
        break missingId;
      }

      id = R.id.renewPlanLayout;
      LinearLayout renewPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewPlanLayout == null) {
        break missingId;
      }

      id = R.id.returnAcceptanceLayout;
      LinearLayout returnAcceptanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnAcceptanceLayout == null) {
        break missingId;
      }

      id = R.id.return_days_text_view;
      TextView returnDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnDaysTextView == null) {
        break missingId;
      }

      id = R.id.return_divider;
      View returnDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnDivider == null) {
        break missingId;
      }

      id = R.id.return_layout;
      LinearLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLayout == null) {
        break missingId;
      }

      id = R.id.return_policy_tv;
      TextView returnPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicyTv == null) {
        break missingId;
      }

      id = R.id.saveDefaultCheckBox;
      CheckBox saveDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveDefaultCheckBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each lookup searches whole subtrees under the root. Views nested inside this scroll view
      // are therefore still found by the lookups that follow.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_type_divider;
      View serviceTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeDivider == null) {
        break missingId;
      }

      id = R.id.service_type_image;
      ImageView serviceTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeImage == null) {
        break missingId;
      }

      id = R.id.service_type_layout;
      LinearLayout serviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.service_type_layout_click;
      LinearLayout serviceTypeLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLayoutClick == null) {
        break missingId;
      }

      id = R.id.service_type_value_selected;
      TextView serviceTypeValueSelected = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeValueSelected == null) {
        break missingId;
      }

      id = R.id.ssf_buttontext;
      TextView ssfButtontext = ViewBindings.findChildViewById(rootView, id);
      if (ssfButtontext == null) {
        break missingId;
      }

      id = R.id.ssf_image_layout;
      RelativeLayout ssfImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssfImageLayout == null) {
        break missingId;
      }

      id = R.id.yesLayout;
      LinearLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      // Last lookup. The order of these checks only decides which id is reported when several are
      // missing; every one of them is required.
      id = R.id.yesRadioButton;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field. The same cast already succeeded for
      // addressView above, so it cannot fail here.
      return new FragmentAddressServicetypeBinding((ConstraintLayout) rootView, addressDivider,
          addressInnerLayout, addressLayout, addressTitle, addressTypeIcons, addressTypeLabel,
          addressView, btnNext, btnNextLayout, changeAddressBtn, changePickupAddressLabel,
          changeServiceTypeButton, couponListRecyclerView, expiringInDaysTextView, minusDays,
          noLayout, noRadioButton, pickupAddress, pincodeText, plusDays, purchaseSffBtn,
          renewNowBtn, renewPlanLayout, returnAcceptanceLayout, returnDaysTextView, returnDivider,
          returnLayout, returnPolicyTv, saveDefaultCheckBox, scrollView, serviceImage,
          serviceTypeDivider, serviceTypeImage, serviceTypeLayout, serviceTypeLayoutClick,
          serviceTypeValueSelected, ssfButtontext, ssfImageLayout, yesLayout, yesRadioButton);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
