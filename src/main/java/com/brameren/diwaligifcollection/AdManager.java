package com.brameren.diwaligifcollection;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The grid's interstitial: init starts loading a Facebook one, and showAd shows it when loaded,
 * else a StartApp one, as the home screen does.
 */
public final class AdManager {
    private static Activity activity;
    private static InterstitialAd interstitialAd;

    public static void init(Activity activity) {
        AdManager.activity = activity;
        // Frees the previous grid's ad before replacing it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activity, AppConfig.interstitialPlacementId);
        interstitialAd.loadAd();
    }

    public static void showAd() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            StartAppAd.showAd(activity);
        } else {
            interstitialAd.show();
        }
    }
}
