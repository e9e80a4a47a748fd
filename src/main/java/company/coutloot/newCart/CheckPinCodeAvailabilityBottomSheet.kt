/*
 * Lets the user choose a six-character pin code by typing it, by picking a saved address, or from
 * the device's current location. Saved addresses load as soon as the view exists; they are
 * converted to Address objects and handed, with this sheet, to PinCodeAvailAddressAdapter. The
 * location path runs from a permission check to a settings check, then one location update, then a
 * place-details lookup by coordinates, and finally the postal_code component. The typed path and
 * the location path both end in callCheckPinCodeAPI, which writes the code into the field and
 * hands it to the host activity. While a location lookup runs, the progress bar replaces the
 * submit button, and failure paths swap them back.
 */
package company.coutloot.newCart

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.libraries.places.api.model.Place

import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.address.newAddrs.AddrsListResp
import company.coutloot.webapi.response.address.placeDetails.PlaceDetailsResponse
import company.coutloot.webapi.response.newsell.Address

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * A bottom sheet that is attached to a host activity, which is the only place the chosen code can
 * be sent.
 */
class CheckPinCodeAvailabilityBottomSheet : BaseBottomSheetDialogFragment(){

    /**
     * Assigned only in the permission-granted branch of checkForLocationPermission, so no method
     * may use it before that branch has run.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Also assigned only in that branch, before checkForLocationEnabled reads it.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * Built again on every granted location request; the callback removes itself through this
     * field after the first result.
     */
    private var locationCallback: LocationCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_pincode_availability_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments!=null){
            // If the "isCancelable" key is missing, getBoolean returns false and the close button
            // is hidden. It stays visible only when arguments are null or the key is true.
            if (!arguments!!.getBoolean("isCancelable")) {
                requireView().findViewById<ImageButton>(R.id.closeBottomSheet).gone()
            }
        }
        // Called from onViewCreated because getAddresses uses requireView, which would throw
        // before the view exists.
        getAddresses()  //Get User's Saved Address
        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener { dismiss() }
        requireView().findViewById<EditText>(R.id.etPinCode).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only an exact length of 6 enables submit, and the count includes spaces: "56001"
                // (5) and "5600012" (7) leave it grey and disabled.
                if (text != null && text.length == 6) {
                    requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).background = ContextCompat.getDrawable(requireContext(),R.drawable.round_dark_orange_without_stroke)
                    requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).isEnabled = true
                } else {
                    requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).background = ContextCompat.getDrawable(requireContext(),R.drawable.round_dark_grey_without_stroke)
                    requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).isEnabled = false
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).setSafeOnClickListener {
            val text=requireView().findViewById<EditText>(R.id.etPinCode).text.toString()
            // A blank field sends nothing. Otherwise the trimmed text goes on, and
            // callCheckPinCodeAPI writes it back into the field.
            if (text=="") return@setSafeOnClickListener
            callCheckPinCodeAPI(requireView().findViewById<EditText>(R.id.etPinCode).text.trim().toString())
        }

        //Find pin code from the current location
        requireView().findViewById<ImageView>(R.id.ivCurrentLocation).setSafeOnClickListener { checkForLocationPermission() }
        requireView().findViewById<BoldTextView>(R.id.tvCurrentLocation).setSafeOnClickListener { checkForLocationPermission() }

    }

     /**
      * Also reached from the location lookup, and it is public, so code holding this sheet can
      * call it with an address's code. Setting the text fires the TextWatcher above, so a value
      * like "NA" leaves submit disabled.
      */
     fun callCheckPinCodeAPI(pincode:String){
        requireView().findViewById<EditText>(R.id.etPinCode).setText(pincode)
        // Moves the cursor to the end of the newly written text.
        requireView().findViewById<EditText>(R.id.etPinCode).setSelection(requireView().findViewById<EditText>(R.id.etPinCode).text.length)

        // The pin code is handed to whichever host activity this sheet is attached to, and the
        // sheet is dismissed first. If the host is none of these three, nothing is sent and the
        // sheet stays open.
        if(context is NewProductDetailActivity){
            dismiss()
            (context as NewProductDetailActivity).checkPinCode(requireView().findViewById<EditText>(R.id.etPinCode).text.trim().toString())
        }else if(context is NewCartActivity){
            dismiss()
            (context as NewCartActivity).updatePinCode(requireView().findViewById<EditText>(R.id.etPinCode).text.trim().toString())
        }else if (context is NewHomeActivity){
            dismiss()
            (context as NewHomeActivity).updateUserPinCode(requireView().findViewById<EditText>(R.id.etPinCode).text.trim().toString())
        }
    }

    //Get Address From the Saved Address
    private fun getAddresses(){

        // The placeholder stays in place if the list is empty or the call fails, because only the
        // success branch swaps in the real adapter.
        requireView().findViewById<RecyclerView>(R.id.rvAddresses).adapter = PlaceHolderAdapter(context,R.layout.placeho_address)

        // The network call runs on the io scheduler, and results come back on the main thread so
        // that views can be touched in onNext.
        CallApi.getInstance().addressList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<AddrsListResp>() {
            override fun onComplete() {}

            override fun onNext(response: AddrsListResp) {
                // A response can arrive after the sheet is gone; without this check, requireView
                // and requireContext would throw.
                if(context==null || !isAdded) return //Context NULL
                if (response.success == 1) { //Success response
                    if (response.data != null && response.data.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvAddresses).setLayAnimation()
                        requireView().findViewById<RecyclerView>(R.id.rvAddresses).adapter = PinCodeAvailAddressAdapter(requireContext(),getAddressList(response.data),this@CheckPinCodeAvailabilityBottomSheet)
                    }else showToast("No Address Found")
                } else showToast(HelperMethods.safeText(response.message,"Something went wrong"))
            }
            override fun onError(e: Throwable) { showToast(HelperMethods.safeText(e.message,"Something went wrong")) }
        })
    }

    private fun checkForLocationPermission() {
        requireView().findViewById<ProgressBar>(R.id.progress).show()
        requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).gone()
        // Either fine or coarse permission is enough to start. The progress bar and the hidden
        // submit button set above signal that a lookup is in progress.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //When Permission is given by User
            locationRequest = LocationRequest.create()
            // Balanced-power accuracy is used; only a postal code is needed from the fix.
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            // The settings check is asynchronous, and updates are requested straight after it
            // whatever its outcome.
            checkForLocationEnabled()
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Updates are removed on the first result, so each tap produces at most one
                    // lookup.
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback!!)
                    // Coordinates become strings by concatenation. For example, latitude 12.5 and
                    // longitude 77.25 become the query "12.5,77.25" in placeIdSearch. If
                    // lastLocation is null, each string is "null".
                    placeIdSearch(null, "" + locationResult.lastLocation?.latitude, "" + locationResult.lastLocation?.longitude)
                }
            }
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback!!, null)
        } else {
            //Request Location Permission
            requireView().findViewById<ProgressBar>(R.id.progress).gone()
            requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).show()
            // Only fine location is requested, with request code 161, and the UI has been reset so
            // the user can try again.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 161)
        }
    }

    /**
     * Checks whether the device's location settings meet locationRequest, which must already be
     * assigned.
     */
    private fun checkForLocationEnabled() {
        val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        // Success needs no action, because updates are already requested. Only a resolvable
        // RESOLUTION_REQUIRED failure shows the system dialog, with request code 11; other
        // failures are ignored.
        task.addOnSuccessListener { }.addOnFailureListener { e ->
            if (e is ApiException && e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    e.startResolutionForResult(requireActivity(), 11)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    //Get PinCode From Place Id or coordinates
    private fun placeIdSearch(id: Place?, lat: String?, lng: String?) {
        // The type is PLACEID only when lat is blank and a Place is given. The only call here
        // passes a null Place with coordinates, so that call always uses LOCATION.
        val type: String
        val query: String?
        if (HelperMethods.safeText(lat).isEmpty() && id != null) {
            query = id.id
            type = "PLACEID"
        } else {
            query = "$lat,$lng"
            type = "LOCATION"
        }
        // observeOn and subscribeOn both take effect regardless of their order: the request runs
        // on io and the callbacks run on main.
        CallApi.getInstance().getPlaceDetails(query, type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : DisposableObserver<PlaceDetailsResponse>() {
                override fun onComplete() {}
                override fun onNext(detailsResponse: PlaceDetailsResponse) {
                    if(context==null || !isAdded) return //Context NULL
                    // Any status other than exactly "OK" restores submit in place of the progress
                    // bar and stops.
                    if (detailsResponse.status != "OK") {
                        requireView().findViewById<ProgressBar>(R.id.progress).gone()
                        requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).show()
                        showToast("Something went wrong")
                        return
                    }
                    // Only the first result is read. An empty or null results list does nothing
                    // here.
                    if (detailsResponse.results != null && detailsResponse.results.isNotEmpty()) {
                        // "NA" is forwarded if no component has a postal_code type. It is written
                        // into the field, and its length of 2 leaves submit disabled.
                        var code = "NA"
                        val addressComponents = detailsResponse.results!![0].component1()
                        val addSize = addressComponents.size
                        // Every component and type is scanned, and a later postal_code overwrites
                        // an earlier one, so the last match wins.
                        for (i in 0 until addSize) {
                            for (j in addressComponents[i].types.indices) {
                                if (addressComponents[i].types[j] == "postal_code") code = addressComponents[i].long_name
                            }
                        }
                        callCheckPinCodeAPI(code)
                    }
                }

                // Restores the same UI state as the non-OK path, with the shared error string in
                // place of a literal message.
                override fun onError(e: Throwable) {
                    if(context==null || !isAdded) return //Context NULL
                    requireView().findViewById<ProgressBar>(R.id.progress).gone()
                    requireView().findViewById<BoldTextView>(R.id.tvSubmitPinCode).show()
                    showToast(getString(R.string.string_common_error_message))
                }
            })
    }

    /**
     * Maps each saved address to an Address in the same order; an empty input gives an empty list.
     * flatNo goes into address, and landmark, cityId and stateId get fixed values ("NA", "0", "0")
     * because AddressModel supplies none here.
     */
    private fun getAddressList(model: List<AddressModel>): ArrayList<Address> {
        val addresses = ArrayList<Address>()
        for (i in model.indices) {
            val value = model[i]
            val address = Address()
            address.addressType = value.addressType
            address.area = value.area
            address.addressId = value.addressId
            address.name = value.name
            address.number = value.number
            address.address = value.flatNo
            address.state = value.state
            address.pincode = value.pincode
            address.city = value.city
            address.landmark = "NA"
            address.cityId = "0"
            address.stateId = "0"
            addresses.add(address)
        }
        return addresses
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
