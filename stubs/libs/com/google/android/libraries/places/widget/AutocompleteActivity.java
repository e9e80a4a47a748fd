// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity of the Places SDK (the
// served 6.x needs a far newer Compose, Kotlin and AndroidX): only its result code for a failed search.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public final class AutocompleteActivity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
