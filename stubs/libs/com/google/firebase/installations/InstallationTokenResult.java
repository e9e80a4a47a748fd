// Stand-in for com.google.firebase.installations.InstallationTokenResult (Firebase is left out of the
// build: it needs a Firebase project): the type of the token task. No token is ever issued here.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
