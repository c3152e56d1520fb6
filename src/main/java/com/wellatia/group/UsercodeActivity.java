/*
 * Shows a code passed in through the "code" intent extra and lets the user copy it to the
 * clipboard or share it as plain text. Banner and interstitial ads are set up the same way as on
 * the other screens. Unlike those screens, connectivity here toggles the banner view itself rather
 * than its container. It uses this class's own isInternetAvailable check.
 */
package com.wellatia.group;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class UsercodeActivity extends MainActivity {
    TextView textView;
    String code = "";
    Button copy;
    Button share;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercode);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // getStringExtra returns null when the extra is absent, and the copy and share actions
        // then work with that null value.
        code = getIntent().getStringExtra("code");
        textView = findViewById(R.id.usercode);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);
        textView.setText(code);

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(MainActivity.banner_id3);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The unqualified call resolves to this class's static isInternetAvailable, which hides
        // MainActivity's method of the same signature.
        if (isInternetAvailable(this)) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MainActivity.fullscreen_id4);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Both closing and a load failure restart the timer with MainActivity.click_time, so the
        // timer runs either way.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                starttimer(Integer.valueOf(MainActivity.click_time));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                starttimer(Integer.valueOf(MainActivity.click_time));
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });

        // The click reads the code field when it happens, so it copies whatever value onCreate
        // stored.
        copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clip",code);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(),"Text Copied to Clipboard",Toast.LENGTH_SHORT).show();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // createChooser shows the app picker on every share instead of reusing a
                // remembered default app.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, code);
                startActivity(Intent.createChooser(share, "Share using"));
            }
        });
    }

    /**
     * Back always opens MainActivity and finishes this screen rather than returning to the
     * previous entry.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Returns true only when an active network exists and is both available and connected; with no
     * active network the first check fails and the result is false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }


}
