/*
 * Stand-in for the ad SDK of the same package, which no registry reachable here serves. An ad
 * service is not rebuilt: with no ad network here nothing ever loads.
 */
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getType and getAmount.
 */
public interface RewardItem {
}
