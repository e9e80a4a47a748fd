// Stand-in for com.google.android.gms.maps.model.LatLng of Play services Maps (not served), the type of
// Place.getLatLng(): a latitude and longitude in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept unchecked; the Maps LatLng clamps latitude to ±90 and wraps longitude into [-180,
        // 180).
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
