// Stand-in for Google Mobile Ads (play-services-ads, not served here): a native ad's assets. The
// stand-in's ads have texts only (each says "Ad"), no icon and no media.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
  private final String headline;
  private final String body;
  private final String callToAction;
  private boolean destroyed;

  /**
   * Public here; the SDK's NativeAd is abstract and comes only through AdLoader.
   */
  public NativeAd(String headline, String body, String callToAction) {
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
  }

  public String getHeadline() {
    return destroyed ? null : headline;
  }

  public String getBody() {
    return destroyed ? null : body;
  }

  public String getCallToAction() {
    return destroyed ? null : callToAction;
  }

  public Image getIcon() {
    return null;
  }

  public void destroy() {
    destroyed = true;
  }

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
