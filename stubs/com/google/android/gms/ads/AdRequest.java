// Stand-in for Google Mobile Ads (play-services-ads, not served here): AdRequest as the app builds it.
package com.google.android.gms.ads;

public class AdRequest {
  protected AdRequest(Builder builder) {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
