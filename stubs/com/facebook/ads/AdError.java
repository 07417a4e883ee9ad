// Stand-in for the Facebook Audience Network SDK (not served, and an ad service): why no ad came.
package com.facebook.ads;

public class AdError {
}
