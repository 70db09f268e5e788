// Stand-in for the ad service's request builder, under the shrunk name the code calls; the built
// request is the builder itself, and the blank ads of the AdView stand-in need nothing from it.
package com.google.android.gms.ads;

public class d_2 {
    /** Names a test device. */
    public d_2 b(String deviceId) {
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return this;
    }
}
