// Stand-in for the Facebook Audience Network SDK (not served, and an ad service): a banner's
// listener, empty until overridden.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError error) {
    }
}
