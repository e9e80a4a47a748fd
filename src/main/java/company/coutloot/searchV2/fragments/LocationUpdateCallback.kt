/*
 * Turns the first location fix delivered to the search results fragment into a nearby search,
 * working directly on the fragment's location client, callback and view model. Updates only stop
 * here if fragment.locationCallback holds this very callback, so the fragment must store it there
 * before requesting updates.
 */
package company.coutloot.searchV2.fragments

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(private val fragment: NewSearchResultFragment) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Updates stop after the first result, so this works as a one-shot fix. Progress is hidden
        // before the nearby search starts.
        fragment.fusedLocationProviderClient.removeLocationUpdates(fragment.locationCallback)
        fragment.viewModel.showProgressLiveData.postValue(false)
        // A null lastLocation becomes the text "null" for both coordinates.
        fragment.performNearBySearch("${locationResult.lastLocation?.latitude}", "${locationResult.lastLocation?.longitude}")
    }
}
