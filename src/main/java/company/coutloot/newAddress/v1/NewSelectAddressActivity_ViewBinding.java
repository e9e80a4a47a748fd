/*
 * Connects the address activity's widget fields to the views of its layout and later detaches
 * them. The constructor looks up each view by id under the given root and writes it into the
 * matching field of the target. unbind nulls those same fields, so the released layout can no
 * longer be reached through the activity. The two methods must list the same fields, because a
 * field that is bound but not cleared keeps its view referenced after unbinding.
 */
package company.coutloot.newAddress.v1;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.razorpay.R;

import company.coutloot.views.spinner.SearchableSpinner;

public class NewSelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private NewSelectAddressActivity target;

  /**
   * source must be a root that contains every id below. findRequiredViewAsType throws an
   * IllegalStateException naming the field, taken from the description string, when an id is
   * absent or the view is not of the requested class. A layout change that drops or retypes a
   * widget therefore fails here at bind time rather than later.
   */
  public NewSelectAddressActivity_ViewBinding(NewSelectAddressActivity target, View source) {
    this.target = target;

    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
    target.location_tv_container = Utils.findRequiredViewAsType(source, R.id.location_tv_container, "field 'location_tv_container'", LinearLayout.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.mobile_number_et = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mobile_number_et'", EditText.class);
    target.flat_no = Utils.findRequiredViewAsType(source, R.id.flat_no, "field 'flat_no'", EditText.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'city_spinner'", SearchableSpinner.class);
    target.state_spinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'state_spinner'", SearchableSpinner.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    target.sorry_text = Utils.findRequiredViewAsType(source, R.id.sorry_text, "field 'sorry_text'", TextView.class);
    // Field and id names differ here (locationContainer_ll against location_container_ll); the
    // description string follows the field, so an error message names the field and not the id.
    target.locationContainer_ll = Utils.findRequiredViewAsType(source, R.id.location_container_ll, "field 'locationContainer_ll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
    target.add_address_page = Utils.findRequiredViewAsType(source, R.id.add_address_page, "field 'add_address_page'", ConstraintLayout.class);
    target.address_list_page = Utils.findRequiredViewAsType(source, R.id.address_list_page, "field 'address_list_page'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.addresListTitle = Utils.findRequiredViewAsType(source, R.id.addresListTitle, "field 'addresListTitle'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.newLandmark = Utils.findRequiredViewAsType(source, R.id.newLandmark, "field 'newLandmark'", TextView.class);
    target.newLandmarkLL = Utils.findRequiredViewAsType(source, R.id.newLandmarkLL, "field 'newLandmarkLL'", LinearLayout.class);
    target.newPincode = Utils.findRequiredViewAsType(source, R.id.newPincode, "field 'newPincode'", EditText.class);
    // These lookups use findRequiredView, which returns a plain View with no cast, so each of
    // these fields must be declared to accept a plain View and any widget class at the id will
    // bind.
    target.enableAddressInputLL = Utils.findRequiredView(source, R.id.enableAddressInputLL, "field 'enableAddressInputLL'");
    target.disableViewAddress = Utils.findRequiredView(source, R.id.disableViewAddress, "field 'disableViewAddress'");
    target.changeCityState = Utils.findRequiredViewAsType(source, R.id.changeCityState, "field 'changeCityState'", TextView.class);
    target.changeCityState1 = Utils.findRequiredViewAsType(source, R.id.changeCityState1, "field 'changeCityState1'", TextView.class);
    target.direction_et = Utils.findRequiredViewAsType(source, R.id.direction_et, "field 'direction_et'", EditText.class);
    target.serviceCheckLoader = Utils.findRequiredView(source, R.id.serviceCheckLoader, "field 'serviceCheckLoader'");
    // The ids for the registered-name and registered-number labels do not match their field names,
    // so renaming a layout id means editing it here, not renaming the field.
    target.useRegNameTv = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameUseReg, "field 'useRegNameTv'", TextView.class);
    target.useRegNumTv = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumberUseReg, "field 'useRegNumTv'", TextView.class);
    // The home, work and other address types each bind a layout, icon, title and divider in the
    // same pattern; another type would need the same four lookups here and four clears in unbind.
    target.homeAddressLayout = Utils.findRequiredViewAsType(source, R.id.homeAddressLayout, "field 'homeAddressLayout'", ConstraintLayout.class);
    target.workAddressLayout = Utils.findRequiredViewAsType(source, R.id.workAddressLayout, "field 'workAddressLayout'", ConstraintLayout.class);
    target.otherAddressLayout = Utils.findRequiredViewAsType(source, R.id.otherAddressLayout, "field 'otherAddressLayout'", ConstraintLayout.class);
    target.homeAddressIcon = Utils.findRequiredViewAsType(source, R.id.homeAddressIcon, "field 'homeAddressIcon'", ImageView.class);
    target.homeAddressTitle = Utils.findRequiredViewAsType(source, R.id.homeAddressTitle, "field 'homeAddressTitle'", TextView.class);
    target.homeDividerView = Utils.findRequiredView(source, R.id.viewHomeDivider, "field 'homeDividerView'");
    target.workAddressIcon = Utils.findRequiredViewAsType(source, R.id.workAddressIcon, "field 'workAddressIcon'", ImageView.class);
    target.workAddressTitle = Utils.findRequiredViewAsType(source, R.id.workAddressTitle, "field 'workAddressTitle'", TextView.class);
    target.workAddressDivider = Utils.findRequiredView(source, R.id.viewWorkDivider, "field 'workAddressDivider'");
    target.otherAddressIcon = Utils.findRequiredViewAsType(source, R.id.otherAddressIcon, "field 'otherAddressIcon'", ImageView.class);
    target.otherAddressTitle = Utils.findRequiredViewAsType(source, R.id.otherAddressTitle, "field 'otherAddressTitle'", TextView.class);
    target.otherAddressDivider = Utils.findRequiredView(source, R.id.viewOtherDivider, "field 'otherAddressDivider'");
    target.getCurrentLocationTV = Utils.findRequiredViewAsType(source, R.id.get_current_location_TV, "field 'getCurrentLocationTV'", TextView.class);
    target.currentLocationLay = Utils.findRequiredViewAsType(source, R.id.current_location_lay, "field 'currentLocationLay'", LinearLayout.class);
    // areaTiL is bound as a TextInputLayout, separately from the EditText field area, and both ids
    // must exist under source.
    target.areaTiL = Utils.findRequiredViewAsType(source, R.id.area_til, "field 'areaTiL'", TextInputLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled before the target's fields are cleared, so the
    // binding is marked spent before the clearing begins.
    NewSelectAddressActivity target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views of the layout being detached;
    // the activity must not use these fields again until it binds anew.
    target.gif = null;
    target.backBtn = null;
    target.progress = null;
    target.location_tv_container = null;
    target.location_tv = null;
    target.name_et = null;
    target.mobile_number_et = null;
    target.flat_no = null;
    target.city_spinner = null;
    target.state_spinner = null;
    target.submit_btn = null;
    target.sorry_text = null;
    target.locationContainer_ll = null;
    target.scrollView = null;
    target.recycler_address = null;
    target.add_address_btn = null;
    target.add_address_page = null;
    target.address_list_page = null;
    target.container = null;
    target.addresListTitle = null;
    target.textView16 = null;
    target.newLandmark = null;
    target.newLandmarkLL = null;
    target.newPincode = null;
    target.enableAddressInputLL = null;
    target.disableViewAddress = null;
    target.changeCityState = null;
    target.changeCityState1 = null;
    target.direction_et = null;
    target.serviceCheckLoader = null;
    target.useRegNameTv = null;
    target.useRegNumTv = null;
    target.homeAddressLayout = null;
    target.workAddressLayout = null;
    target.otherAddressLayout = null;
    target.homeAddressIcon = null;
    target.homeAddressTitle = null;
    target.homeDividerView = null;
    target.workAddressIcon = null;
    target.workAddressTitle = null;
    target.workAddressDivider = null;
    target.otherAddressIcon = null;
    target.otherAddressTitle = null;
    target.otherAddressDivider = null;
    target.getCurrentLocationTV = null;
    target.currentLocationLay = null;
    target.areaTiL = null;
    target.area = null;
  }
}
