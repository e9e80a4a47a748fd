// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is left out of the build: it
// needs a Firebase project). Crash reporting: nothing is reported; the user id is only logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        Log.d("FirebaseCrashlytics", "user id " + id);
    }
}
