// Stand-in for Firebase Remote Config (firebase-config, not served here): handle of an update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
  void remove();
}
