/*
 * Shows a two-column grid of other apps fetched from a remote API, with a banner and an
 * interstitial ad around it. onCreate builds the grid, puts a banner into the adView container and
 * prepares the interstitial, then calls Registration. Registration posts the app_id map built by
 * passParameter. A 200 reply replaces contentList and installs a new MoreAppRecyclerViewAdapter
 * with this activity as its click listener, so a tapped icon comes back to ImageViewListClicked,
 * which opens the app's link. The ad fields mAdView, linearLayout and mInterstitialAd are shared
 * with MainActivity rather than declared here.
 */
package com.wellatia.group;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.wellatia.group.adapter.ImageViewClickListener;
import com.wellatia.group.adapter.MoreAppRecyclerViewAdapter;
import com.wellatia.group.pojo.App;
import com.wellatia.group.pojo.ExampleApp;
import com.wellatia.group.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreAppActivity extends MainActivity implements ImageViewClickListener {
    /**
     * Starts empty so the size check in Registration works before the first reply; each reply
     * points this field at a new list instead of filling the old one.
     */
    List<App> contentList = new ArrayList<>();
    RecyclerView recyclerView;
    MoreAppRecyclerViewAdapter recyclerViewAdapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);

        recyclerView = findViewById(R.id.recycler_view);
        // A span count of 2 lays the apps out in two columns.
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(MainActivity.banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The banner request above is sent either way; connectivity only decides whether its
        // container is shown or collapsed.
        if (MoreAppActivity.isInternetAvailable(getApplicationContext())) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(MainActivity.fullscreen_id2);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Closing the ad and failing to load it both restart the timer with
        // MainActivity.click_time, so the timer runs whether or not an ad was seen.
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
        Registration();
    }

    /**
     * The request body holds only the fixed app_id entry and is logged at error level before it is
     * returned.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "8");
        Log.e("Map", map.toString());
        return map;
    }

    /**
     * When offline, no request is made and only a dialog appears; otherwise the call is enqueued
     * and its callbacks run later on the main thread.
     */
    private void Registration() {
        if (MainActivity.isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("https://moreapps.example/general_app/api/").RegistrationMoreApp(passParameter()).enqueue(new Callback<ExampleApp>() {
                @Override
                public void onResponse(Call<ExampleApp> call, Response<ExampleApp> response) {
                    Log.e("Response :", response.message() + "");
                    // Only a 200 reply changes the grid; any other status leaves it unchanged and
                    // shows no message.
                    if (response.code() == 200) {
                        // Clearing empties the list object the previous adapter still refers to,
                        // before the field is pointed at the new list.
                        if (contentList.size() > 0) {
                            contentList.clear();
                        }
                        contentList = response.body().getApps();

                        // A fresh adapter is built for every reply; this activity is passed twice,
                        // once as the Glide context and once as the click listener.
                        recyclerViewAdapter = new MoreAppRecyclerViewAdapter(contentList, MoreAppActivity.this, MoreAppActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);
                    }
                }

                @Override
                public void onFailure(Call<ExampleApp> call, Throwable t) {
                    // A dialog cannot be shown on an activity that is already finishing, so a late
                    // failure is then silently dropped.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MoreAppActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * ACTION_VIEW lets whichever installed app handles this URI open the link. When none can, a
     * dialog says so.
     */
    @Override
    public void ImageViewListClicked(String link) {
        try {
            Uri uri = Uri.parse(link);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("No app can open this link");
            builder.show();
        }

    }

    /**
     * Back always opens MainActivity with a plain intent and finishes this screen, instead of
     * returning to whatever sits below it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }


}
