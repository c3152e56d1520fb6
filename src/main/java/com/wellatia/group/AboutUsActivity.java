/*
 * Shows the about-us layout with a banner ad and keeps an interstitial ad loaded. It uses the ad
 * ids, click_time, mAdView, linearLayout and mInterstitialAd inherited from MainActivity. onCreate
 * builds the banner in code, puts it in the R.id.adView container and requests it, then sets up
 * the interstitial and its listener.
 */
package com.wellatia.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AboutUsActivity extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aboutus);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);

        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On close or a failed load, the listener calls the inherited starttimer with click_time
        // parsed as an integer.
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
                starttimer(Integer.valueOf(click_time));
                // Requesting a fresh interstitial after each close keeps one loaded for the next
                // time it is shown.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }


            public void onAdFailedToLoad(int i) {

                starttimer(Integer.valueOf(click_time));
            }

            public void onAdLeftApplication() {
            }

            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }
        });

        // The banner is requested whatever the connection. When offline only the banner view is
        // hidden, and its container stays in the layout.
        if (isInternetAvailable(AboutUsActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }
    /**
     * Does not call super, so this screen is replaced by a new MainActivity instead of just being
     * popped from the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
