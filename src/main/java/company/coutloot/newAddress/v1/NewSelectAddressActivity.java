/*
 * Lets the user pick, add, edit or delete a delivery address. onCreate chooses one of four modes
 * (addressFlow) from the intent extras, and a NewSelectAddressPresenter does list loading, saving
 * and serviceability checks, calling back through the view methods here. Lookup data reaches the
 * form by four routes: a device location fix, an Autocomplete result (request code 1000), the
 * SearchPlacesDialogFragment, or a six-digit pincode typed into newPincode. The first three go
 * through placeIdSearch and the typed pincode goes through getPincodeDetails; both end in
 * onPincodeContinueProcess, which may ask the presenter about serviceability before
 * continueProcess copies the looked-up city and state into the values that submit sends. The
 * fields state and city hold the latest lookup, city_selected, state_selected and place_selected
 * hold what is submitted, and validPlaceDataFound and isNonServicable decide whether the submit
 * button saves or reopens place search.
 */
package company.coutloot.newAddress.v1;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.textfield.TextInputLayout;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.Sell.activity.ClickCameraSellActivity;
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.SelectLocationBottomSheet;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.widgets.CommonBottomSheet;
import company.coutloot.common.widgets.PlaceHolderAdapter;
import company.coutloot.newAddress.SearchPlacesDialogFragment;
import company.coutloot.newSell.sell2.NewSellActivity2;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.HelperMethodsKotlin;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.views.spinner.SearchableSpinner;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.ServiceGenerator;
import company.coutloot.webapi.ServiceProvider;
import company.coutloot.webapi.response.address.CitiesResponse;
import company.coutloot.webapi.response.address.StatesResponse;
import company.coutloot.webapi.response.address.newAddrs.AddressModel;
import company.coutloot.webapi.response.address.newAddrs.GeoLocation;
import company.coutloot.webapi.response.address.placeDetails.AddressComponent;
import company.coutloot.webapi.response.address.placeDetails.PlaceDetailsResponse;
import company.coutloot.webapi.response.address.placeDetails.Result;
import company.coutloot.webapi.response.newCart.PinCodeDetailItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Serves as the presenter's view, as the address adapter's interactor for row taps, edit and
 * delete, and as the click listener for the submit, add, back and use-registered buttons that
 * onCreate wires up.
 */
public class NewSelectAddressActivity extends BaseActivity implements NewSelectAddressContract.View, NewAddressAdapter.AddressInteractor, View.OnClickListener, OnSuccessListener<LocationSettingsResponse> {

