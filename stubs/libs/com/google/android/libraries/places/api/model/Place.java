// Stand-in for com.google.android.libraries.places.api.model.Place of the Places SDK (the served 6.x
// needs a far newer Compose, Kotlin and AndroidX): a place picked in the autocomplete screen. As in the
// SDK it is abstract and Parcelable; the autocomplete screen that would make one is not part of this build.
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place implements Parcelable {
    /** The details a search asks for. */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
