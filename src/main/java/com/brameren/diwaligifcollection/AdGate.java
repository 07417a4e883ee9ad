package com.brameren.diwaligifcollection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides whether the screens set up their ad banners. No ad can load without a network, so ads
 * are shown only while the device has a connected one.
 */
public final class AdGate {
    public static boolean shouldShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
