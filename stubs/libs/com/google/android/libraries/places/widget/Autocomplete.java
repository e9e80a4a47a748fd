// Stand-in for com.google.android.libraries.places.widget.Autocomplete of the Places SDK (the served 6.x
// needs a far newer Compose, Kotlin and AndroidX): reads the autocomplete screen's result from its Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    private static final String EXTRA_PLACE = "places/selected_place";
    private static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    /**
     * The intent of the SDK's search screen, which this build doesn't have: no activity answers it,
     * so the caller gets no place back.
     */
    public static final class IntentBuilder {
        private final Intent intent = new Intent("com.google.android.libraries.places.widget.AUTOCOMPLETE");

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            // The fields list is dropped here; the SDK's builder puts the requested fields into
            // the intent for its search screen.
            intent.putExtra("places/mode", mode.name());
        }

        public Intent build(Context context) {
            return intent;
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }
}
