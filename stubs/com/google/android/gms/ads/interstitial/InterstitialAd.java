// Stand-in for Google Mobile Ads (play-services-ads, not served here): interstitial ads (see FullScreenAd).
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    // Never fails here; the SDK's load can fail.
    deliver(callback, new InterstitialAd());
  }
}
