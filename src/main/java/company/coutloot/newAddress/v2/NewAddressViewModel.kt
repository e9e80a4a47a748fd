/*
 * Holds the state of an address screen: one editable address in formAddress, which a device
 * geocoder, a place-details lookup and a pincode lookup fill in, and which the create and update
 * calls then send to the server. Results reach the UI through LiveData fields and the progress and
 * error LiveData inherited from BaseViewModel, while navigation and outcomes go through two
 * SharedFlows. Network and geocoder work runs on Dispatchers.IO in viewModelScope. Create, update
 * and delete each reload the address list before emitting their completion event. isNewAddress
 * and, for updates, formAddressId must be set before validateAndSaveAddress is called.
 */
package company.coutloot.newAddress.v2

import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.Place
import company.coutloot.common.BaseViewModel
import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.get_user_mobile_number
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.HelperMethodsKotlin.add
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.address.newAddrs.GeoLocation
import company.coutloot.webapi.response.newCart.PinCodeDetailsResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class NewAddressViewModel : BaseViewModel() {
    /**
     * Only getPlaceDetails reads this flag, to drop overlapping calls. It is set before the
     * request starts and cleared on a response or an exception.
     */
    var isApiCallInProgress = false
        private set
    var isNewAddress = false
    /**
     * Keeps the latest pincode lookup so that a newer call can cancel it.
     */
    private var pinCodeDetailsJob: Job? = null
    var isPincodeFromUser = true
    /**
     * Sent only by updateAddress, as the id of the record to change.
     */
    var formAddressId = ""
    /**
     * Shared, mutable draft address. getPincodeFromGeocoder and getPinCodeDetails change it in
     * place, and getPlaceDetails swaps it for a copy on a PLACEID lookup.
     */
    var formAddress = AddressModel()

    val userAddressList = MutableLiveData<List<AddressModel>>()
    val newAddress = MutableLiveData<Event<AddressModel>>()
    val pinCodeDetailsResponse = MutableLiveData<Event<PinCodeDetailsResponse>>()
    private val _locationsList = MutableLiveData<Event<List<AddressModel>>>()
    val locationsList: LiveData<Event<List<AddressModel>>> = _locationsList


    /**
     * Created with no replay and no extra buffer. An emit with no collector returns at once and
     * the value is lost, and an emit with collectors suspends until each has received it.
     */
    private val _screenToShow = MutableSharedFlow<Screens>()
    val screenToShow = _screenToShow.asSharedFlow()

    private val _screenEvent = MutableSharedFlow<ScreenEvents>()
    val screenEvent = _screenEvent.asSharedFlow()


    /**
     * Asks the device geocoder for one result at formAddress's coordinates and replaces only the
     * pincode. It runs on IO because getFromLocation blocks. When there is no result, nothing is
     * posted.
     */
    fun getPincodeFromGeocoder(geocoder: Geocoder) {
        // A failed lookup or an unparsable coordinate string is logged here and posted once as a
        // generic error.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e("Unable to get location", throwable)
            oneTimeErrorLiveData.postValue(Event("Unable to get location"))
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val addressList = geocoder.getFromLocation(
                formAddress.geoLocation?.latitude?.toDouble() ?: 0.0,
                formAddress.geoLocation?.longitude?.toDouble() ?: 0.0,
                1
            )    // 1 is the max number of results to return
            if (!addressList.isNullOrEmpty()) {
                formAddress.pincode = addressList.first().postalCode
                newAddress.postValue(Event(formAddress))
            }
        }
    }

    fun getPlaceDetails(
        place: Place?,
        latitude: String,
        longitude: String,
        selectedPlaceId: String
    ) {
        showProgressLiveData.postValue(true)
        if (isApiCallInProgress) {
            return
        }
        isApiCallInProgress = true
        // Worked cases: selectedPlaceId "abc" gives id "abc" and PLACEID. An empty selectedPlaceId
        // with latitude "12.9" and longitude "77.5" gives "12.9,77.5" and LOCATION. An empty
        // selectedPlaceId, empty latitude and a place with id "X" give "X" and PLACEID.
        val placeId =
            selectedPlaceId.ifEmpty {
                if (latitude.isEmpty() && place?.id != null) place.id!!.toString() else "$latitude,$longitude"
            }
        val placeType =
            if (selectedPlaceId.isEmpty() && (latitude.isNotEmpty() || place == null)) {
                "LOCATION"
            } else {
                "PLACEID"
            }

        // Clears the in-progress flag and the progress indicator so a failed request does not
        // block later calls, then hands the error to the shared handler.
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            isApiCallInProgress = false
            showProgressLiveData.postValue(false)
            baseExceptionHandler.handleException(context, throwable)
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = ServiceProvider.coutLootApiV1.fetchPlaceDetails(
                placeId,
                placeType
            )
            showProgressLiveData.postValue(false)
            isApiCallInProgress = false
            val resp = response.body()
            if (response.isSuccessful && resp != null && !resp.results.isNullOrEmpty()) {
                // Turns each result into an AddressModel, or null when it has no postal_code.
                // filterNotNull below drops those results.
                val placeToAddressList = resp.results.map { result ->
                    var state = ""
                    var pinCode = ""
                    var city = ""
                    var area = ""
                    var streetLine1 = ""
                    // One component can list several types. It then feeds every matching branch
                    // below.
                    result.address_components.forEach { addressComponent ->
                        val types = addressComponent.types
                        types.forEach { type ->
                            when (type) {
                                "postal_code" -> {
                                    pinCode = addressComponent.long_name
                                }
                                "sublocality_level_1" -> {
                                    // The two sublocality levels call add in opposite receiver and
                                    // argument order. Level 1 calls add on the area built so far,
                                    // and level 2 calls add on the new name with the existing area
                                    // as the argument.
                                    area = area.add(addressComponent.long_name, ", ")
                                }
                                "sublocality_level_2" -> {
                                    area = addressComponent.long_name.add(area, ", ")
                                }
                                "route" -> {
                                    // Route and neighborhood names that contain "Unnamed Street"
                                    // are left out of the street line.
                                    if (!addressComponent.long_name.contains("Unnamed Street")) {
                                        streetLine1 = addressComponent.long_name.add(streetLine1, ", ")
                                    }
                                }
                                "neighborhood" -> {
                                    if (!addressComponent.long_name.contains("Unnamed Street")) {
                                        streetLine1 = streetLine1.add(addressComponent.long_name, ", ")
                                    }
                                }
                                "administrative_area_level_1" -> {
                                    state = addressComponent.long_name
                                }
                                "administrative_area_level_2" -> {
                                    // A district name fills city only while it is still empty, and
                                    // locality always overwrites it. So locality wins in either
                                    // order: locality "A" then level 2 "B" leaves "A", and "B"
                                    // then "A" also ends with "A".
                                    city = city.ifEmpty { addressComponent.long_name }
                                }
                                "locality" -> {
                                    city = addressComponent.long_name
                                }
                            }
                        }
                    }
                    if (pinCode.isNotEmpty()) {
                        // Every kept result gets the user's mobile number and the caller's
                        // latitude and longitude, not coordinates taken from the result.
                        val number = get_user_mobile_number()
                        val geoLocation =
                            GeoLocation(
                                latitude,
                                longitude
                            )
                        // copy keeps the draft's name, flat number, type and other fields not
                        // named here, so user input survives the lookup.
                        formAddress.copy(
                            city = city,
                            number = number,
                            pincode = pinCode,
                            state = state,
                            geoLocation = geoLocation,
                        )
                            .also { newAddress ->
                                if (placeType == "LOCATION") {
                                    newAddress.area =
                                        streetLine1.add(area, ", ")
                                }
                                if (placeType == "PLACEID") {
                                }
                            }
                    } else {
                        null
                    }
                }.filterNotNull()
                // A LOCATION lookup posts every candidate for the UI to choose from, even an empty
                // list. A PLACEID lookup adopts only the first candidate as the new draft and
                // posts nothing when none is left.
                if (placeType == "LOCATION") {
                    _locationsList.postValue(Event(placeToAddressList))
                } else {
                    placeToAddressList.firstOrNull()?.let {
                        formAddress = it
                        newAddress.postValue(Event(formAddress))
                    }
                }
            } else {
                // Reached on an HTTP failure, a missing body or an empty results list.
                errorLiveData.postValue("Something went wrong")
            }
        }
    }


    /**
     * Loads the saved addresses with a progress indicator around the request.
     */
    fun fetchAddressList() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            getAddressList()
            showProgressLiveData.postValue(false)
        }
    }

    /**
     * On success, posts the list to userAddressList and returns it. Otherwise it posts the server
     * message, or a fallback text, as a one-time error and returns null.
     */
    private suspend fun getAddressList() =
        ServiceProvider.coutLootApiV1.getAddressList().run {
            if (isSuccessful) {
                userAddressList.postValue(body()?.data)
                body()?.data
            } else {
                oneTimeErrorLiveData.postValue(Event(safeText(body()?.message, "Something went wrong")))
                null
            }
        }

    /**
     * Chooses between create and update on isNewAddress alone.
     */
    fun validateAndSaveAddress() {
        when {
            isNewAddress -> {
                saveNewAddress()
            }
            else -> {
                updateAddress()
            }
        }

    }


    /**
     * Sends every draft field to the create endpoint, with "0" for any missing coordinate.
     */
    private fun saveNewAddress() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val geoLocationLatitude = formAddress.geoLocation?.latitude ?: "0"
            val geoLocationLongitude = formAddress.geoLocation?.longitude ?: "0"
            val response = ServiceProvider.coutLootApiV1.addNewAddress(
                formAddress.name,
                formAddress.number,
                formAddress.alternateNumber,
                formAddress.flatNo,
                formAddress.area,
                formAddress.city,
                formAddress.state,
                formAddress.addressType,
                formAddress.pincode,
                formAddress.instructions,
                geoLocationLatitude,
                geoLocationLongitude
            )
            // Success needs both an HTTP success and success == 1 in the body. The list is
            // reloaded before AddressAdded is emitted. On failure, the body message is preferred
            // over the HTTP status message.
            if (response.isSuccessful && response.body()?.success == 1) {
                getAddressList()
                showProgressLiveData.postValue(false)
                _screenEvent.emit(ScreenEvents.AddressAdded)
            } else {
                showProgressLiveData.postValue(false)
                val error = response.body()?.message ?: response.message()
                oneTimeErrorLiveData.postValue(Event(error))
            }
        }
    }

    /**
     * Mirrors saveNewAddress but also sends formAddressId, and emits AddressUpdated on success.
     */
    private fun updateAddress() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val geoLocationLatitude = formAddress.geoLocation?.latitude ?: "0"
            val geoLocationLongitude = formAddress.geoLocation?.longitude ?: "0"
            val response = ServiceProvider.coutLootApiV1.updateAddress(
                formAddress.name,
                formAddress.number,
                formAddress.alternateNumber,
                formAddress.flatNo,
                formAddress.area,
                formAddress.city,
                formAddress.state,
                formAddress.addressType,
                formAddress.pincode,
                formAddress.instructions,
                geoLocationLatitude,
                geoLocationLongitude,
                formAddressId
            )
            if (response.isSuccessful && response.body()?.success == 1) {
                getAddressList()
                showProgressLiveData.postValue(false)
                _screenEvent.emit(ScreenEvents.AddressUpdated)
            } else {
                showProgressLiveData.postValue(false)
                val error = response.body()?.message ?: response.message()
                oneTimeErrorLiveData.postValue(Event(error))
            }
        }
    }


    /**
     * Deletes by the given address's id without touching the draft, then reloads the list and
     * emits AddressDeleted.
     */
    fun deleteAddress(address: AddressModel) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV1.deleteAddress(address.addressId)
            if (response.isSuccessful && response.body()?.success == 1) {
                getAddressList()
                showProgressLiveData.postValue(false)
                _screenEvent.emit(ScreenEvents.AddressDeleted)
            } else {
                showProgressLiveData.postValue(false)
                val error = response.body()?.message ?: response.message()
                oneTimeErrorLiveData.postValue(Event(error))
            }
        }
    }

    fun getPinCodeDetails(pinCode: String) {
        // Cancels any earlier lookup so that only the latest pincode's response updates the draft.
        pinCodeDetailsJob?.cancel()

        pinCodeDetailsJob = null

        pinCodeDetailsJob = viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val result = ServiceProvider.coutLootApiV1.getPinCodeDetails(pinCode)
            showProgressLiveData.postValue(false)
            if (result.body() != null && result.body()?.success == 1) {
                val data = result.body()?.data?.firstOrNull()
                // Area survives only when the city and the state both match the returned district
                // and state, ignoring case. City "Pune" and state "MH" against "pune" and "mh"
                // keep it. District "Mumbai" clears it. So does a null data, because no city
                // equals null.
                if (formAddress.city.lowercase() == data?.district?.lowercase()) {
                    if (formAddress.state.lowercase() != data?.stateName?.lowercase()) formAddress.area =
                        ""
                } else {
                    formAddress.area = ""
                }
                // Replaces city, state, pincode and number. It also resets geoLocation to "0","0",
                // which drops any coordinates from an earlier location lookup.
                formAddress.apply {
                    city = data?.district ?: ""
                    state = data?.stateName ?: ""
                    pincode = pinCode
                    number = get_user_mobile_number()
                    geoLocation = GeoLocation(
                        latitude = "0",
                        longitude = "0"
                    )
                }
                // A successful reply with no data still posts the response below, after the error.
                if (data == null) {
                    oneTimeErrorLiveData.postValue(Event("Unable to fetch details for Pincode"))
                }
                pinCodeDetailsResponse.postValue(Event(result.body()!!))
            } else {
                oneTimeErrorLiveData.postValue(
                    Event(
                        HelperMethods.safeText(
                            result.body()?.message,
                            "Something went wrong"
                        )
                    )
                )
            }
        }
    }

    /**
     * Launched on the main scope. Like screenEvent, it reaches only collectors that are active at
     * emit time.
     */
    fun gotoScreen(screen: Screens) {
        viewModelScope.launch {
            _screenToShow.emit(screen)
        }
    }

    fun performEvent(event: ScreenEvents) {
        viewModelScope.launch {
            _screenEvent.emit(event)
        }
    }

    /**
     * Navigation targets for screenToShow. FormScreen may carry no address, and both carry a
     * mustPop flag for the collector.
     */
    sealed class Screens() {
        data class ListScreen(val mustPop: Boolean = false) : Screens()
        data class FormScreen(val address: AddressModel?, val mustPop: Boolean = false) : Screens()
    }

    /**
     * The first three events carry an address and are only emitted through performEvent. The last
     * three are emitted by this class after a successful server call.
     */
    sealed class ScreenEvents() {
        data class SelectAddress(val address: AddressModel) : ScreenEvents()
        data class EditAddress(val address: AddressModel) : ScreenEvents()
        data class DeleteAddress(val address: AddressModel) : ScreenEvents()
        object AddressAdded : ScreenEvents()
        object AddressUpdated : ScreenEvents()
        object AddressDeleted : ScreenEvents()
    }
}
