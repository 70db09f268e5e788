/*
 * Ad listener for NetworkFragment that makes the given AdView visible when onAdLoaded fires, so
 * the banner shows only once an ad has arrived.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdVisibilityListener extends AdListener {

    final NetworkFragment owner;
    final AdView adView;

    AdVisibilityListener(NetworkFragment parent, AdView view) {
        super();
        owner = parent;
        adView = view;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
