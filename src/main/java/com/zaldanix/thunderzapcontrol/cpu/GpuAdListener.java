/*
 * Ad listener that switches the given AdView to visible once an ad has loaded. The view's
 * visibility is not changed anywhere else in this class.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class GpuAdListener extends AdListener {
    final GpuFragment fragment;
    final AdView adView;

    GpuAdListener(GpuFragment fragment, AdView adView) {
        super();
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