    /**
     * ButterKnife.bind in onCreate injects every view field, so none of them may be touched before
     * setContentView and bind have run. Field names do not always describe the view: textView16
     * holds the page heading that the add, edit and update methods set.
     */
    @BindView(R.id.flat_no)
    EditText flat_no;
    @BindView(R.id.state_spinner)
    SearchableSpinner state_spinner;
    @BindView(R.id.city_spinner)
    SearchableSpinner city_spinner;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.get_current_location_TV)
    TextView getCurrentLocationTV;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.add_address_btn)
    TextView add_address_btn;
    @BindView(R.id.addresListTitle)
    TextView addresListTitle;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.newPincode)
    EditText newPincode;
    @BindView(R.id.mobile_number_et)
    EditText mobile_number_et;
    @BindView(R.id.direction_et)
    EditText direction_et;
    @BindView(R.id.name_et)
    EditText name_et;
    /**
     * The list page and the form page share the screen, and each method that switches between them
     * sets both visibilities so only one shows.
     */
    @BindView(R.id.add_address_page)
    ConstraintLayout add_address_page;
    @BindView(R.id.address_list_page)
    ConstraintLayout address_list_page;
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    @BindView(R.id.otherAddressIcon)
    ImageView otherAddressIcon;
    @BindView(R.id.workAddressIcon)
    ImageView workAddressIcon;
    @BindView(R.id.homeAddressIcon)
    ImageView homeAddressIcon;
    /**
     * This is a layout overlay toggled by showLoader, hideLoader and setDataAndExit; it is
     * separate from the progress dialog that showProgressDialog and dismissProgressDialog drive.
     */
    @BindView(R.id.progress)
    FrameLayout progress;
    @BindView(R.id.newLandmarkLL)
    LinearLayout newLandmarkLL;
    @BindView(R.id.newLandmark)
    TextView newLandmark;
    @BindView(R.id.tvCustomerNameUseReg)
    TextView useRegNameTv;
    @BindView(R.id.tvCustomerNumberUseReg)
    TextView useRegNumTv;
    @BindView(R.id.changeCityState)
    TextView changeCityState;
    @BindView(R.id.changeCityState1)
    TextView changeCityState1;
    /**
     * location_tv_container shows the read-only "city , state" text in location_tv.
     * locationContainer_ll is shown instead while processStates has the state and city spinners in
     * use, and continueProcess, changeCityState1 and the form-opening methods switch back to the
     * text.
     */
    @BindView(R.id.location_tv_container)
    LinearLayout location_tv_container;
    @BindView(R.id.location_container_ll)
    LinearLayout locationContainer_ll;
    @BindView(R.id.otherAddressLayout)
    ConstraintLayout otherAddressLayout;
    @BindView(R.id.workAddressLayout)
    ConstraintLayout workAddressLayout;
    @BindView(R.id.homeAddressLayout)
    ConstraintLayout homeAddressLayout;
    @BindView(R.id.viewOtherDivider)
    View otherAddressDivider;
    @BindView(R.id.viewWorkDivider)
    View workAddressDivider;
    @BindView(R.id.viewHomeDivider)
    View homeDividerView;
    @BindView(R.id.current_location_lay)
    LinearLayout currentLocationLay;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * This overlay is shown by showSorryScreen for a non-serviceable pincode and hidden again once
     * a place resolves or an existing address is loaded into the form.
     */
    @BindView(R.id.disableViewAddress)
    View disableViewAddress;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.sorry_text)
    TextView sorry_text;
    /**
     * Visible while a serviceability check runs; the servicable, API-error and no-check paths hide
     * it, and the non-serviceable path leaves it to the sorry screen.
     */
    @BindView(R.id.serviceCheckLoader)
    View serviceCheckLoader;
    @BindView(R.id.enableAddressInputLL)
    View enableAddressInputLL;
    @BindView(R.id.homeAddressTitle)
    TextView homeAddressTitle;
    @BindView(R.id.workAddressTitle)
    TextView workAddressTitle;
    @BindView(R.id.otherAddressTitle)
    TextView otherAddressTitle;
    @BindView(R.id.area_til)
    TextInputLayout areaTiL;

    /**
     * The client, request and callback are rebuilt on each permission, settings-resolution or
     * button path, and the callback removes itself after its first fix.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    /**
     * Set true both when the list page is shown (editAddressView) and when an existing address is
     * opened for editing, and reset to false only by openNewAddressInputPage. isEditing() reads
     * it, so after the list has been shown the form counts as editing until the add page is
     * opened.
     */
    boolean isEditAddresView;
    private LocationCallback locationCallback;
    /**
     * Created in onCreate before setupFlow; every list, save, delete-refresh and serviceability
     * call goes through it.
     */
    NewSelectAddressPresenter presenter;
    /**
     * Latest successful responses; setupCitySpinner reads citiesResponse, and processStates and
     * getStateId read statesResponse.
     */
    private CitiesResponse citiesResponse;
    private StatesResponse statesResponse;
    /**
     * state and city receive the results of the latest pincode or place lookup. The *_selected
     * fields are the values submit sends and validateAddress checks; continueProcess copies state
     * and city into them once a lookup has a city. state_id is the id sent to getCities.
     */
    private String state_id = "", state, city, city_selected = null;
    private String state_selected = null;
    private String place_selected = null;
    /**
     * Sent as strings with add and edit; only onPlaceSelected overwrites them, so other lookup
     * routes leave the defaults or the last Autocomplete place in place.
     */
    private String latitude = "1.0";
    private String longitude = "1.0";
    /**
     * Snapshot of city and state taken before the spinners open, so changeCityState1 can put the
     * old pair back if the user cancels.
     */
    String tempCity;
    String tempState;
    /**
     * isSell chooses the sell-flow behaviour; isSingleSell decides in openCamera whether the next
     * screen is the camera or NewSellActivity2.
     */
    boolean isSell = false, isSingleSell = true;
    private boolean isEssentialSell = false;
    /**
     * Decides whether getPincodeDetails clears the area field (true) or fills it with
     * place_selected (false). The pincode watcher sets it true on every change that does not
     * trigger a lookup, and the location button and search dialog set it false.
     */
    private boolean isPincodeFromUser = false;
    /**
     * When true, onPincodeContinueProcess asks the presenter about serviceability and
     * onAddressSelected routes through the presenter; when false, both go straight on.
     */
    boolean isCheckPincode = true;
    /**
     * Set once in onCreate from the intent extras and read by setupFlow, isEditing, onBackPressed
     * and onInsufficientPLaceData.
     */
    private addressFlow flow = addressFlow.none;
    /**
     * Set by editAddress when the stored user pincode equals the edited address's pincode, and
     * consumed and cleared by setDataAndExit, which then stores the returned pincode as the
     * user's.
     */
    private boolean isEditedPincode = false;
    /**
     * Guards placeIdSearch so only one place lookup runs at a time; the OK, non-OK and error paths
     * of the response each clear it.
     */
    private boolean isApiCallInProgress = false;
    /**
     * isNonServicable makes the next submit reopen place search; validPlaceDataFound must be true,
     * or the form must be editing, before submit validates and saves.
     */
    boolean isNonServicable = false, validPlaceDataFound = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Applies the slide animation pair whenever this screen pauses, matching the transition set in
     * onCreate.
     */
    public void onPause() {
        overridePendingTransition(R.anim.bottom_slide_up, R.anim.bottom_slide_down);
        super.onPause();

    }

    /**
     * Only when neither fine nor coarse location is granted does this ask for fine location, with
     * request code 1, which onRequestPermissionsResult matches. Otherwise it starts the settings
     * check and registers a one-shot location callback right away.
     */
    private void checkForLocationPermission() {
        if (ContextCompat.checkSelfPermission(NewSelectAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(NewSelectAddressActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(NewSelectAddressActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        } else {
            // The settings check reads locationRequest, so it is built before the check runs.
            createLocationRequest();
            checkForLocationEnabled();
            // Updates are requested straight after the settings check starts, without waiting for
            // its result; if settings need changing, the request code 11 path in onActivityResult
            // registers again.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Removing the callback on its first result turns the request into a single
                    // fix, so exactly one placeIdSearch runs per tap instead of one per update,
                    // which the in-progress guard would otherwise answer with "Please wait".
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                    latLongSearch(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                }
            };
            // A null Looper makes the callback run on the calling thread's looper, here the main
            // thread, so the UI work that latLongSearch starts is on the right thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
        }
    }

    /**
     * Repeats the granted-permission setup from checkForLocationPermission for request code 1.
     * grantResults can be empty when the permission request is interrupted, so its length is
     * checked before reading index 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createLocationRequest();
            checkForLocationEnabled();
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                    latLongSearch(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                }
            };
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
        } else {
            // Denial, an empty result, and any other request code all end here with a prompt, and
            // no location is requested.
            HelperMethods.showToastbar(this, "Allow Location permission to your current Location");
        }
    }

    /**
     * Checks the device's location settings against locationRequest, so createLocationRequest must
     * have run first. The success listener does nothing.
     */
    private void checkForLocationEnabled() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> {
            // All location settings are satisfied.
        });
        // Only the RESOLUTION_REQUIRED status is handled; any other status code, and any failure
        // that is not an ApiException, is dropped silently.
        task.addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        if (e instanceof ResolvableApiException) {
                            try {
                                // Ask the user to turn on location; the result arrives in onActivityResult
                                ResolvableApiException resolvableException = (ResolvableApiException) e;
                                resolvableException.startResolutionForResult(this, 11);

                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

    }

    /**
     * Request code 1000 carries an Autocomplete place result and request code 11 carries the
     * answer to the location-settings dialog. A cancelled Autocomplete result matches neither
     * branch and does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // A resolved place goes to onPlaceSelected, which updates the landmark text and
                // starts the place-details lookup.
                Place place = Autocomplete.getPlaceFromIntent(data);
                if (place != null)
                    onPlaceSelected(place);
                else
                    showToast(getString(R.string.string_error_whil_getting_place_details));


            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an Autocomplete error both a toast and a snackbar are shown, and the status
                // message is logged.
                Status status = Autocomplete.getStatusFromIntent(data);
                showToast(getString(R.string.string_error_whil_getting_place_details));
                errorSnackBar(findViewById(R.id.secondRlyt), status.getStatusMessage());
                Log.d("BaseActivity", "onActivityResult:defefef " + status.getStatusMessage());
            }

        } else if (requestCode == 11) {
            // Runs whatever resultCode the settings dialog returned: it rebuilds the request and
            // registers a fresh one-shot callback without repeating the settings check.
            createLocationRequest();
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                    latLongSearch(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                }
            };
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
        }

        // Called after handling so that BaseActivity also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * Concatenating a Double with "" gives its decimal text, for example 12.5 and 77.25 become
     * "12.5" and "77.25". A non-empty lat with an empty placeId makes placeIdSearch send
     * "12.5,77.25" as a LOCATION search.
     */
    private void latLongSearch(Double latitude, Double longitude) {

        placeIdSearch(null, latitude + "", longitude + "", "");
    }

    /**
     * Balanced power accuracy is used. Both checkForLocationEnabled and requestLocationUpdates
     * read this field, so it is rebuilt before each of them.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Each of the three type methods sets selectedAddressType and paints its own icon, title and
     * divider red while greying the other two, so exactly one tile is highlighted. The type string
     * is sent with add and edit.
     */
    private void onHomeClicked() {

        selectedAddressType = "HOME";
        homeAddressIcon.setImageResource(R.drawable.address_home_red);
        homeAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red));
        homeDividerView.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red));

        workAddressIcon.setImageResource(R.drawable.address_work_grey);
        workAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
        workAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));

        otherAddressIcon.setImageResource(R.drawable.address_other_grey);
        otherAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
        otherAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));

    }

    /**
     * Mirror of onHomeClicked for the OTHER tile.
     */
    private void onOtherClicked() {
        selectedAddressType = "OTHER";
        otherAddressIcon.setImageResource(R.drawable.address_other_red);
        otherAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red));
        otherAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red));


        homeAddressIcon.setImageResource(R.drawable.address_home_grey);
        homeAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
        homeDividerView.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));

        workAddressIcon.setImageResource(R.drawable.address_work_grey);
        workAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
        workAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));

    }

    /**
     * Mirror of onHomeClicked for the WORK tile.
     */
    private void onWorkClicked() {
        selectedAddressType = "WORK";
        workAddressIcon.setImageResource(R.drawable.address_work_red);
        workAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red));
        workAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red));

        homeAddressIcon.setImageResource(R.drawable.address_home_grey);
        homeAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
        homeDividerView.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));

        otherAddressIcon.setImageResource(R.drawable.address_other_grey);
        otherAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
        otherAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B));
    }

    /**
     * Starts the screen for the flow chosen in onCreate. For none (including the EDIT_ADDRESS_FLOW
     * case, where onCreate has already opened the edit page) nothing happens here.
     */
    private void setupFlow() {

        if (flow == addressFlow.showAddressFlow) {
            presenter.setShowDelete(true);
            presenter.initAddressList();
        } else if (flow == addressFlow.addAddressNewFlow) {
            // The sell flow loads the list without a connectivity check; the plain add flow needs
            // a connection, or it shows a toast and closes.
            if (isSell)
                presenter.initAddressList();
            else if (HelperMethods.isConnectedToInternet(this))
                presenter.initAddressList();
            else {
                noInternetToast();
                finish();
            }
        } else if (flow == addressFlow.updateAddresFromHomeFlow) {
            // The home confirmation flow turns off the pincode check, so selecting an address
            // returns it at once, and it opens the form prefilled from editAddressModel.
            isCheckPincode = false;
            presenter.showAddressEditFromHomePage(editAddressModel);
        }
    }

    /**
     * The address being edited; it comes from an intent extra or from the presenter's edit and
     * home-page callbacks, and its id goes with editAddress on submit.
     */
    private AddressModel editAddressModel;

    /**
     * Submit is resolved in order: a non-serviceable pincode reopens place search; otherwise, with
     * no resolved place and not in edit view, place search opens; otherwise the form is validated
     * and sent. For example, with isNonServicable false, validPlaceDataFound false and
     * isEditAddresView false, only place search opens and nothing is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.add_address_btn:
                AnimUtils.pan(add_address_btn);
                presenter.openAddNewAddressPage();
                break;
            case R.id.submit_btn:

                if (isNonServicable) {
                    pickPLace(false);
                    return;
                }
                if (!validPlaceDataFound && !isEditAddresView) {
                    pickPLace(true);
                    return;
                } else {
                    if (validateAddress()) {
                        String name = name_et.getText().toString();
                        String flat = flat_no.getText().toString();
                        String alternetNumber = mobile_number_et.getText().toString();
                        // The account's own number from HelperMethods goes as the primary number
                        // and the form's number field as the alternate. Editing also sends the
                        // stored address id and the latitude and longitude strings.
                        if (isEditing())
                            presenter.editAddress(name, HelperMethods.get_user_mobile_number(), alternetNumber, flat, place_selected, city_selected, state_selected, selectedAddressType, newPincode.getText().toString(), direction_et.getText().toString(), editAddressModel.getAddressId(), "" + latitude, "" + longitude);
                        else
                            presenter.addNewAddress(name, HelperMethods.get_user_mobile_number(), alternetNumber, flat, place_selected, city_selected, state_selected, selectedAddressType, newPincode.getText().toString(), direction_et.getText().toString(), latitude, longitude);
                    }
                }
                break;

            case R.id.tvCustomerNameUseReg:
                AnimUtils.pan(useRegNameTv);
                presenter.getResigteredName();
                break;
            case R.id.tvCustomerNumberUseReg:
                AnimUtils.pan(useRegNumTv);
                // Fills the field with the stored account number, or clears it when none is
                // stored.
                mobile_number_et.setText(HelperMethods.get_user_mobile_number() != null && !HelperMethods.get_user_mobile_number().isEmpty() ? HelperMethods.get_user_mobile_number() : "");
                break;
            default:
                break;
        }
    }

    /**
     * Editing covers both an address opened from the list and the home confirmation flow, where
     * isEditAddresView may still be false.
     */
    boolean isEditing() {
        return isEditAddresView || flow == addressFlow.updateAddresFromHomeFlow;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, focusing or shaking that
     * field and showing a toast. Order: pincode, name, flat, locality, mobile number, then state
     * and city.
     */
    private boolean validateAddress() {
        String pin = newPincode.getText().toString();
        // The pincode must be exactly six characters; the empty check is already covered by the
        // length test, since "" has length 0.
        if (pin.isEmpty() || pin.length() != 6) {
            newPincode.requestFocus();
            HelperMethods.showToastbar(getContext(), "Enter valid pincode");
            return false;
        } else {
            String name = this.name_et.getText().toString();
            if (name.isEmpty()) {
                this.name_et.requestFocus();
                HelperMethods.showToastbar(getContext(), getString(R.string.string_enter_name));
                return false;

            } else if (name.length() < 2) {
                this.name_et.requestFocus();
                HelperMethods.showToastbar(getContext(), "Name should be atleast 3 characters");
                return false;
            } else if (flat_no.getText().toString().isEmpty()) {
                this.flat_no.requestFocus();
                HelperMethods.showToastbar(getContext(), "Flat/House number and name");
                return false;
            } else if ((place_selected == null ? "" : place_selected).isEmpty() && !isEditing()) {

                AnimUtils.shake(newLandmarkLL);
                HelperMethods.showToastbar(getContext(), "Select locality or landmark for auto populating address fields");
                return false;
            } else {
                String secondaryNumber = this.mobile_number_et.getText().toString();
                // The number must be non-empty, at least ten characters and digits only. Each
                // check is separate, so "98765x4321" passes the length check and fails the digit
                // check.
                if (secondaryNumber.isEmpty()) {
                    this.mobile_number_et.requestFocus();
                    HelperMethods.showToastbar(getContext(), "Enter mobile number");
                    return false;
                } else if (secondaryNumber.length() < 10) {
                    this.mobile_number_et.requestFocus();
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_number_should_be_10_digit));
                    return false;
                } else if (!secondaryNumber.matches("\\d+")) {
                    this.mobile_number_et.requestFocus();
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_only_digit_allowed));
                    return false;
                }
                String landmark = this.direction_et.getText().toString();

                // Both missing reports the state first; whichever message shows, false is
                // returned.
                if (state_selected == null || city_selected == null || state_selected.isEmpty() || city_selected.isEmpty()) {
                    if (HelperMethods.safeText(state_selected).isEmpty()) {
                        showToast("Please select State first");
                        AnimUtils.shake(state_spinner);
                    } else if (HelperMethods.safeText(city_selected).isEmpty()) {
                        showToast("Please select city");
                        AnimUtils.shake(city_spinner);

                    }
                    return false;
                }


            }
        }

        return true;
    }

    /**
     * none is used when no recognised extra is present and leaves setupFlow with nothing to do.
     */
    public enum addressFlow {
        none, showAddressFlow, addAddressNewFlow, updateAddresFromHomeFlow;
    }


    /**
     * Marks the pincode non-serviceable, so the next submit reopens place search, and covers the
     * form with the overlay and the not-serviceable image.
     */
    public void showSorryScreen() {
        this.isNonServicable = true;
        this.disableViewAddress.setVisibility(View.VISIBLE);
        sorry_text.setVisibility(View.VISIBLE);
        // Glide.with throws for a destroyed activity, so the load is wrapped and any failure is
        // only logged.
        try {
            Glide
                    .with(this)
                    .load(R.drawable.service_not_present)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(gif);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called by the presenter to load an existing address into the form for editing. Besides
     * filling the fields it marks the view as editing, clears the non-serviceable state and the
     * overlay, and prefills the selections so submit can save without a new lookup.
     */
    @Override
    public void openEditNewAddressPage(AddressModel addressModel) {

        address_list_page.setVisibility(View.GONE);
        add_address_page.setVisibility(View.VISIBLE);
        editAddressModel = addressModel;
        setRegisteredName(editAddressModel.getName());
        setRegisteredNumber(editAddressModel.getNumber());
        newPincode.setText("" + addressModel.getPincode());
        area.setText("" + addressModel.getArea());
        // An empty or null flat number falls back to the address text.
        String flat = addressModel.getFlatNo() != null && !addressModel.getFlatNo().isEmpty() ? addressModel.getFlatNo() : addressModel.getAddress();
        this.flat_no.setText("" + flat);
        direction_et.setText("" + addressModel.getInstructions());
        mobile_number_et.setText(HelperMethods.safeText(addressModel.getAlternateNumber()));
        this.textView16.setText("Edit Address");
        this.isEditAddresView = true;
        isNonServicable = false;
        currentLocationLay.setVisibility(View.VISIBLE);
        this.changeCityState.setVisibility(View.GONE);
        this.disableViewAddress.setVisibility(View.GONE);

        // The locality row stays tappable here, so the user can pick a new place for an existing
        // address.
        this.newLandmarkLL.setEnabled(true);
        this.newLandmark.setText(addressModel.getArea());


        location_tv_container.setVisibility(View.VISIBLE);
        locationContainer_ll.setVisibility(View.GONE);

        // Both the submitted selections and the lookup values are set from the address, so the
        // snapshot taken by changeCityState below has something to restore.
        city_selected = addressModel.getCity();
        state_selected = addressModel.getState();
        city = addressModel.getCity();
        state = addressModel.getState();
        location_tv.setText(HelperMethods.safeText(addressModel.getCity()) + " , " + HelperMethods.safeText(addressModel.getState()));
        location_tv.setTextColor(ResourcesUtil.getColor(R.color.black));
        newLandmark.setTextColor(ResourcesUtil.getColor(R.color.black));
        newPincode.setTextColor(ResourcesUtil.getColor(R.color.black));
        newLandmarkLL.setOnClickListener(view -> pickPLace(false));

        changeCityState.setPaintFlags(changeCityState.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // On tap, with a connection, the current city and state are saved into tempCity and
        // tempState after the pan animation, and then getStates switches to the spinners;
        // changeCityState1 restores the saved pair if the user backs out.
        changeCityState.setOnClickListener(v -> {
            if (!HelperMethods.isConnectedToInternet(NewSelectAddressActivity.this)) {
                NewSelectAddressActivity.this.noInternetToast();
            } else {
                AnimUtils.panWithCallback(changeCityState, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tempState = state;
                        tempCity = city;
                        getStates();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });


        // The assignment inside the condition stores the model's type before it is compared
        // case-insensitively, but every branch then calls a tile method that overwrites it with
        // HOME, WORK or OTHER. A null type, or any value other than home or work, ends on HOME and
        // OTHER respectively.
        if (editAddressModel.getAddressType() == null) {
            onHomeClicked();
        } else if ((selectedAddressType = editAddressModel.getAddressType()).equalsIgnoreCase("home")) {
            onHomeClicked();
        } else if (selectedAddressType.equalsIgnoreCase("work")) {
            onWorkClicked();
        } else
            onOtherClicked();
        // Setting the pincode text also fires the watcher, which only queries when the field has
        // focus and holds six characters.
        newPincode.setText(editAddressModel.getPincode());
        // An instructions value of "NO DATA" is shown as an empty field.
        direction_et.setText(HelperMethods.safeText(editAddressModel.getInstructions()).equalsIgnoreCase("NO DATA") ? "" : HelperMethods.safeText(editAddressModel.getInstructions()));
        // place_selected mirrors the area so later submit and lookup code has a value.
        place_selected = HelperMethods.safeText(editAddressModel.getArea(), "");


    }

    /**
     * Resets the place state so submit opens place search until a lookup succeeds. It also clears
     * the edit flag, so isEditing() is false again unless the home flow is active.
     */
    @Override
    public void openNewAddressInputPage() {
        this.state_selected = null;
        this.city_selected = null;
        this.place_selected = null;
        validPlaceDataFound = false;
        isEditAddresView = false;
        this.textView16.setText(getString(R.string.string_add_shipping_address));
        address_list_page.setVisibility(View.GONE);
        add_address_page.setVisibility(View.VISIBLE);
        currentLocationLay.setVisibility(View.VISIBLE);
        // The presenter fills in the registered name and number through setRegisteredName and
        // setRegisteredNumber.
        presenter.getResigteredName();
        presenter.getResigteredNumber();
        changeCityState.setVisibility(View.GONE);

        location_tv.setTextColor(ResourcesUtil.getColor(R.color.black));
        newLandmark.setTextColor(ResourcesUtil.getColor(R.color.black));
        newPincode.setTextColor(ResourcesUtil.getColor(R.color.black));

        // The locality row shows a prompt until a place is chosen and stays tappable to open place
        // search.
        newLandmark.setText(getString(R.string.string_tap_here_to_enter_locality));
        newLandmarkLL.setEnabled(true);
        newLandmarkLL.setOnClickListener(view -> pickPLace(false));

        location_tv_container.setVisibility(View.VISIBLE);
        locationContainer_ll.setVisibility(View.GONE);
    }


    /**
     * Opens place search only after the pan animation ends, so the tap feedback plays before the
     * screen changes. completeFlow is not read.
     */
    void pickPLace(boolean completeFlow) {
        AnimUtils.panWithCallback(newLandmarkLL, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                HelperMethods.openPlaceSearch(NewSelectAddressActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Clears every form field and selection and switches to the list page. It also sets
     * isEditAddresView to true, which remains until openNewAddressInputPage clears it.
     */
    @Override
    public void editAddressView() {
        this.state_selected = null;
        this.city_selected = null;
        this.place_selected = null;
        this.isEditAddresView = true;
        isNonServicable = false;
        this.newPincode.setText("");
        this.area.setText("");
        this.direction_et.setText("");
        this.flat_no.setText("");
        this.name_et.setText("");
        this.mobile_number_et.setText("");
        this.textView16.setText("Edit Address");
        add_address_page.setVisibility(View.GONE);
        address_list_page.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the form through editAddressView, then shows the addresses and picks which address id
     * to store as the user's. A null list leaves the placeholder adapter in place.
     */
    @Override
    public void showAddressListUI(ArrayList<AddressModel> addressResponse, boolean isShowDelete) {
        editAddressView();
        if (addressResponse != null) {
            recycler_address.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            NewAddressAdapter adapter = new NewAddressAdapter(addressResponse, NewSelectAddressActivity.this, isShowDelete);
            recycler_address.setAdapter(adapter);
            String addressIdVal = HelperMethodsKotlin.INSTANCE.getUserAddressId();
            int size = addressResponse.size();
            boolean isFound = false;
            // With several addresses, the stored id is kept if it appears in the list, otherwise
            // the first address is stored; for example ids [a, b, c] with stored b keep b, and
            // with stored z store a. A one-item list always stores that item, and an empty list
            // stores nothing.
            if (size != 1) {
                for (int i = 0; i < size; i++) {
                    if (addressResponse.get(i).getAddressId().equals(addressIdVal)) {
                        isFound = true;
                        HelperMethodsKotlin.INSTANCE.setUserAddressId(addressResponse.get(i).getAddressId());
                        break;
                    }
                }
                if (!isFound && size > 0) {
                    HelperMethodsKotlin.INSTANCE.setUserAddressId(addressResponse.get(0).getAddressId());
                }
            } else
                HelperMethodsKotlin.INSTANCE.setUserAddressId(addressResponse.get(0).getAddressId());
        }

    }

    @Override
    public void onItemClicked() {

    }

    /**
     * Moves on to the sell screens after an address is picked in the sell flow and closes this
     * screen.
     */
    @Override
    public void openCamera(String addressId) {
        // A call that arrives while the screen is not resumed is dropped, so no sell screen is
        // launched from the background.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        // The chosen id is saved in preferences, overwriting the "NA" that onCreate writes. The
        // single-sell path also passes it in a bundle.
        SharedPrefsUtils.setStringPreference(this, "SELL_ADDRESS_ID_SELECTED", addressId);
        if (!isSingleSell) {
            Intent intent = new Intent(this, NewSellActivity2.class);
            intent.putExtra("NEW_SELL_FLAG_IS_SINGLE", isSingleSell);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, ClickCameraSellActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("address_id", addressId);
            intent.putExtra("bundle_sell_init_data", bundle);
            intent.putExtra("isEssentialSell", isEssentialSell);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Hides the not-serviceable text and swaps the image to the pincode search image while a check
     * runs. Nothing is loaded once the activity is finishing.
     */
    @Override
    public void showCheckingPincode() {
        if (!isFinishing()) {
            sorry_text.setVisibility(View.GONE);
            Glide
                    .with(this)
                    .load(R.drawable.pincode_search)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(gif);
        }
    }


    /**
     * The name is shown upper-cased.
     */
    @Override
    public void setRegisteredName(String name) {
        name = name.toUpperCase();
        this.name_et.setText(name);
    }

    @Override
    public void setRegisteredNumber(String Number) {

    }

    /**
     * Without the pincode check, the tapped address is returned to the caller at once. With it,
     * the presenter checks the pincode first, and that only happens when the device is online.
     */
    @Override
    public void onAddressSelected(String id, String pincode, AddressModel addressModel) {
        if (!isCheckPincode) {
            setDataAndExit(addressModel);
        } else {
            if (HelperMethods.isConnectedToInternet(this))
                presenter.onAddresSelected(id, pincode, addressModel);
            else
                HelperMethods.showToastbar(this, getString(R.string.you_are_not_connect_to_intenet));
        }
    }


    /**
     * The home confirmation flow closes directly; every other flow lets the presenter decide, and
     * the screen closes only when it returns true.
     */
    @Override
    public void onBackPressed() {
        if (flow == addressFlow.updateAddresFromHomeFlow)
            super.onBackPressed();
        else if (presenter.onBackPress()) {
            super.onBackPressed();
        }
    }


    /**
     * Every toast first dismisses the progress dialog, so error paths that call showToast need no
     * separate dismiss.
     */
    @Override
    public void showToast(String message) {
        changeProgress(false);
        HelperMethods.showToastbar(this, message);
    }

    @Override
    public void changeProgress(boolean isShow) {
        if (isShow) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }


    /**
     * Fills the city spinner from citiesResponse and clears any earlier city choice. A missing or
     * malformed response is caught and only logged, leaving the spinner as it was.
     */
    void setupCitySpinner() {
        try {
            List<String> str = new ArrayList<>();
            for (int i = 0; i < citiesResponse.getData().size(); i++) {
                str.add(citiesResponse.getData().get(i).getCity());
            }
            city_selected = null;
            city_spinner.setTitle(getString(R.string.string_select_city));
            city_spinner.setPositiveButton(getString(R.string.string_ok));
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this, R.layout.common_spinner_item, str);
            city_spinner.setAdapter(cityAdapter);
            city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the "select state first" placeholder clears the city instead of
                    // storing the placeholder text as a city.
                    if (!(parent.getAdapter().getItem(position).toString()).equalsIgnoreCase(getString(R.string.string_kindly_select_state_first))) {
                        city_selected = (String) parent.getAdapter().getItem(position);
                        // Choosing a city clears the pincode, because the old pincode may belong
                        // to a different city.
                        newPincode.setText("");
                    } else {
                        city_selected = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            Log.e("number_register", "" + e);
        }
    }

    /**
     * Fetches states on an IO thread and handles the result on the main thread. Success leads to
     * processStates and the spinner UI, while a failed response or an error only shows a message
     * and leaves the text view as it was.
     */
    private void getStates() {
        city_spinner.setTitle(getString(R.string.string__select_city));
        city_spinner.set_strHintText(getString(R.string.string__select_city));
        state_spinner.setTitle(getString(R.string.string__select_state));
        state_spinner.set_strHintText(getString(R.string.string__select_state));
        showProgressDialog();
        CallApi.getInstance().getStates().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<StatesResponse>() {
                    @Override
                    public void onNext(StatesResponse data) {
                        dismissProgressDialog();
                        // Only success == 1 is accepted; any other value shows the server's
                        // message.
                        if (data.getSuccess() == 1) {
                            statesResponse = data;
                            processStates();
                            showToast(getString(R.string.string_pls_select_state_city));
                            showDebugToast("states loaded");
                        } else {
                            showToast(data.getMessage());
                            showDebugToast("states failed resp");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showDebugToast("states failed error");
                        errorSnackBar(container, getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the cities of the chosen state. The city choice is cleared before the request, so no
     * old city can be submitted with the new state while it loads. A response that is not
     * successful changes nothing visible.
     */
    private void getCities(String id) {
        showDebugToast("callingCities:" + id);
        showProgressDialog();
        city_selected = null;
        CallApi.getInstance().getCities(id, "AddAddress").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CitiesResponse>() {
                    @Override
                    public void onNext(CitiesResponse data) {
                        dismissProgressDialog();
                        if (data.getSuccess() == 1) {
                            citiesResponse = data;
                            setupCitySpinner();
                            showDebugToast("cities loaded");
                        } else {
                            showDebugToast("cities failed resp");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showDebugToast("cities failed error");
                        errorSnackBar(container, getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Switches the location area into spinner mode, clears both selections and fills the state
     * spinner. Choosing a real state loads its cities, while the city spinner holds a single
     * placeholder until then.
     */
    void processStates() {

        location_tv_container.setVisibility(View.GONE);
        locationContainer_ll.setVisibility(View.VISIBLE);
        this.changeCityState1.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | changeCityState.getPaintFlags());
        // The cancel link puts back the pair saved in tempState and tempCity and returns to text
        // mode without a new lookup.
        this.changeCityState1.setOnClickListener(v -> {
            location_tv_container.setVisibility(View.VISIBLE);
            locationContainer_ll.setVisibility(View.GONE);
            state_selected = tempState;
            city_selected = tempCity;
            location_tv.setText(HelperMethods.safeText(city_selected) + " , " + HelperMethods.safeText(state_selected));
        });

        city_selected = null;
        state_selected = null;
        List<String> str = new ArrayList<>();
        // Each state entry is read inside its own try, so one malformed entry is skipped without
        // losing the rest.
        for (int i = 0; i < statesResponse.getData().size(); i++) {

            try {
                str.add(statesResponse.getData().get(i).getState());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, R.layout.common_spinner_item, str);
        state_spinner.setAdapter(stateAdapter);
        state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The state hint text counts as no selection.
                if (!state_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.string__select_state))) {
                    state_id = getStateId(state_spinner.getSelectedItem().toString());
                    state_selected = state_spinner.getSelectedItem().toString();
                    getCities(state_id);
                    city_selected = null;
                } else {
                    // With no state chosen, state_id becomes "-1" and the city spinner is reset to
                    // the single "select state first" item.
                    state_id = "-1";
                    List<String> str = new ArrayList<>();
                    city_spinner.setPositiveButton("Got It");
                    str.add(getString(R.string.string_kindly_select_state_first));
                    city_spinner.setAdapter(new ArrayAdapter<>(NewSelectAddressActivity.this, R.layout.common_spinner_item, str));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Until cities arrive, the city spinner holds one placeholder item and its listener only
        // reminds the user to pick a state; setupCitySpinner replaces both.
        List<String> citystr = new ArrayList<>();
        city_spinner.setPositiveButton("Got It");
        citystr.add(getString(R.string.string_kindly_select_state_first));
        city_spinner.setAdapter(new ArrayAdapter<>(this, R.layout.common_spinner_item, citystr));

        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (state_spinner != null && state_spinner.getSelectedItem() != null) {
                    if (state_spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.string__select_state))) {
                        showToast(getString(R.string.string_kindly_select_state_first));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Finds the id of a state by its name, ignoring case, by a linear search over statesResponse.
     * It returns null when no name matches, and entries that throw are skipped.
     */
    String getStateId(String key) {
        for (int i = 0; i < statesResponse.getData().size(); i++) {
            try {
                if (statesResponse.getData().get(i).getState().equalsIgnoreCase(key))
                    return statesResponse.getData().get(i).getStateId();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Returns the given address to the caller with RESULT_OK and closes the screen. When
     * isEditedPincode is set, the address's pincode is first stored as the user's pincode and the
     * flag is cleared.
     */
    @Override
    public void setDataAndExit(AddressModel data) {

        if (isEditedPincode) {
            HelperMethods.setUserPinCode(data.getPincode());
            isEditedPincode = false;
        }
        Intent intent = new Intent();
        // The extra key reads "address_id" but carries the whole AddressModel parcelable.
        intent.putExtra("address_id", data);
        setResult(RESULT_OK, intent);
        progress.setVisibility(View.GONE);
        finish();
    }

    /**
     * Builds the locality text from the place name and address. For name "Park" and address "MG
     * Road" it gives "Park , MG Road", and a null address gives "Park ".
     */
    void onPlaceSelected(Place pl) {
        place_selected = pl.getName() + " " + (pl.getAddress() == null ? "" : ", " + pl.getAddress());
        newLandmark.setText(place_selected);


        // Coordinates are stored only when a LatLng exists and its latitude is above zero;
        // otherwise the earlier values stay.
        if (pl.getLatLng() != null && pl.getLatLng().latitude > 0) {
            latitude = pl.getLatLng().latitude + "";
            longitude = pl.getLatLng().longitude + "";
        }
        // An empty lat with a non-null place makes placeIdSearch look up pl.getId() as a PLACEID
        // search.
        placeIdSearch(pl, "", "", "");
    }


    @Override
    public void showErrorToast(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Asks for confirmation in a bottom sheet and deletes only on YES, and only when
     * HelperMethods.checkInternetToast returns true.
     */
    @Override
    public void deleteAddress(String id) {
        if (HelperMethods.checkInternetToast(getContext()))
            new CommonBottomSheet.Builder()
                    .setMessage(getString(R.string.string_want_to_delete_address))
                    .setCancelable(true)
                    .setTitle(getString(R.string.string_confirm))
                    .setPositiveBtn("YES")
                    .setNegativeBtn("NO")
                    .setActionCallback(new CommonBottomSheet.ActionDialogCallBack() {
                        @Override
                        public void OnPositiveClicked() {
                            deleteAddressCall(id);
                        }

                        @Override
                        public void OnNegativeClicked() {

                        }
                    }).build().show(getSupportFragmentManager(), "DeleteDialog");
    }

    /**
     * Binds the views, chooses the flow from the extras, creates the presenter, shows a
     * placeholder list, starts the flow and then wires all listeners. The home flow without an
     * address closes and returns before any of the later steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.bottom_slide_up, R.anim.bottom_slide_down);
        setContentView(R.layout.v2_sell_address_lay2);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Extras are tested in this order and the first match wins, so an intent carrying
            // FLOW_PROFILE is treated as the profile flow even if it also has other flow extras.
            if (getIntent().hasExtra("FLOW_PROFILE")) {
                flow = addressFlow.showAddressFlow;
                isCheckPincode = false;
                addresListTitle.setText(getString(R.string.string_manage_address));

            } else if (getIntent().hasExtra("FLOW_ADDRESS")) {
                flow = addressFlow.addAddressNewFlow;
                isCheckPincode = false;

            } else if (getIntent().getBooleanExtra("FLOW_SELL", false)) {
                flow = addressFlow.addAddressNewFlow;
                isSell = true;
                isCheckPincode = true;
                isSingleSell = getIntent().getBooleanExtra("NEW_SELL_FLAG_IS_SINGLE", true);
                if (getIntent().hasExtra("isEssentialSell"))
                    isEssentialSell = getIntent().getBooleanExtra("isEssentialSell", false);
            } else if (getIntent().hasExtra("FLOW_HOME_ADDRESCONFIRM")) {
                flow = addressFlow.updateAddresFromHomeFlow;
                // The home confirmation flow needs the selected address, and the screen closes at
                // once when it is missing.
                editAddressModel = getIntent().getParcelableExtra("SELECTED_ADDRESS");
                if (editAddressModel == null) {
                    showToast("Address Data is empty");
                    finish();
                    return;
                }
            } else if (getIntent().hasExtra("EDIT_ADDRESS_FLOW") && getIntent().getBooleanExtra("EDIT_ADDRESS_FLOW", false)) {
                editAddressModel = getIntent().getParcelableExtra("ADDRESS_DATA");
                presenter = new NewSelectAddressPresenter(this, isSell);

                editAddress(editAddressModel);
            }
            // This read runs after every branch, so isCheckPincode ends up as this extra's value
            // (true when absent), whatever the branch set; only setupFlow's home-flow branch
            // changes it afterward.
            isCheckPincode = getIntent().getBooleanExtra("SHOULD_CheckPincode", true);
        }
        presenter = new NewSelectAddressPresenter(this, isSell);
        // The registered name is prefilled only when no address is being edited, so edit flows
        // keep the address's own name.
        if (editAddressModel == null)
            presenter.getResigteredName();
        presenter.getResigteredNumber();
        // Resets the saved sell address id, so an id chosen in an earlier run is not picked up
        // before openCamera stores a new one.
        SharedPrefsUtils.setStringPreference(this, "SELL_ADDRESS_ID_SELECTED", "NA");
        recycler_address.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A placeholder adapter fills the list until the presenter delivers addresses through
        // showAddressListUI.
        PlaceHolderAdapter adapter = new PlaceHolderAdapter(this);
        recycler_address.setAdapter(adapter);
        // setupFlow runs after the presenter exists and the views are bound, because each flow
        // either calls the presenter or fills views.
        setupFlow();
        submit_btn.setOnClickListener(this);
        add_address_btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        useRegNameTv.setOnClickListener(this);
        useRegNumTv.setOnClickListener(this);

        homeAddressLayout.setOnClickListener(v -> {
            onHomeClicked();
        });

        workAddressLayout.setOnClickListener(v -> {
            onWorkClicked();
        });

        otherAddressLayout.setOnClickListener(v -> {
            onOtherClicked();
        });


        // The current-location path sets isPincodeFromUser to false, so a later pincode lookup
        // fills the area with the place text instead of clearing it.
        getCurrentLocationTV.setOnClickListener(view -> {
            isPincodeFromUser = false;
            AnimUtils.panWithCallback(view, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    checkForLocationPermission();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        });

        // Tapping the area field forwards to the TextInputLayout, whose listener opens the place
        // search dialog.
        area.setOnClickListener(view -> areaTiL.performClick());
        areaTiL.setOnClickListener(view -> {

            // A chosen prediction sets the locality text from its description and looks up its
            // place id as a PLACEID search.
            SearchPlacesDialogFragment dialogFragment = new SearchPlacesDialogFragment(predictionsItem -> {
                isPincodeFromUser = false;
                String placeDescription = predictionsItem.getDescription();
                String placeid = predictionsItem.getPlace_id();
                place_selected = placeDescription;
                placeIdSearch(null, "", "", placeid);

                // The callback must return a value, so null is returned.
                return null;
            });
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());

        });
        // Only a pincode the user types starts a lookup; setText calls from code while the field
        // is not focused just mark the pincode as user-entered.
        newPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup needs exactly six characters with the field focused. For example,
                // typing "56000" marks the flag, and the sixth digit then queries "560001"; a
                // five-character or unfocused change only sets isPincodeFromUser.
                if (s.toString().length() != 6 || !newPincode.hasFocus()) {
                    isPincodeFromUser = true;
                } else {
                    getPincodeDetails(s.toString());
                }


            }
        });
    }

    /**
     * Holds the latest pincode lookup so a newer one can cancel it and a stale response cannot
     * overwrite newer data.
     */
    private Disposable pinCodeDisposable;

    /**
     * Looks up a typed pincode, disposing of any earlier lookup still running. The first item of
     * the response supplies state and city, the area is filled or cleared, and the flow goes on to
     * onPincodeContinueProcess. An empty response only shows a toast.
     */
    private void getPincodeDetails(String pinCode) {
        if (pinCodeDisposable != null) {
            if (!pinCodeDisposable.isDisposed())
                pinCodeDisposable.dispose();
            pinCodeDisposable = null;
        }
        showProgressDialog();
        // subscribeOn puts the request on an IO thread wherever it appears in the chain, and
        // observeOn delivers the result on the main thread for the UI work.
        pinCodeDisposable = ServiceGenerator.getLiveEndNode()
                .getPinCodeDetailsJava(pinCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            dismissProgressDialog();
                            // Only the first returned item is used when a pincode has several
                            // entries.
                            if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                                PinCodeDetailItem pinCodeDetailItem = response.getData().get(0);
                                state = pinCodeDetailItem.getStateName();
                                city = pinCodeDetailItem.getDistrict();

                                // A pincode the user typed clears the area, while one reached from
                                // the location or search path fills the area with the chosen place
                                // text.
                                if (isPincodeFromUser)
                                    area.setText("");
                                else
                                    area.setText(place_selected);

                                onPincodeContinueProcess(pinCode);

                            } else
                                showToast("Unable to fetch pincode details");
                        },
                        error -> {
                            dismissProgressDialog();
                            showToast(getString(R.string.string_common_error_message));
                        });
    }


    /**
     * Resolves a place id or a coordinate pair into address parts. A PLACEID search uses the first
     * result with a postal code and continues with its pincode; a LOCATION search gathers every
     * such result into a bottom sheet for the user to choose from.
     */
    private void placeIdSearch(Place pl, String lat, String longitude, String placeId) {
        // Only one lookup runs at a time; a second call while one is pending only shows "Please
        // wait".
        if (isApiCallInProgress) {
            showToast("Please wait");
            return;
        }
        isApiCallInProgress = true;
        showProgressDialog();
        boolean isPlaceIdSearch = true;
        String placeIdVal = placeId;
        String searchType = "PLACEID";
        // A non-empty placeId is searched as given. Otherwise an empty lat with a place uses
        // pl.getId(), and anything else sends "lat,longitude" as a LOCATION search, for example
        // "12.5,77.25".
        if (placeId.isEmpty()) {
            if (HelperMethods.safeText(lat).isEmpty() && pl != null) {
                placeIdVal = pl.getId();
            } else {
                isPlaceIdSearch = false;
                placeIdVal = lat + "," + longitude;
                searchType = "LOCATION";
            }
        }
        // The anonymous observer below needs an effectively final copy of the mode flag.
        boolean finalIsPlaceIdSearch = isPlaceIdSearch;
        CallApi.getInstance().getPlaceDetails(placeIdVal, searchType).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<PlaceDetailsResponse>() {
            @Override
            public void onNext(PlaceDetailsResponse value) {
                // Only status "OK" is processed. The non-OK branch clears the guard and shows a
                // toast, and that toast also dismisses the progress dialog.
                if (value.getStatus().equals("OK")) {
                    isApiCallInProgress = false;
                    dismissProgressDialog();
                    // state and city are cleared first, so a lookup that finds nothing cannot
                    // leave values from an earlier lookup behind.
                    state = null;
                    city = null;
                    // A null or empty result list returns here after the guard and the progress
                    // dialog have already been cleared, leaving the form unchanged.
                    if (value.getResults() == null)
                        return;
                    if (value.getResults().size() <= 0)
                        return;
                    ArrayList<AddressModel> addressModelList = new ArrayList<>();
                    String postalCode = "";
                    String stateName = "";
                    String cityName = "";
                    try {
                        // The postal code, state and city are reset for each result, so one
                        // result's values never fill gaps in the next.
                        for (Result result : value.getResults()) {
                            postalCode = "";
                            stateName = "";
                            cityName = "";
                            String area = "";
                            String street = "";
                            // A component with several types is visited once per type, so a single
                            // long_name can fill more than one field.
                            for (int i = 0; i < result.getAddress_components().size(); i++) {
                                for (int j = 0; j < result.getAddress_components().get(i).getTypes().size(); j++) {
                                    AddressComponent addressComponent = result.getAddress_components().get(i);
                                    String val = HelperMethods.safeText(addressComponent.getLong_name());
                                    String type = addressComponent.getTypes().get(j);
                                    if (type == null)
                                        continue;
                                    switch (type) {
                                        case "neighborhood":
                                            // Components reading "Unnamed Street" are skipped, and
                                            // continue moves on to the component's next type.
                                            // Neighbourhood values are passed after the collected
                                            // street and route values before it, so the two are
                                            // joined in different positions.
                                            if (HelperMethods.safeText(val).contains("Unnamed Street"))
                                                continue;
                                            street = HelperMethodsKotlin.INSTANCE.addStrings(street, val, ", ");
                                            break;
                                        case "route":
                                            if (HelperMethods.safeText(val).contains("Unnamed Street"))
                                                continue;
                                            street = HelperMethodsKotlin.INSTANCE.addStrings(val, street, ", ");
                                            break;
                                        // locality always replaces the city, while a level-2 area
                                        // fills it only when it is still empty, so a non-empty
                                        // locality wins in either order.
                                        case "administrative_area_level_2": {
                                            if (HelperMethods.safeText(cityName).isEmpty())
                                                cityName = val;
                                            break;
                                        }
                                        // Level-1 sublocalities are passed after the collected
                                        // area and level-2 ones before it.
                                        case "sublocality_level_1": {
                                            area = HelperMethodsKotlin.INSTANCE.addStrings(area, val, ", ");
                                            break;
                                        }
                                        case "locality": {
                                            cityName = val;
                                            break;
                                        }
                                        case "sublocality_level_2": {
                                            area = HelperMethodsKotlin.INSTANCE.addStrings(val, area, ", ");
                                            break;
                                        }
                                        case "postal_code":
                                            postalCode = val;
                                            break;
                                        case "administrative_area_level_1":
                                            stateName = val;
                                            break;
                                    }
                                }
                            }

                            // Results without a postal code are dropped, so neither mode uses a
                            // place that has no pincode.
                            if (postalCode.isEmpty()) {
                                continue;
                            }
                            // The joined street and area become the model's area text. In PLACEID
                            // mode lat and longitude are empty strings, so the GeoLocation built
                            // here is empty too.
                            addressModelList.add(new AddressModel(result.getPlace_id(), "", "", HelperMethodsKotlin.INSTANCE.addStrings(street, area, ", "), cityName, "", "", "", "", HelperMethods.get_user_mobile_number(), "", postalCode, stateName, new GeoLocation(lat, longitude)));
                            // A PLACEID search stops at its first usable result, while a LOCATION
                            // search keeps collecting.
                            if (finalIsPlaceIdSearch)
                                break;
                        }

                    } catch (Exception e) {
                        // malformed results are skipped; whatever was parsed so far is used
                    }
                    // city and state come from the last result parsed: the one used, or the last
                    // one tried if none had a postal code.
                    if (finalIsPlaceIdSearch) {
                        city = cityName;
                        state = stateName;
                        // This area is the activity's EditText field; the String of the same name
                        // exists only inside the result loop.
                        area.setText(place_selected);
                        if (HelperMethods.safeText(postalCode).isEmpty())
                            showToast(getString(R.string.string_unable_to_find_pincode_try_with_different));
                        else
                            onPincodeContinueProcess(postalCode);
                    } else {
                        // The sheet is shown even when no result had a postal code, and a choice
                        // made there continues through onSelectAddress.
                        SelectLocationBottomSheet selectLocationBottomSheet = new SelectLocationBottomSheet();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("address_list", addressModelList);
                        selectLocationBottomSheet.setArguments(bundle);
                        selectLocationBottomSheet.setOnItemClickListener(addressModel -> {
                            onSelectAddress(addressModel);
                            return null;
                        });
                        selectLocationBottomSheet.show(getSupportFragmentManager(), "");
                    }
                } else {
                    isApiCallInProgress = false;
                    showToast("Something went wrong");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse error clears the guard and the dialog, so the user can try
                // again.
                isApiCallInProgress = false;
                dismissProgressDialog();
                showToast(getString(R.string.string_common_error_message));

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Applies a candidate picked in the location bottom sheet: its city, state and area become the
     * lookup values and the locality text, and its pincode continues the flow.
     */
    void onSelectAddress(AddressModel addressModel) {
        city = addressModel.getCity();
        state = addressModel.getState();
        area.setText(addressModel.getArea());
        place_selected=addressModel.getArea();
           showDebugToast(addressModel.getPincode() + "C:" + city + "S:" + state);
        onPincodeContinueProcess(addressModel.getPincode());


    }

    /**
     * Puts the pincode into the field and then either checks serviceability through the presenter
     * or goes straight to continueProcess when isCheckPincode is false.
     */
    void onPincodeContinueProcess(String pincode) {
        // The text is only replaced when it differs, which avoids firing the pincode watcher for
        // an unchanged value.
        if (!newPincode.getText().toString().equals(pincode)) {
            newPincode.setText(pincode);
        }
        if (isCheckPincode) {
            showDebugToast("Checking Pincode servicablity");
            serviceCheckLoader.setVisibility(View.VISIBLE);
            // Three outcomes: serviceable clears the flag and continues; not serviceable shows the
            // sorry screen without continuing; an API error only hides the loader, leaving the
            // form as it was.
            presenter.checkPincodeForSelectedPlace(pincode, new NewSelectAddressContract.Presenter.OnPincodeServicable() {
                @Override
                public void onPincodeServicable() {
                    isNonServicable = false;
                    serviceCheckLoader.setVisibility(View.GONE);
                    continueProcess();
                }

                @Override
                public void onNonServiceablePincode() {
                    showSorryScreen();
                }

                @Override
                public void onAPIError() {
                    serviceCheckLoader.setVisibility(View.GONE);

                }
            });
        } else {
            serviceCheckLoader.setVisibility(View.GONE);
            continueProcess();
        }
    }

    /**
     * Fills the submitted city and state from the last lookup and marks the place as valid, but
     * only when a city was found. For example, a lookup with a state but no city goes to
     * onInsufficientPLaceData, while a city with no state still passes here and validateAddress
     * later asks for the state.
     */
    void continueProcess() {
        if (!HelperMethods.safeText(city).isEmpty()) {
            city_selected = city;
            state_selected = state;

            location_tv.setText(HelperMethods.safeText(city) + " , " + HelperMethods.safeText(state));
            validPlaceDataFound = true;
            disableViewAddress.setVisibility(View.GONE);
            flat_no.requestFocus();
            locationContainer_ll.setVisibility(View.GONE);
            location_tv_container.setVisibility(View.VISIBLE);

            // The change link is hidden here, although its listener is set again below.
            this.changeCityState.setVisibility(View.GONE);


            changeCityState.setPaintFlags(changeCityState.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            changeCityState.setOnClickListener(v -> {
                if (!HelperMethods.isConnectedToInternet(NewSelectAddressActivity.this)) {
                    NewSelectAddressActivity.this.noInternetToast();
                } else {
                    AnimUtils.panWithCallback(changeCityState, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tempState = state;
                            tempCity = city;
                            getStates();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            });
            // The return keeps a successful fill from falling through to the insufficient-data
            // message.
            return;
        }

        onInsufficientPLaceData();
    }

    /**
     * Default type sent with add or edit until a tile is tapped or an edited address supplies a
     * type.
     */
    private String selectedAddressType = "Home";

    /**
     * Handles a lookup that found no city: it returns the location area to text mode, hides the
     * loader, marks the place data as invalid so the next submit reopens place search, and shows a
     * message.
     */
    void onInsufficientPLaceData() {
        // The condition fails only when the form is in edit view and the flow is the home
        // confirmation flow; in that case the location containers are left as they are.
        if (!isEditAddresView || flow != addressFlow.updateAddresFromHomeFlow) {
            locationContainer_ll.setVisibility(View.GONE);
            location_tv_container.setVisibility(View.VISIBLE);

        }
        serviceCheckLoader.setVisibility(View.GONE);
        validPlaceDataFound = false;
        showToast(getString(R.string.string_inefficient_data_found_address));

    }


    /**
     * Deletes by address id through a direct form POST. The list is reloaded only when the JSON
     * success field is "1". Callbacks run on a network thread, so the UI work is sent to the UI
     * thread. A response that is not successful dismisses the progress dialog and shows an error.
     */
    void deleteAddressCall(String id) {
        showProgressDialog();
        // A fresh OkHttp client is built for this one call, with the profiler interceptor added
        // through ServiceProvider.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ServiceProvider.addOkHttpProfilerInterceptor(builder);
        OkHttpClient client = builder.build();

        // The address id is sent as the form field "addressId".
        FormBody formBody = new FormBody.Builder().add("addressId", id).build();


        client.newCall(((CoutlootApplication) NewSelectAddressActivity.this.getApplicationContext()).getNewRequest("https://api.example/x38/v-0-1/apis/address/removeAddress",
                formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp thread, so the error UI is posted to the UI thread,
                // and any exception from that posting is ignored.
                try {
                    NewSelectAddressActivity.this.runOnUiThread(() -> {
                        dismissProgressDialog();
                        showToast(getString(R.string.string_common_error_message));
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read on the network thread before switching threads, since
                    // reading it is blocking I/O and an OkHttp body can only be read once.
                    String myResponse = response.body().string();
                    NewSelectAddressActivity.this.runOnUiThread(() -> {
                        try {
                            dismissProgressDialog();
                            JSONObject jsonObject = new JSONObject(myResponse);
                            // getString coerces a number to text, so both 1 and "1" count as
                            // success; success reloads the list through the presenter.
                            if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                                presenter.initAddressList();
                                showToast(getString(R.string.string_deleted_successfully));

                            } else {
                                // Any other success value shows the server's message as a plain
                                // toast.
                                Toast.makeText(NewSelectAddressActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else {
                    NewSelectAddressActivity.this.runOnUiThread(() -> {
                        dismissProgressDialog();
                        showToast(getString(R.string.string_common_error_message));
                    });
                }
            }
        });
    }

    /**
     * Fills the form from an address confirmed on the home page, for updating. Place data counts
     * as valid and the selections come from the address, so submit goes straight to validation and
     * saving. The locality row is disabled and the location texts are greyed, and submit is
     * relabelled as update.
     */
    @Override
    public void showAddressEditFromHomePage(AddressModel addressModel) {
        newPincode.setText("" + addressModel.getPincode());
        area.setText(addressModel.getArea());
        flat_no.setText("" + addressModel.getFlatNo());
        direction_et.setText("" + addressModel.getInstructions());
        this.editAddressModel = addressModel;
        isNonServicable = false;
        validPlaceDataFound = true;
        this.newLandmark.setText("" + addressModel.getArea());
        locationContainer_ll.setVisibility(View.GONE);
        location_tv_container.setVisibility(View.VISIBLE);
        this.textView16.setText(getString(R.string.string_update_address));
        // The locality row is disabled here, so the place cannot be changed in this flow.
        this.newLandmarkLL.setEnabled(false);
        this.changeCityState.setVisibility(View.GONE);
        this.name_et.setText(addressModel.getName());
        this.mobile_number_et.setText(addressModel.getNumber());
        address_list_page.setVisibility(View.GONE);
        add_address_page.setVisibility(View.VISIBLE);
        this.disableViewAddress.setVisibility(View.GONE);
        city_selected = "" + addressModel.getCity();
        state_selected = "" + addressModel.getState();
        place_selected = "" + addressModel.getArea();
        location_tv.setText(HelperMethods.safeText(addressModel.getCity()) + " , " + HelperMethods.safeText(addressModel.getState()));
        location_tv.setTextColor(ResourcesUtil.getColor(R.color.c2_dark2_grey));
        newLandmark.setTextColor(ResourcesUtil.getColor(R.color.c2_dark2_grey));
        newPincode.setTextColor(ResourcesUtil.getColor(R.color.c2_dark2_grey));
        this.submit_btn.setText(getString(R.string.string_update_address));

    }

    /**
     * Shows the layout overlay; hideLoader and setDataAndExit hide it again.
     */
    @Override
    public void showLoader() {
        progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoader() {
        progress.setVisibility(View.GONE);
    }


    /**
     * Records whether the edited address has the user's stored pincode before the presenter opens
     * the edit page; setDataAndExit later uses that flag to store the pincode when the address is
     * returned.
     */
    @Override
    public void editAddress(AddressModel addressModel) {
        this.isEditedPincode = HelperMethods.getUserPinCode().equals(addressModel.getPincode());
        presenter.openEditNewAddressPage(addressModel);

    }
}
