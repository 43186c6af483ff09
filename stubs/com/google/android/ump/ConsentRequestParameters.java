// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): update request options.
package com.google.android.ump;

public class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static class Builder {
    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
