// Stand-in for com.google.firebase.ktx.Firebase of firebase-common-ktx (Firebase is left out of the build:
// it needs a Firebase project): the object the Firebase Kotlin extensions hang on.
package com.google.firebase.ktx

object Firebase
