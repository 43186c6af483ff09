// Stand-in for Firebase Remote Config (firebase-config, not served here): real-time update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
  void onUpdate(ConfigUpdate configUpdate);

  void onError(FirebaseRemoteConfigException error);
}
