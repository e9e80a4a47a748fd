/*
 * Gets the device's position for the calling screen and returns it as the activity result. On
 * create it checks location permission. With permission it asks the settings client whether device
 * settings can serve a low-power request; without it, it shows an in-app dialog whose Grant button
 * opens the system permission prompt. Once settings pass, either directly or after the system
 * resolution dialog, it tries the last known location and falls back to one fresh update. A found
 * fix is stored in shared preferences and returned with RESULT_OK. Permission denial, settings
 * that cannot be changed, or location reported as unavailable finish with RESULT_CANCELED.
 */
package company.coutloot.newProductDetails.confirmationBottomSheet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;

import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.utils.PermissionUtils;
import company.coutloot.utils.SharedPrefsUtils;

import java.util.Calendar;

public class LocationRequestActivity extends BaseActivity {
    public static final String TAG = "LocationRequestActivity";
    /**
     * Interval between requested updates, in milliseconds (3000). The fastest interval is set
     * separately to 100 ms in createLocationRequest.
     */
    protected static long MIN_UPDATE_INTERVAL = 3000;
    LocationRequest locationRequest;
    LocationCallback callback;
    /**
     * Holds the fix delivered to the fresh-update callback. It stays null until the first
     * onLocationResult.
     */
    Location currentLocation = null;
    /**
     * Caller tag read from the "fromScreen" extra. The value "AddAddress" hides the close button
     * and swaps the permission dialog's text. It can be null when the extra is absent, which is
     * why the checks test for null first.
     */
    String fromScreen = "";
    /**
     * Dialog modes passed to showDialog as its type argument: permission prompt, progress spinner
     * and plain information.
     */
    private final int _permission = 0;
    private final int _progress = 1;
    private final int _info = 2;
    TextView closeBtn;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Result of the last-known-location lookup. It is set only when that task succeeds with a
     * non-null value.
     */
    protected Location mLastLocation;
    FrameLayout rootLay;
    /**
     * The single dialog on screen. showDialog dismisses any visible one before building the next,
     * and the permission dialog's buttons dismiss it.
     */
    AlertDialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        rootLay = findViewById(R.id.root_lay);


        // getStringExtra returns null when the extra is missing, so fromScreen may end up null
        // here despite its empty default.
        if (getIntent() != null) {
            fromScreen = getIntent().getStringExtra("fromScreen");
        } else
            fromScreen = "";

