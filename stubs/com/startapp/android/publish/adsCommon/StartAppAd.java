// Stand-in for the StartApp SDK (not served, and an ad service): with no ad server there is no
// interstitial to show, so showAd only logs that one was asked for.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: no ad server");
    }
}
