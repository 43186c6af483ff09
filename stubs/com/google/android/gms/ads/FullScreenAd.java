// Stand-in for Google Mobile Ads (play-services-ads, not served here): what the interstitial and
// app-open stand-ins share. A load succeeds on the main thread with an ad that has no content;
// show() reports the ad shown (and its impression), then dismissed, as if the user closed it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
  private FullScreenContentCallback callback;
  private boolean shown;

  /** Delivers a loaded ad to the callback on the main thread, as the SDK does. */
  protected static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    FullScreenContentCallback cb = callback;
    // With no callback set, show() does nothing and the ad stays unshown; the SDK shows the ad
    // with or without a callback.
    if (cb == null) return;
    if (shown) {
      // An ad object shows once.
      cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
      return;
    }
    shown = true;
    cb.onAdShowedFullScreenContent();
    cb.onAdImpression();
    new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
  }
}
