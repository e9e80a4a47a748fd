// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Remote Config is not served,
// and Firebase needs a Firebase project).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /** The settings only matter to fetches from the server, which the stand-in has not; nothing is kept. */
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative values are kept here; Firebase's builder throws IllegalArgumentException
            // for them.
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
