package com.zaldanix.thunderzapcontrol.cpu;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the CPU tab's ad view once its ad has loaded.
 */
class CpuAdListener extends AdListener {
    final CpuFragment fragment;
    final AdView adView;

    CpuAdListener(CpuFragment fragment, AdView adView) {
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
