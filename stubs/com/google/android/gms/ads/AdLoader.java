// Stand-in for Google Mobile Ads (play-services-ads, not served here): native ad loading. A load
// succeeds on the main thread with a native ad whose texts say "Ad" and that has no images.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final Builder builder;

  AdLoader(Builder builder) {
    this.builder = builder;
  }

  /**
   * The request is ignored and onAdFailedToLoad is never called, unlike in the SDK.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      NativeAd ad = new NativeAd("Ad", "Ad: " + builder.adUnitId, "Open Ad");
      if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(ad);
      if (builder.adListener != null) builder.adListener.onAdLoaded();
    });
  }

  public static class Builder {
    final String adUnitId;
    NativeAd.OnNativeAdLoadedListener nativeListener;
    AdListener adListener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
