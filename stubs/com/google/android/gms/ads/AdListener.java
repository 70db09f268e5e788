// Stand-in for the ad service's AdListener, the listener base the code extends.
package com.google.android.gms.ads;

public class AdListener {
    /** An ad has loaded. */
    public void onAdLoaded() {
    }
}
