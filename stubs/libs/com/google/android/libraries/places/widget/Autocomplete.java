// Stand-in for com.google.android.libraries.places.widget.Autocomplete of the Places SDK (the served 6.x
// needs a far newer Compose, Kotlin and AndroidX): reads the autocomplete screen's result from its Intent.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    private static final String EXTRA_PLACE = "places/selected_place";
    private static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
