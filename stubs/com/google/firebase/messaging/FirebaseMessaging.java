// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served here): topic subscriptions.
// No push server is reachable, so a subscription has nowhere to go; it completes successfully.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<Void> subscribeToTopic(String topic) {
    // Any topic name passes; the SDK rejects invalid names.
    return Tasks.forResult(null);
  }
}
