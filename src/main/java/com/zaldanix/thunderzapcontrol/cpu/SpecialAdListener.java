/*
 * Shows the banner only after an ad loads: onAdLoaded lets the base AdListener run, then sets the
 * AdView passed at construction to VISIBLE, so a failed load leaves its visibility unchanged.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

class SpecialAdListener extends AdListener {
    final  SpecialFragment fragment;
    final AdView adView;

    SpecialAdListener(SpecialFragment fragment, AdView adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
