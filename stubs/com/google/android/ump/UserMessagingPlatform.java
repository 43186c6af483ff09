// Stand-in for the User Messaging Platform (UMP consent SDK, not served here). There is no consent
// server to say where the user is, so an update finds consent NOT_REQUIRED and no form is shown;
// the status is kept in the app's preferences, as the SDK keeps it on the device.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return new StoredConsentInformation(context.getApplicationContext());
  }

  /** Shows the consent form only while consent is REQUIRED; the stand-in has no form to show. */
  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    // The listener gets null even when consent is REQUIRED; the SDK shows its form first.
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
  }
}
