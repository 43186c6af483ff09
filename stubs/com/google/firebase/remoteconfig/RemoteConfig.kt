// Stand-in for Firebase Remote Config (firebase-config, not served here): its Kotlin entry point.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
