/*
 * Stand-in for the ad SDK of the same package, which no registry reachable here serves. An ad
 * service is not rebuilt: with no ad network here nothing ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New each call; the SDK returns a singleton.
        return new RewardedVideoAd();
    }
}
