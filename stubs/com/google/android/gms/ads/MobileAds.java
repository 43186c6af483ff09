// Stand-in for Google Mobile Ads (play-services-ads, not served here): MobileAds as the app calls it.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  private MobileAds() {}

  /** The stand-in has no ad server to reach, so there is nothing to start. */
  public static void initialize(Context context) {}
}
