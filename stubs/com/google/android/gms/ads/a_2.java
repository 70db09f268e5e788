// Stand-in for the ad service's listener base, under the shrunk name the code calls.
package com.google.android.gms.ads;

public class a_2 {
    /** An ad has loaded. */
    public void a() {
    }
}
