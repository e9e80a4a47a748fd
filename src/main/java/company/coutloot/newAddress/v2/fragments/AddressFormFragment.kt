/*
 * Shows the add/edit address form and keeps it in step with an activity-scoped
 * NewAddressViewModel, whose formAddress is the shared record that form fields are copied into and
 * read back from. A location can come from the places search dialog, from
 * LocationRequestActivity's coordinates, or from the device's fused location after permission and
 * GPS settings checks; every route ends in placeIdSearch, which asks the view model for place
 * details. Results come back through LiveData observers that refill the form, start a geocoder
 * lookup when only coordinates are known, or offer several candidate locations in a bottom sheet.
 * Result launchers are registered in onAttach, before any view exists. In onViewCreated, the form
 * is filled or cleared before the text watchers are attached, so that first fill does not trigger
 * a pincode fetch or clear the pincode. Submitting copies the fields into formAddress, validates
 * them, and only then asks the view model to save.
 */
package company.coutloot.newAddress.v2.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.SelectLocationBottomSheet
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LayoutNewAddressFormBinding
import company.coutloot.newAddress.SearchPlacesDialogFragment
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.newProductDetails.confirmationBottomSheet.LocationRequestActivity
import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.address.newAddrs.AddressModel

class AddressFormFragment : BaseFragment() {

    /**
     * Address type shown as selected and written into formAddress on submit; HOME until the user
     * picks another or populateForm loads a non-empty type.
     */
    private var selectedAddressType = "HOME"
    /**
     * Scoped to the host activity, so this fragment shares formAddress, flags and LiveData with
     * any other fragment of the same activity that uses this view model.
     */
    private val viewModel: NewAddressViewModel by activityViewModels()
    private lateinit var binding: LayoutNewAddressFormBinding
    /**
     * Created lazily and reused, so the same dialog instance is shown on every tap. A picked
     * suggestion sets area from its description, marks the pincode as not user-typed, and searches
     * by place id with "0" coordinates.
     */
    private val placesDialog: SearchPlacesDialogFragment by lazy {
        SearchPlacesDialogFragment { place_data ->
            viewModel.isPincodeFromUser = false
            viewModel.formAddress.area = place_data.description ?: ""
            placeIdSearch(place = null, lat = "0", lng = "0", placeId = place_data.place_id.toString())
        }
    }
    /**
     * Opens LocationRequestActivity and reads back the coordinates it returns.
     */
    private lateinit var locationLauncher: ActivityResultLauncher<Intent>
    /**
     * Shows the system dialog that asks the user to change location settings when enableGps finds
     * they need resolution.
     */
    private lateinit var apiResolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Assigned by createLocationRequest, which enableGps runs before any code here reads it.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var placeSearchLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned inside requestUserLocation just before use; reading it before a GPS lookup has
     * started throws because it is lateinit.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Replaced on each fallback lookup; the callback removes itself after its first result, so
     * each lookup delivers at most one position.
     */
    lateinit var locationCallback: LocationCallback


