// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): the consent form's callback.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
