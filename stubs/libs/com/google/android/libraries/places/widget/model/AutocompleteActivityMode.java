// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the Places
// SDK (the served 6.x needs a far newer Compose, Kotlin and AndroidX): how the search screen shows.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { OVERLAY, FULLSCREEN }
