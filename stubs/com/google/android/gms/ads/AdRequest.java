// Stand-in for the ad service's AdRequest and its Builder; the blank ads of the AdView stand-in need
// nothing from the request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Names a test device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
