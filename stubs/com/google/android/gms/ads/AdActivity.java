// Stand-in for Google Mobile Ads (play-services-ads, not served here): the SDK's ad screen, a type the app checks for.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {}
