/*
 * Shows one group's details passed in the launching Intent and opens its link in another app when
 * the add button or the image is tapped. onCreate reads the extras into title, description and
 * link and fills the two text views. It then adds a banner ad to the R.id.adView container and
 * loads an interstitial whose listener calls the inherited starttimer. Both click listeners read
 * the link field, so they use whatever the extras held when the screen was created.
 */
package com.wellatia.group;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AddGroup extends MainActivity {

    /**
     * These defaults stay only when the activity starts with no extras at all. When extras exist
     * but a key is missing, getString sets that field to null.
     */
    String title = "";
    String description = "";
    String link = "";
    Button btnadd;
    TextView dis, url;
    ImageView imgadd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_group_activity);

        dis = findViewById(R.id.dis);
        url = findViewById(R.id.url);
        btnadd = findViewById(R.id.btnadd);
        imgadd = findViewById(R.id.imgadd);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("imgurl");
            description = bundle.getString("dis");
            link = bundle.getString("link");
            // The url view shows the title, which arrives as the "imgurl" extra, not the link that
            // the buttons open.
            url.setText(title);
            dis.setText(description);
        }

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = new AdView(AddGroup.this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);


        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        mAdView.loadAd(new AdRequest.Builder().build());

        // Here the whole container is hidden when offline, although the banner request has already
        // been made above.
        if (isInternetAvailable(getApplicationContext())) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(AddGroup.this);
        mInterstitialAd.setAdUnitId(fullscreen_id2);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            // This listener requests no new interstitial after close, so only the one loaded in
            // onCreate is used on this screen.
            public void onAdClosed() {
                starttimer(Integer.valueOf(click_time));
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

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose an app for the link, for example a browser
                // for an http URL. The image listener below does the same.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(i);
            }
        });


        imgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so a new MainActivity is started and this screen is finished
        // instead of simply returning.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
