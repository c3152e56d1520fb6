/*
 * Stand-in for the ad SDK of the same package, which no registry reachable here serves. An ad
 * service is not rebuilt: with no ad network here nothing ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        // Always false; the SDK gives true after a load.
        return false;
    }

    public void show() {
    }
}
