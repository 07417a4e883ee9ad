// Stand-in for the Facebook Audience Network SDK (not served, and an ad service): an ad that
// reports to a listener.
package com.facebook.ads;

public interface Ad {
}
