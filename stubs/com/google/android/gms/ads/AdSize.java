// Stand-in for Google Mobile Ads (play-services-ads, not served here): banner sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }

  /** Full width; the height of the standard banner that fits it (50, 60 or 90 dp). */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    // Ignores context; the SDK derives the height from the screen.
    int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
    return new AdSize(width, height);
  }
}