        // locationRequest must exist before checkForLocationEnabled or callCurrentLocation read
        // it, so it is built before either can run.
        createLocationRequest();
        LogUtil.logD("onCreate");
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(v -> {
            finish();
        });
        // For the AddAddress caller the close button is hidden, so this screen can only be left
        // through a result, the dialog's Cancel button or one of the finishing paths.
        if (fromScreen != null && !fromScreen.isEmpty() && fromScreen.equals("AddAddress"))
            closeBtn.setVisibility(View.GONE);
        // The client must exist before the settings check leads to getLastLocation or
        // callCurrentLocation, both of which use it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LogUtil.logD("OnCreate  mFusedLocationClient created");
        // Both fine and coarse permissions are checked. If they are held, the flow goes to the
        // settings check. Otherwise the in-app permission dialog opens, and its Grant button
        // launches the system prompt with code 35.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LogUtil.logD("OnCreate have permission checking gps");
            checkForLocationEnabled();
        } else {
            LogUtil.logD("OnCreate dont have permission checking requesting it");
            startLocationPermissionRequest(35);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logD("onResume");
        // Play services availability is only logged here; neither outcome changes the flow.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int code = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (code != ConnectionResult.SUCCESS && code != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            LogUtil.logD("onResume() Google service not found");
        } else {
            LogUtil.logD("onResume() all ok");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Runs once settings are satisfied. It re-prompts only when both fine and coarse permissions
     * are denied; if either one is granted it continues to getLastLocation. Any exception thrown
     * here finishes with RESULT_CANCELED.
     */
    public void callLastKnownLocation() {
        LogUtil.logD("Starting last location flow, checking permission");
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtil.logD("permission not granted, asking permission");
                startLocationPermissionRequest(35);
            } else {
                LogUtil.logD("permission granted, calling getLastLocation()");
                getLastLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logD("exception caught , finishing with error");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Fallback used when no last known location is available. It registers a callback for updates
     * under locationRequest and keeps only the first result.
     */
    public void callCurrentLocation() {
        LogUtil.logD("**callCurrentLocation**");
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtil.logD("permission not granted, asking permission");
                startLocationPermissionRequest(35);
            } else {
                callback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        LogUtil.logD("current onLocationResult called");
                        // The callback is removed on the first result, so only one fix is handled
                        // and updates stop before the activity finishes.
                        mFusedLocationClient.removeLocationUpdates(callback);
                        currentLocation = locationResult.getLastLocation();
                        double latitude = currentLocation.getLatitude();
                        double longitude = currentLocation.getLongitude();
                        LogUtil.logD("currentLocation " + currentLocation);
                        LogUtil.logD("calling updateGPSCoordinates()");
                        updateGPSCoordinates(currentLocation);
                    }

                    @Override
                    public void onLocationAvailability(LocationAvailability availability) {
                        super.onLocationAvailability(availability);
                        // When the provider reports location as unavailable, the activity finishes
                        // with RESULT_CANCELED instead of waiting for a fix.
                        if (!availability.isLocationAvailable()) {
                            LogUtil.logD("finishing ,inside location callback" + availability.toString());
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }
                };
                // With a null Looper, callbacks are delivered on the calling thread. Here that is
                // the main thread, because this runs from task listeners attached to the activity.
                mFusedLocationClient.requestLocationUpdates(locationRequest, callback,
                        null /* Looper */);
                LogUtil.logD("request current LocationUpdates called");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the progress dialog, then asks the fused client for its cached position. A successful
     * non-null result goes straight to updateGPSCoordinates; a null result or a failed task falls
     * through to callCurrentLocation.
     */
    @SuppressWarnings("MissingPermission")
    private void getLastLocation() {
        showDialog(false, _progress);
        LogUtil.logD("getLastLocation:  called");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            startLocationPermissionRequest(35);
        }
        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(this, task -> {
                    // getResult() throws on a failed task, so only read it when successful
                    LogUtil.logD("getLastLocation() call completed, and it successful? " + task.isSuccessful()
                            + " and result is :" + String.valueOf(task.isSuccessful() ? task.getResult() : null));
                    // A successful task can still return null when the device holds no cached fix,
                    // for example right after location was switched on. That is why the result is
                    // checked as well as success.
                    if (task.isSuccessful() && task.getResult() != null) {
                        mLastLocation = task.getResult();

                        String lastLocationText = getString(R.string.string_last_knows_loc_latitude_is)
                                + mLastLocation.getLatitude() + "\n" +
                                getString(R.string.string_last_knows_loc_longitude_is)
                                + mLastLocation.getLongitude();
                        Log.d(TAG, "onComplete() called with: task = [" + lastLocationText + "]");
                        updateGPSCoordinates(mLastLocation);
                    } else {
                        Log.d(TAG, "No Last known location found. Trying current location..!");
                        callCurrentLocation();
                    }
                }).addOnFailureListener(e -> {
                    LogUtil.logD("Last location request failed calling current location");
                    callCurrentLocation();
                }
        );

    }

    /**
     * requestCode is not used. This method only opens the in-app permission dialog; the system
     * prompt itself is launched from the dialog's Grant button with code 35.
     */
    private void startLocationPermissionRequest(int requestCode) {
        LogUtil.logD("requesting permission");
        showDialog(true, _permission);
    }

    /**
     * Forwards to startLocationPermissionRequest. It is called from the code-34 branch of
     * onRequestPermissionsResult.
     */
    private void requestPermissions(int requestCode) {
        startLocationPermissionRequest(requestCode);
    }

    /**
     * Builds a low-power request with a 3000 ms interval and a 100 ms fastest interval. The same
     * object is used both for the settings check and for the fresh update.
     */
    public void createLocationRequest() {

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(MIN_UPDATE_INTERVAL)
                .setFastestInterval(100)
                .setPriority(LocationRequest.PRIORITY_LOW_POWER);
    }

    /**
     * Asks the settings client whether current device settings can serve locationRequest. Success
     * continues to callLastKnownLocation. A resolvable failure opens the system dialog with code
     * 33, which is handled in onActivityResult. A failure that settings cannot fix finishes with
     * RESULT_CANCELED.
     */
    public void checkForLocationEnabled() {
        try {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            builder.addLocationRequest(locationRequest);

            // Check whether location settings are satisfied
            SettingsClient settingsClient = LocationServices.getSettingsClient(this);
            LogUtil.logD("start check gps status");
            settingsClient.checkLocationSettings(builder.build())
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            LogUtil.logD("Gps enabled, requesting last location");
                            callLastKnownLocation();
                        }
                    })
                    .addOnFailureListener(this, e -> {
                        // The status code carried by the ApiException decides between the
                        // resolvable and the non-resolvable case below.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    LogUtil.logD("Gps not enabled starting gps enabling flow");

                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = new ResolvableApiException(((ApiException) e).getStatus());
                                    // Code 33 must match the case in onActivityResult, where
                                    // RESULT_OK resumes at callLastKnownLocation and
                                    // RESULT_CANCELED ends the activity.
                                    rae.startResolutionForResult(LocationRequestActivity.this, 33);
                                } catch (IntentSender.SendIntentException sie) {
                                    sie.printStackTrace();
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied. However, we have no way to fix the
                                // settings so we won't show the dialog.
                                LogUtil.logD("Setting change not available cant do anything, finishing with error");
                                setResult(RESULT_CANCELED);
                                finish();
                                break;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Code 35 comes from the Grant button. An empty grantResults means the prompt was interrupted,
     * so the in-app dialog is shown again. A grant restarts from the settings check, and a denial
     * finishes with RESULT_CANCELED. Only index 0 is read, because only fine location is
     * requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 34 handles empty and granted results the same way as 35. Within this file,
            // permissions are requested only with 35.
            case 34:
                if (grantResults.length <= 0) {
                    requestPermissions(34);
                    Log.i(TAG, "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkForLocationEnabled();
                }
                break;
            case 35:
                if (grantResults.length <= 0) {
                    startLocationPermissionRequest(35);
                    Log.i(TAG, "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkForLocationEnabled();
                } else {
                    LogUtil.logD("Location permission denied finishing");
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logD("onActivityResult: ");
        // A null data intent finishes the activity before the request code is examined, and no
        // result is set on this path.
        if (data == null) {
            finish();
            LogUtil.logD("onActivityResult");
        } else {
            LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
            switch (requestCode) {
                case 33:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            LogUtil.logD("GPS enabled, getting last location");
                            callLastKnownLocation();
                            break;
                        case Activity.RESULT_CANCELED:
                            LogUtil.logD("Gps enable failed, finishing with error");
                            setResult(RESULT_CANCELED);
                            finish();
                            break;
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Stores the fix as six-decimal strings under latitude_location and longitude_location (for
     * example 12.9715987 becomes "12.971599"), plus location_check_date as the current epoch
     * milliseconds. It then puts the full-precision doubles in the result intent and finishes with
     * RESULT_OK.
     */
    private void updateGPSCoordinates(Location location) {
        Log.d(TAG, "updateGPSCoordinates() called with: location = [" + location + "]");
        if (location != null) {
            String lat = String.format("%.6f", location.getLatitude());
            String lon = String.format("%.6f", location.getLongitude());
            SharedPrefsUtils.setStringPreference(this, "latitude_location", lat);
            SharedPrefsUtils.setStringPreference(this, "longitude_location", lon);
            SharedPrefsUtils.setLongPreference(this, "location_check_date", Calendar.getInstance().getTimeInMillis());
            LogUtil.logD("updateGPSCoordinates() data stored in sharedPreference = ");
            Intent intent = new Intent();
            intent.putExtra("latitude", location.getLatitude());

            intent.putExtra("longitude", location.getLongitude());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {

            // A null location only shows a toast. This branch neither sets a result nor finishes.
            mToast(getString(R.string.string_error_getting_location), 0);
            LogUtil.logD("updateGPSCoordinates() location obj null");
        }
    }

    /**
     * Builds a fresh non-cancelable dialog from one shared layout and toggles its parts by type.
     * _permission shows the icon, the text and the Grant and Cancel buttons; _progress shows the
     * spinner and title; _info shows the content text with a single button. Any exception raised
     * while building is caught, and no dialog appears.
     */
    private void showDialog(boolean reset, int type) {
        try {
            // The previous dialog is dismissed first, so the progress dialog replaces the
            // permission one instead of stacking on top of it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
            View dv = getLayoutInflater().inflate(R.layout.common_response_dislog_without_lottie, rootLay, false);
            TextView contentTxtView = dv.findViewById(com.razorpay.R.id.content);
            TextView titleTxtView = dv.findViewById(butterknife.R.id.title);
            Space space = dv.findViewById(R.id.space);
            ImageView image = dv.findViewById(com.razorpay.R.id.image);
            ProgressBar progressBar = dv.findViewById(R.id.progress);
            FrameLayout imageLay = dv.findViewById(R.id.image_lay);
            LinearLayout linearLay = dv.findViewById(R.id.linear);
            RedBoldBtn positiveButton = dv.findViewById(R.id.positiveBtn);
            RedBoldBtn negativeBtn = dv.findViewById(R.id.negativeBtn);
            // Yes and No are default labels; the _permission case overrides both.
            positiveButton.setText(getResString(R.string.string_yes));
            negativeBtn.setText(getResString(R.string.string_no));
            visible(positiveButton);
            switch (type) {
                case _permission:
                    visible(space);
                    visible(negativeBtn);
                    gone(progressBar);
                    visible(image);
                    visible(linearLay);
                    visible(imageLay);
                    titleTxtView.setText(getString(R.string.string_permission_requested));
                    image.setImageResource(R.drawable.location_icon);
                    if (fromScreen != null)
                        LogUtil.logD("from screen...." + fromScreen);
                    if (fromScreen != null && !fromScreen.isEmpty() && fromScreen.equals("AddAddress"))
                        contentTxtView.setText("Need permission to access location");
                    else
                        contentTxtView.setText(getString(R.string.string_location_permission_description));
                    positiveButton.setText("Grant");
                    positiveButton.setPadding(10, 12, 10, 12);
                    negativeBtn.setText(getString(R.string.string_cancel));
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getContext() == null)
                                return;
                            // Only fine location is requested, with code 35, so
                            // onRequestPermissionsResult treats grantResults[0] as that
                            // permission.
                            ActivityCompat.requestPermissions(LocationRequestActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 35);
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    });


                    // Cancel finishes without calling setResult, so the caller receives the
                    // activity's default cancelled result.
                    negativeBtn.setOnClickListener(v -> {
                        if (dialog != null) {
                            dialog.dismiss();
                            finish();
                        }
                    });

                    break;
                case _progress:
                    gone(linearLay);
                    visible(progressBar);
                    gone(image);
                    visible(imageLay);
                    gone(contentTxtView);
                    titleTxtView.setText(getString(R.string.string_retriving_location));
                    image.setImageResource(R.drawable.location_icon);
                    break;
                case _info:
                    visible(contentTxtView);
                    gone(imageLay);
                    visible(linearLay);
                    gone(space);
                    gone(negativeBtn);
                    break;
                default:
                    break;
            }
            // Showing a dialog on an activity that is finishing or destroyed fails, for example
            // after a denial has already called finish. In that case the build is abandoned here.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            builder.setCancelable(false).setView(dv);

            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {

        }
    }


}
