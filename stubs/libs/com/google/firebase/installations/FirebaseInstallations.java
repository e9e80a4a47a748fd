// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase is left out of the build:
// it needs a Firebase project). Without a Firebase project there is no server to issue an installation
// auth token, so the token task fails, as the real one does when it can't reach Firebase.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No Firebase project in this build"));
    }
}
