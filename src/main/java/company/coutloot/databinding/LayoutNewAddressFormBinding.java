/*
 * Gives typed access to every view of the layout_new_address_form address entry form, whose root
 * is a ScrollView. The form includes name, mobile number, flat, direction, pincode, city and state
 * text fields, a location search box with a use-GPS control, two checkboxes with their labels, and
 * home, work and other address-type tiles. inflate builds the tree and passes its root to bind,
 * which finds 37 required children by id, one after another, and builds the instance only when
 * every one is present. If a child is absent, bind throws and names that id. The declared field
 * types must match the views in the layout; a mismatch fails during bind, not later.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.google.android.material.textfield.TextInputLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class LayoutNewAddressFormBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so the layout's outermost element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout addressType;

  @NonNull
  public final ConstraintLayout addressTypeCL;

  /**
   * Declared as the third-party SmoothCheckBox, so bind's assignment throws ClassCastException
   * unless the view at cb_use_reg_name is that class or a subclass. cbUseRegNum below has the same
   * requirement.
   */
  @NonNull
  public final SmoothCheckBox cbUseRegName;

  @NonNull
  public final SmoothCheckBox cbUseRegNum;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText directionEt;

  /**
   * Declared as the Material TextInputLayout container, so the view found at find_location must be
   * of that class. textInputLayout2 and textInputLayout3 below have the same requirement.
   */
  @NonNull
  public final TextInputLayout findLocation;

  @NonNull
  public final EditText flatNo;

  @NonNull
  public final ConstraintLayout frameLayout4;

  /**
   * Declared as the app's RegularTextView. A plain TextView at getCurrentLocationTV would pass the
   * null check but fail on the assignment in bind.
   */
  @NonNull
  public final RegularTextView getCurrentLocationTV;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView homeAddressIcon;

  @NonNull
  public final ConstraintLayout homeAddressLayout;

  /**
   * Declared as the app's BoldTextView, like the work and other address titles, so all three ids
   * must hold that class.
   */
  @NonNull
  public final BoldTextView homeAddressTitle;

  /**
   * Declared as plain View, so bind accepts any view class at home_divider_view; the two other
   * divider fields work the same way.
   */
  @NonNull
  public final View homeDividerView;

  /**
   * Declared LinearLayout, so bind requires that class at iv_use_gps whatever the id suggests.
   */
  @NonNull
  public final LinearLayout ivUseGps;

  /**
   * The only AutoCompleteTextView field. That type lets callers attach a suggestion adapter here,
   * which the plain EditText fields do not support.
   */
  @NonNull
  public final AutoCompleteTextView location;

  @NonNull
  public final EditText mobileNumberEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText newPincode;

  @NonNull
  public final View otherAddressDivider;

  @NonNull
  public final ImageView otherAddressIcon;

  @NonNull
  public final ConstraintLayout otherAddressLayout;

  @NonNull
  public final BoldTextView otherAddressTitle;

  /**
   * Declared LinearLayout, and a separate view from the ScrollView held in rootView; the two must
   * not be confused.
   */
  @NonNull
  public final LinearLayout scrollView;

  /**
   * A ConstraintLayout looked up like every other child, so it must exist in the layout even while
   * it is not visible.
   */
  @NonNull
  public final ConstraintLayout serviceCheckLoader;

  @NonNull
  public final TextView sorryText;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final RegularTextView useRegNameTv;

  @NonNull
  public final RegularTextView useRegNumTv;

  @NonNull
  public final View workAddressDivider;

  @NonNull
  public final ImageView workAddressIcon;

  @NonNull
  public final ConstraintLayout workAddressLayout;

  @NonNull
  public final BoldTextView workAddressTitle;

  /**
   * Private and taking 38 views in the same order as bind's lookups. Every instance therefore
   * comes from bind with all references non-null.
   */
  private LayoutNewAddressFormBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout addressType, @NonNull ConstraintLayout addressTypeCL,
      @NonNull SmoothCheckBox cbUseRegName, @NonNull SmoothCheckBox cbUseRegNum,
      @NonNull EditText city, @NonNull EditText directionEt, @NonNull TextInputLayout findLocation,
      @NonNull EditText flatNo, @NonNull ConstraintLayout frameLayout4,
      @NonNull RegularTextView getCurrentLocationTV, @NonNull ImageView gif,
      @NonNull ImageView homeAddressIcon, @NonNull ConstraintLayout homeAddressLayout,
      @NonNull BoldTextView homeAddressTitle, @NonNull View homeDividerView,
      @NonNull LinearLayout ivUseGps, @NonNull AutoCompleteTextView location,
      @NonNull EditText mobileNumberEt, @NonNull EditText nameEt, @NonNull EditText newPincode,
      @NonNull View otherAddressDivider, @NonNull ImageView otherAddressIcon,
      @NonNull ConstraintLayout otherAddressLayout, @NonNull BoldTextView otherAddressTitle,
      @NonNull LinearLayout scrollView, @NonNull ConstraintLayout serviceCheckLoader,
      @NonNull TextView sorryText, @NonNull EditText state, @NonNull TextView submitBtn,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull RegularTextView useRegNameTv, @NonNull RegularTextView useRegNumTv,
      @NonNull View workAddressDivider, @NonNull ImageView workAddressIcon,
      @NonNull ConstraintLayout workAddressLayout, @NonNull BoldTextView workAddressTitle) {
    this.rootView = rootView;
    this.addressType = addressType;
    this.addressTypeCL = addressTypeCL;
    this.cbUseRegName = cbUseRegName;
    this.cbUseRegNum = cbUseRegNum;
    this.city = city;
    this.directionEt = directionEt;
    this.findLocation = findLocation;
    this.flatNo = flatNo;
    this.frameLayout4 = frameLayout4;
    this.getCurrentLocationTV = getCurrentLocationTV;
    this.gif = gif;
    this.homeAddressIcon = homeAddressIcon;
    this.homeAddressLayout = homeAddressLayout;
    this.homeAddressTitle = homeAddressTitle;
    this.homeDividerView = homeDividerView;
    this.ivUseGps = ivUseGps;
    this.location = location;
    this.mobileNumberEt = mobileNumberEt;
    this.nameEt = nameEt;
    this.newPincode = newPincode;
    this.otherAddressDivider = otherAddressDivider;
    this.otherAddressIcon = otherAddressIcon;
    this.otherAddressLayout = otherAddressLayout;
    this.otherAddressTitle = otherAddressTitle;
    this.scrollView = scrollView;
    this.serviceCheckLoader = serviceCheckLoader;
    this.sorryText = sorryText;
    this.state = state;
    this.submitBtn = submitBtn;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.useRegNameTv = useRegNameTv;
    this.useRegNumTv = useRegNumTv;
    this.workAddressDivider = workAddressDivider;
    this.workAddressIcon = workAddressIcon;
    this.workAddressLayout = workAddressLayout;
    this.workAddressTitle = workAddressTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested. The parent still supplies
    // layout params, and bind receives the inflated root instead of the parent that LayoutInflater
    // returns when attaching.
    View root = inflater.inflate(R.layout.layout_new_address_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAddressFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If address_type and
      // work_address_title are both absent, the message names only address_type.
      id = R.id.address_type;
      ConstraintLayout addressType = ViewBindings.findChildViewById(rootView, id);
      if (addressType == null) {
        break missingId;
      }

      id = R.id.address_type_c_l;
      ConstraintLayout addressTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeCL == null) {
        break missingId;
      }

      id = R.id.cb_use_reg_name;
      // findChildViewById is generic, so the cast to SmoothCheckBox happens at this assignment; a
      // wrong view class throws ClassCastException here, before the null check.
      SmoothCheckBox cbUseRegName = ViewBindings.findChildViewById(rootView, id);
      if (cbUseRegName == null) {
        break missingId;
      }

      id = R.id.cb_use_reg_num;
      SmoothCheckBox cbUseRegNum = ViewBindings.findChildViewById(rootView, id);
      if (cbUseRegNum == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.direction_et;
      EditText directionEt = ViewBindings.findChildViewById(rootView, id);
      if (directionEt == null) {
        break missingId;
      }

      id = R.id.find_location;
      TextInputLayout findLocation = ViewBindings.findChildViewById(rootView, id);
      if (findLocation == null) {
        break missingId;
      }

      id = R.id.flatNo;
      EditText flatNo = ViewBindings.findChildViewById(rootView, id);
      if (flatNo == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      ConstraintLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.getCurrentLocationTV;
      // The same assignment-time cast applies to the app's custom text views, here
      // RegularTextView.
      RegularTextView getCurrentLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (getCurrentLocationTV == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.home_address_icon;
      ImageView homeAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressIcon == null) {
        break missingId;
      }

      id = R.id.home_address_layout;
      ConstraintLayout homeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLayout == null) {
        break missingId;
      }

      id = R.id.home_address_title;
      BoldTextView homeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressTitle == null) {
        break missingId;
      }

      id = R.id.home_divider_view;
      // Typed as View, so this lookup can fail only when the id is absent, never on class.
      View homeDividerView = ViewBindings.findChildViewById(rootView, id);
      if (homeDividerView == null) {
        break missingId;
      }

      id = R.id.iv_use_gps;
      LinearLayout ivUseGps = ViewBindings.findChildViewById(rootView, id);
      if (ivUseGps == null) {
        break missingId;
      }

      id = R.id.location;
      AutoCompleteTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mobile_number_et;
      EditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.new_pincode;
      EditText newPincode = ViewBindings.findChildViewById(rootView, id);
      if (newPincode == null) {
        break missingId;
      }

      id = R.id.other_address_divider;
      View otherAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressDivider == null) {
        break missingId;
      }

      id = R.id.other_address_icon;
      ImageView otherAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressIcon == null) {
        break missingId;
      }

      id = R.id.other_address_layout;
      ConstraintLayout otherAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressLayout == null) {
        break missingId;
      }

      id = R.id.other_address_title;
      BoldTextView otherAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Searched by id like the others, so the LinearLayout with id scrollView must sit somewhere
      // inside the root.
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_check_loader;
      ConstraintLayout serviceCheckLoader = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckLoader == null) {
        break missingId;
      }

      id = R.id.sorryText;
      TextView sorryText = ViewBindings.findChildViewById(rootView, id);
      if (sorryText == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.use_reg_name_tv;
      RegularTextView useRegNameTv = ViewBindings.findChildViewById(rootView, id);
      if (useRegNameTv == null) {
        break missingId;
      }

      id = R.id.use_reg_num_tv;
      RegularTextView useRegNumTv = ViewBindings.findChildViewById(rootView, id);
      if (useRegNumTv == null) {
        break missingId;
      }

      id = R.id.work_address_divider;
      View workAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (workAddressDivider == null) {
        break missingId;
      }

      id = R.id.work_address_icon;
      ImageView workAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (workAddressIcon == null) {
        break missingId;
      }

      id = R.id.work_address_layout;
      ConstraintLayout workAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAddressLayout == null) {
        break missingId;
      }

      id = R.id.work_address_title;
      BoldTextView workAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (workAddressTitle == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new LayoutNewAddressFormBinding((ScrollView) rootView, addressType, addressTypeCL,
          cbUseRegName, cbUseRegNum, city, directionEt, findLocation, flatNo, frameLayout4,
          getCurrentLocationTV, gif, homeAddressIcon, homeAddressLayout, homeAddressTitle,
          homeDividerView, ivUseGps, location, mobileNumberEt, nameEt, newPincode,
          otherAddressDivider, otherAddressIcon, otherAddressLayout, otherAddressTitle, scrollView,
          serviceCheckLoader, sorryText, state, submitBtn, textInputLayout2, textInputLayout3,
          useRegNameTv, useRegNumTv, workAddressDivider, workAddressIcon, workAddressLayout,
          workAddressTitle);
    }
    // Turns the last id tried into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the view's name, so the failure points to the exact
    // missing element and no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