    /**
     * Wires every form control. Called from onViewCreated after the arguments have filled or
     * cleared the form, so those programmatic setText calls do not reach the watchers attached
     * here.
     */
    private fun setupClickListeners() {
        binding.location.setSafeOnClickListener {
            // Tapping the location text behaves exactly like tapping the find-location button.
            binding.findLocation.performClick()
        }
        binding.findLocation.setSafeOnClickListener {
            placesDialog.show(requireActivity().supportFragmentManager, placesDialog.tag)
        }
        binding.homeAddressLayout.setSafeOnClickListener { onHomeClicked() }
        binding.workAddressLayout.setSafeOnClickListener { onWorkClicked() }
        binding.otherAddressLayout.setSafeOnClickListener { onOtherClicked() }


        binding.ivUseGps.setSafeOnClickListener {
            // Marks the pincode as coming from a location lookup before the coordinates arrive, so
            // the later fill is treated as derived rather than typed.
            viewModel.isPincodeFromUser = false
            val intent = Intent(requireContext(), LocationRequestActivity::class.java)
            // The extra names this screen to LocationRequestActivity; the coordinates it returns
            // are handled by the callback registered in onAttach.
            intent.putExtra("fromScreen", "AddAddress")
            locationLauncher.launch(intent)
        }

        binding.newPincode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Only reacts while the form is on screen.
                if (binding.root.visibility == View.VISIBLE)  //if layout is visible
                {
                    // A full six-character pincode that differs from the stored one fetches its
                    // details, e.g. typing the sixth digit of "560012" calls getPinCodeDetails.
                    // Anything else, such as the five characters "56001", is stored as typed and
                    // flagged as user-entered. When populateForm writes back the pincode already
                    // in formAddress, the equality check stops a second fetch.
                    if (p0.toString().length == 6 && p0.toString() != viewModel.formAddress.pincode) {
                        viewModel.getPinCodeDetails(p0.toString())
                    } else {
                        viewModel.formAddress.pincode = p0.toString()
                        viewModel.isPincodeFromUser = true
                    }
                }
            }
        })
        binding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // A city that no longer matches formAddress.city empties the pincode field.
                // populateForm sets the city before the pincode, so a filled address gets its
                // pincode back right after this clears it.
                if (p0.toString() != viewModel.formAddress.city)
                    binding.newPincode.setText("")
            }
        })

        // Checked with a known registered number fills the mobile field and locks it. Unchecking,
        // or having no stored number, only unlocks the field and leaves the text in place.
        binding.cbUseRegNum.setOnCheckedChangeListener { compoundButton, isChecked ->
            val registeredNumber = HelperMethods.get_user_mobile_number()
            if (isChecked && !registeredNumber.isNullOrEmpty()) {
                binding.mobileNumberEt.setText(registeredNumber)
                binding.mobileNumberEt.isEnabled = false
            } else {
                binding.mobileNumberEt.isEnabled = true
            }
        }
        // Tapping the label toggles the checkbox, which runs the checkbox listener above.
        binding.useRegNumTv.setOnClickListener {
            val isChecked = binding.cbUseRegNum.isChecked
            binding.cbUseRegNum.setChecked(!isChecked, true)
        }
        // Checking fills the name from the stored user name when one exists. Unchecking leaves the
        // typed name unchanged.
        binding.cbUseRegName.setOnCheckedChangeListener { compoundButton, isChecked ->
            val registeredName = HelperMethods.get_user_name()
            if (isChecked && !registeredName.isNullOrEmpty()) {
                binding.nameEt.setText(registeredName)
            }
        }

        binding.nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // As soon as the typed, trimmed name is non-empty and differs from a known registered
            // name, the "use registered name" box is unchecked. Empty text or no stored name
            // leaves the box as it is.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val registeredName = HelperMethods.get_user_name()
                if (p0.toString().trim().isNotEmpty() && !registeredName.isNullOrEmpty() &&
                    p0.toString().trim() != registeredName
                )
                    binding.cbUseRegName.setChecked(false, false)
            }


            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.useRegNameTv.setOnClickListener {
            val isChecked = binding.cbUseRegName.isChecked
            binding.cbUseRegName.setChecked(!isChecked, true)
        }
        // Validation runs first and copies the fields into formAddress, so the view model saves
        // what is on screen. Without a connection the user only gets a toast and nothing is sent.
        binding.submitBtn.setSafeOnClickListener {
            if (isAddressValid()) {
                if (HelperMethods.isConnectedToInternet()) {
                    viewModel.validateAndSaveAddress()
                } else {
                    HelperMethods.internetErrorToast(requireContext())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutNewAddressFormBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    /**
     * Order matters here: the permission callback is set first, then the arguments load or clear
     * the form, then listeners and observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the fine-location entry of the permission result is inspected. Granting it starts
        // the GPS lookup. Denying it hides the progress indicator and explains why location is
        // needed.
        setPermissionCallback {
            if (it.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (it[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                    LogUtil.logD("GPS permission given")
                    requestUserLocation()
                } else {
                    LogUtil.logD("GPS permission not given")
                    viewModel.showProgressLiveData.postValue(false)
                    HelperMethods.showToastbar(
                        requireContext(),
                        getString(R.string.string_location_permission_for_address)
                    )
                }
            }
        }
        // An "address" argument opens the form in edit mode: it becomes formAddress, its id is
        // kept for saving, and the form shows it. No parcel means a new, empty AddressModel and a
        // cleared form. With no arguments at all, the view model's existing state is left
        // untouched.
        arguments?.let {
            val address: AddressModel? = it.getParcelable("address")
            viewModel.isNewAddress = address == null
            if (address != null) {
                viewModel.formAddress = address
                viewModel.formAddressId = address.addressId
                viewModel.isPincodeFromUser = false
                populateForm(address)
            } else {
                viewModel.formAddress = AddressModel()
                clearForm()
            }
        }
        // The role is compared in lower case, so "USER" and "User" also hide the registered-name
        // option; any other role shows it.
        val role = HelperMethods.get_user_type().lowercase()
        if (role == "user") {
            showHideRegisteredNameView(false)
        } else {
            showHideRegisteredNameView(true)
        }

        setupClickListeners()
        setupObservables()
    }

    private fun showHideRegisteredNameView(show:Boolean){
        if(show){
            binding.cbUseRegName.show()
            binding.useRegNameTv.show()
        }else{
            binding.cbUseRegName.gone()
            binding.useRegNameTv.gone()
        }
    }

    /**
     * Result launchers are registered here, before the fragment is created, because the Activity
     * Result API requires registration before the fragment reaches STARTED.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        locationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing intent or missing extras fall back to 0.0 for each coordinate, and
                    // that pair is still searched.
                    val latitude = result.data?.getDoubleExtra("latitude", 0.0)
                    val longitude = result.data?.getDoubleExtra("longitude", 0.0)
                    latLongSearch(latitude ?: 0.0, longitude ?: 0.0)
                }
            }

        apiResolutionLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The user enabled the GPS, request the location again
                    LogUtil.logD("GPS is enabled")
                    // With GPS now on, the whole lookup runs again, including the settings check.
                    requestUserLocation()
                } else {
                    // The user did not enable the GPS
                    LogUtil.logD("GPS is not enabled")
                    showToast("GPS is not enabled")
                    // Hides the progress indicator that would otherwise stay up, since no location
                    // lookup follows.
                    viewModel.showProgressLiveData.postValue(false)
                }
            }

        // Handles results from the Places Autocomplete screen. RESULT_OK with a place fills the
        // location text and searches by that place. An error status is shown and logged. Any other
        // result code, such as cancel, is ignored.
        placeSearchLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val place: Place? = result.data?.let { Autocomplete.getPlaceFromIntent(it) }
                        if (place != null) {
                            // Handle the selected place information
                            onPlaceSelected(place)
                        } else {
                            showToast(getString(R.string.string_error_whil_getting_place_details))
                        }
                    }

                    AutocompleteActivity.RESULT_ERROR -> {
                        // Handle the error status
                        val status = result.data?.let { Autocomplete.getStatusFromIntent(it) }
                        showToast(getString(R.string.string_error_whil_getting_place_details))
                        Log.e("BaseActivity", "onActivityResult ${status?.statusMessage}")
                    }
                }
            }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again for each new view.
     */
    private fun setupObservables() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            showErrorToast(message)
        }
        // Each event's content is taken through getContentIfNotHandled; when that yields null,
        // nothing happens. An address with no pincode but both coordinates present goes to the
        // geocoder to find the pincode. Otherwise the form is filled straight from it.
        viewModel.newAddress.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it.pincode.isEmpty() && !it.geoLocation?.latitude.isNullOrEmpty() && !it.geoLocation?.longitude.isNullOrEmpty())
                    viewModel.getPincodeFromGeocoder(Geocoder(requireContext()))
                else {
                    populateForm(it)
                }
            }
        }
        // The event content itself is not used; the form is refilled from formAddress, which the
        // pin-code lookup is expected to have updated.
        viewModel.pinCodeDetailsResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                populateForm(viewModel.formAddress)
            }
        }
        // Several candidate locations open a bottom sheet. The chosen one replaces formAddress and
        // is posted to newAddress, so it goes back through the newAddress observer above,
        // including its geocoder branch.
        viewModel.locationsList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val bundle = Bundle()
                bundle.putParcelableArrayList("address_list", ArrayList(it))
                val locationBottomSheet = SelectLocationBottomSheet()
                locationBottomSheet.arguments = bundle
                locationBottomSheet.setOnItemClickListener {
                    viewModel.formAddress=it
                    viewModel.newAddress.postValue(Event(it))
                }
                locationBottomSheet.show(parentFragmentManager, "")
            }
        }
    }


    /**
     * Asks only for fine location, and only when hasLocationPermissions reports missing access;
     * the answer arrives in the callback set in onViewCreated.
     */
    private fun requestLocationPermissions() {
        // if permission not given requesting permission for get location data
        if (!hasLocationPermissions()) {
            // requesting for Fine_location
            multiplePermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    /**
     * Runs the settings check first, then tries the cached last location, and falls back to a
     * single live update. Either way the position ends in latLongSearch. Without permission it
     * only requests it; the permission callback then calls this again.
     */
    @SuppressLint("MissingPermission")
    private fun requestUserLocation() {
        if (hasLocationPermissions()) {
            // Runs only when the settings check succeeds. If settings need a fix, enableGps
            // launches the resolution dialog, and its result calls this method again.
            enableGps { response ->
                // GPS is enabled
                fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                fusedLocationProviderClient.lastLocation.addOnCompleteListener { p0 ->
                    if (p0.isSuccessful && p0.result != null) {
                        val location: Location = p0.result
                        latLongSearch(location.latitude, location.longitude)
                    } else {
                        locationCallback = object : LocationCallback() {
                            override fun onLocationResult(p0: LocationResult) {
                                // Removing the callback on the first result turns continuous
                                // updates into a one-shot read. If that result has no last
                                // location, the search uses 0.0, 0.0.
                                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                                latLongSearch(
                                    p0.lastLocation?.latitude ?: 0.0,
                                    p0.lastLocation?.longitude ?: 0.0
                                )
                            }

                            override fun onLocationAvailability(p0: LocationAvailability) {
                                super.onLocationAvailability(p0)
                                if (!p0.isLocationAvailable) {
                                    // Unavailable location is only logged; the pending request
                                    // stays registered until a result arrives.
                                    LogUtil.logD("finishing ,inside location callback$p0")
                                }
                            }
                        }
                        // location get with location request
                        fusedLocationProviderClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                    }
                }.addOnFailureListener { exception ->
                    locationCallback = object : LocationCallback() {
                        override fun onLocationResult(p0: LocationResult) {
                            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                            latLongSearch(
                                p0.lastLocation?.latitude ?: 0.0,
                                p0.lastLocation?.longitude ?: 0.0
                            )
                        }

                        override fun onLocationAvailability(p0: LocationAvailability) {
                            super.onLocationAvailability(p0)
                            if (!p0.isLocationAvailable) {
                                LogUtil.logD("finishing ,inside location callback$p0")
                            }
                        }
                    }
                    // location get with location request
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
            }
        } else {
            requestLocationPermissions()
        }
    }


    /**
     * Returns true only when both fine and coarse location are granted.
     */
    private fun hasLocationPermissions() =
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Builds a fresh LocationRequest and checks it against the device's location settings. Success
     * calls the given listener. A resolvable failure launches the system dialog through
     * apiResolutionLauncher. Any other failure, or a failed dialog launch, ends the flow with no
     * callback and no message.
     */
    private fun enableGps(listener: OnSuccessListener<LocationSettingsResponse>) {
        createLocationRequest()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        client.checkLocationSettings(builder.build())
            .addOnSuccessListener(listener)
            .addOnFailureListener { exception ->
                if (exception is ApiException && exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // Ask the user to change the location settings
                        val resolvable = ResolvableApiException(exception.status).resolution
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolvable).build()
                        apiResolutionLauncher.launch(intentSenderRequest)

                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Turns coordinates into strings by concatenation, e.g. 12.97 and 77.59 become "12.97" and
     * "77.59", with no place and an empty place id.
     */
    fun latLongSearch(lat: Double, lng: Double) {
        placeIdSearch(null, "" + lat, "" + lng, "")
    }

    /**
     * Balanced power accuracy is used for both the settings check and the fallback live update.
     */
    private fun createLocationRequest() {
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    /**
     * Shows the place name followed by its address (an empty string when the address is null)
     * before looking up details for the place object.
     */
    private fun onPlaceSelected(place: Place) {
        binding.location.setText("${place.name} ${place.address ?: ""}")
        placeIdSearch(place, "", "", "")
    }

    /**
     * All three location sources go through this method. While the view model has a call in
     * flight, the new request is dropped with a "Please wait" toast instead of being queued.
     */
    fun placeIdSearch(place: Place?, lat: String, lng: String, placeId: String) {
        if (viewModel.isApiCallInProgress) {
            showToast("Please wait")
            return
        }
        viewModel.getPlaceDetails(place, lat, lng, placeId)
    }

    private fun onHomeClicked() {
        selectedAddressType = "HOME"
        onAddressTypeChange(selectedAddressType)
    }

    private fun onOtherClicked() {
        selectedAddressType = "OTHER"
        onAddressTypeChange(selectedAddressType)
    }

    private fun onWorkClicked() {
        selectedAddressType = "WORK"
        onAddressTypeChange(selectedAddressType)
    }

    /**
     * Each of the three options is drawn red only when it matches the type and grey otherwise. A
     * known type therefore highlights exactly one option, while any other string, such as a type
     * loaded from an address, leaves all three grey.
     */
    private fun onAddressTypeChange(type: String) {
        if (type == "HOME") {
            binding.apply {
                homeAddressIcon.setImageResource(R.drawable.address_home_red)
                homeAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                homeDividerView.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
            }
        } else {
            binding.apply {
                homeAddressIcon.setImageResource(R.drawable.address_home_grey)
                homeAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
                homeDividerView.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
            }
        }
        if (type == "WORK") {
            binding.apply {
                workAddressIcon.setImageResource(R.drawable.address_work_red)
                workAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                workAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
            }
        } else {
            binding.apply {
                workAddressIcon.setImageResource(R.drawable.address_work_grey)
                workAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
                workAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
            }
        }
        if (type == "OTHER") {
            binding.apply {
                otherAddressIcon.setImageResource(R.drawable.address_other_red)
                otherAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                otherAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
            }
        } else {
            binding.apply {
                otherAddressIcon.setImageResource(R.drawable.address_other_grey)
                otherAddressTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
                otherAddressDivider.setBackgroundColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
            }
        }
    }

    /**
     * Copies the form into formAddress first, then checks the fields in a fixed order and stops at
     * the first failure, focusing that field and showing why. For example, pincode "56001" fails
     * the length check. A mobile number of "98765abcde" passes the ten-character check but fails
     * the digits-only check. State and city are checked last, and with no field to focus.
     */
    private fun isAddressValid(): Boolean {
        updateSelectedAddressFromForm()
        viewModel.formAddress.let {
            if (it.area.isEmpty()) {
                binding.location.requestFocus()
                HelperMethods.showToastbar(requireContext(), "Select location")
                return false
            } else if (it.pincode.length != 6) {
                binding.newPincode.requestFocus()
                HelperMethods.showToastbar(requireContext(), "Enter valid pincode")
                return false
            } else if (it.name.trim().isEmpty()) {
                binding.nameEt.requestFocus()
                HelperMethods.showToastbar(requireContext(), getString(R.string.string_enter_name))
                return false
            } else if (it.name.trim().length < 3) {
                binding.nameEt.requestFocus()
                HelperMethods.showToastbar(requireContext(), "Name cannot be less than 3 characters")
                return false
            } else if (it.flatNo.isEmpty()) {
                binding.flatNo.requestFocus()
                HelperMethods.showToastbar(requireContext(), "Enter Flat/House")
                return false
            } else if (it.alternateNumber.isEmpty()) {
                binding.mobileNumberEt.requestFocus()
                HelperMethods.showToastbar(requireContext(), "Enter valid number")
                return false
            } else if (it.alternateNumber.length!= 10) {
                binding.mobileNumberEt.requestFocus()
                HelperMethods.showToastbar(requireContext(), getString(R.string.string_number_should_be_10_digit))
                return false
            } else if (!Regex("\\d+").matches(it.alternateNumber)) {
                binding.mobileNumberEt.requestFocus()
                HelperMethods.showToastbar(requireContext(), getString(R.string.string_only_digit_allowed))
                return false
            } else if (it.state.isEmpty()||it.city.isEmpty()) {
                HelperMethods.showToastbar(requireContext(), "State & City cannot be blank")
                return false
            }
        }
        return true
    }

    /**
     * Area, city and state are always overwritten. The pincode is set only when it differs, so the
     * pincode watcher does not run needlessly. Name, mobile, flat and directions are filled only
     * while empty, so what the user typed is kept. Instructions go through blankForNA before
     * display.
     */
    private fun populateForm(address: AddressModel) {
        binding.location.setText(address.area)
        binding.city.setText(address.city)
        binding.state.setText(address.state)
        if (binding.newPincode.text.toString() != address.pincode)
            binding.newPincode.setText(address.pincode)
        if (binding.nameEt.text.isEmpty())
            binding.nameEt.setText(address.name)
        if (binding.mobileNumberEt.text.isEmpty())
            binding.mobileNumberEt.setText(address.alternateNumber)
        if (binding.flatNo.text.isEmpty())
            binding.flatNo.setText(address.flatNo)
        if (binding.directionEt.text.isEmpty())
            binding.directionEt.setText(HelperMethodsKotlin.blankForNA(address.instructions))
        // An address without a type keeps the current selection instead of clearing it.
        var selectedAddItem = address.addressType
        if (selectedAddItem.isEmpty())
            selectedAddItem = selectedAddressType
        selectedAddressType = selectedAddItem
        onAddressTypeChange(selectedAddressType)
    }

    /**
     * The one place where the form fields flow back into formAddress, including the selected
     * address type. isAddressValid calls it before checking anything.
     */
    private fun updateSelectedAddressFromForm() {
        viewModel.formAddress.apply {
            this.area = binding.location.text.toString()
            this.pincode = binding.newPincode.text.toString()
            this.city = binding.city.text.toString()
            this.state = binding.state.text.toString()
            this.name = binding.nameEt.text.toString()
            this.alternateNumber = binding.mobileNumberEt.text.toString()
            this.flatNo = binding.flatNo.text.toString()
            this.instructions = binding.directionEt.text.toString()
            this.addressType = selectedAddressType
        }
    }

    /**
     * Also unchecks both "use registered" boxes; their listeners run and re-enable the mobile
     * field if it was locked.
     */
    private fun clearForm() {
        binding.location.setText("")
        binding.newPincode.setText("")
        binding.city.setText("")
        binding.state.setText("")
        binding.nameEt.setText("")
        binding.mobileNumberEt.setText("")
        binding.flatNo.setText("")
        binding.directionEt.setText("")
        binding.cbUseRegName.isChecked = false
        binding.cbUseRegNum.isChecked = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
