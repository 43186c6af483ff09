// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): the consent status,
// kept in the app's preferences. An update asks no server and finds consent NOT_REQUIRED.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

final class StoredConsentInformation implements ConsentInformation {
  private final SharedPreferences prefs;

  StoredConsentInformation(Context context) {
    prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
  }

  @Override
  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    if (getConsentStatus() == ConsentStatus.UNKNOWN) {
      prefs.edit().putInt("status", ConsentStatus.NOT_REQUIRED).apply();
    }
    // Success is always posted and onFailure is never called, unlike the SDK, which reports failed
    // updates there.
    new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
  }

  @Override
  public int getConsentStatus() {
    return prefs.getInt("status", ConsentStatus.UNKNOWN);
  }

  @Override
  public boolean canRequestAds() {
    int status = getConsentStatus();
    return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
  }
}
