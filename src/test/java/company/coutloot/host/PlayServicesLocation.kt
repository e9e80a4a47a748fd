/*
 * Robolectric shadows that answer Google Play services location calls from the test application's
 * own LocationManager, so location fixes and provider switches set on that manager reach the app
 * through the Play services API. The fused client reads the newest stored fix or forwards live GPS
 * fixes, and the settings client succeeds or fails from the enabled state of the GPS and network
 * providers. Every call reaches the manager through a top-level property that looks it up from the
 * current application, so no manager instance is held between tests. The fused client keeps a map
 * from each callback to the listener made for it, because only that same listener can later be
 * removed from the manager.
 */
package company.coutloot.host

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * The phone's Google Play services location service, which Robolectric's phone does not have (the
 * library's clients bind to it and fail): the fused location provider answers with the phone's own
 * location, the newest fix its LocationManager holds (Phone.locate), and the settings check
 * answers as the phone's location setting stands. Registered in robolectric.properties.
 */

private val locationManager: LocationManager
    get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

/**
 * Stands in for FusedLocationProviderClient, and each call returns an already completed Task, so
 * the app's success listeners run without waiting on a service.
 */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {

    // Maps each app callback to the LocationListener that wraps it, because
    // LocationManager.removeUpdates needs the exact listener instance that was registered.
    private val listeners = HashMap<LocationCallback, LocationListener>()

    // Takes the last known fix from every enabled provider and keeps the one with the largest
    // elapsedRealtimeNanos, so a network fix at 8 s wins over a GPS fix at 5 s; the result is null
    // when no enabled provider has a fix.
    @Implementation
    fun getLastLocation(): Task<Location?> = Tasks.forResult(
        locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos })

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        // Each fix reaches the callback as a LocationResult holding just that one location.
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        // Only the GPS provider is subscribed, with zero minimum time and distance, so every fix
        // is delivered and the request's own settings are not used; without a looper the calling
        // thread's looper is used.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper ?: Looper.myLooper())
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        // An unknown or already removed callback leaves the manager untouched and still succeeds.
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

@Implements(SettingsClient::class)
class ShadowSettingsClient {

    @Implementation
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Fails when location is off as a whole or when both GPS and network are off, whatever the
        // request asks for.
        if (!locationManager.isLocationEnabled || !(gps || network)) {
            return Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
        }
        // GPS and network are reported usable as their providers stand and both as present, while
        // BLE is reported neither usable nor present.
        val states = LocationSettingsStates(gps, network, false, true, true, false)
        return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, states)))
    }
}
