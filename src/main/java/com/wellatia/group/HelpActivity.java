/*
 * Loads help entries from a remote API, lists them in a one-column grid and then runs a visible
 * countdown that opens UsercodeActivity. onCreate checks connectivity before calling GetFAQS,
 * which posts the app id through Retrofit and handles the answer asynchronously. A successful
 * answer sets the adapter and calls starttimerforusercode with code_timer. The countdown is kept
 * in countDownTimer so onDestroy can cancel it, and a banner ad is added to the R.id.adView
 * container.
 */
package com.wellatia.group;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.wellatia.group.adapter.HelpViewAdapter;
import com.wellatia.group.pojo.HelpContent;
import com.wellatia.group.pojo.HelpExample;
import com.wellatia.group.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends MainActivity {

    /**
     * Replaced wholesale by the API's list on success. The adapter is rebuilt around the new list
     * rather than notified of changes.
     */
    List<HelpContent> contentList = new ArrayList<>();
    /**
     * Holds the latest countdown so onDestroy can cancel it. It stays null until a successful
     * response starts one.
     */
    CountDownTimer countDownTimer;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView recyclerView;
    TextView time;
    HelpViewAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        time = findViewById(R.id.timer);
        recyclerView = findViewById(R.id.recycler_view);

        // A span count of 1 lays the items out as a single vertical column.
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // Connectivity is checked here and again inside GetFAQS. When offline, a dialog is shown
        // and no request or countdown happens.
        if (isInternetAvailable(HelpActivity.this)) {
            GetFAQS();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }

        mAdView = new AdView(HelpActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id4);

        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        mAdView.loadAd(new AdRequest.Builder().build());

        if (isInternetAvailable(HelpActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    // Shows a mm : ss countdown, then opens the user code screen.
    public void starttimerforusercode(int time) {

        // time is in seconds. For example, a code_timer of "30" gives 30000 ms with a tick every
        // 1000 ms.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                HelpActivity.this.time.setVisibility(View.VISIBLE);
                // For example, 125000 ms left gives 125 % 60 = 5 seconds and 2 minutes, shown as
                // "02 : 05". Minutes wrap at 60, so an hour or more shows only the remainder.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                HelpActivity.this.time.setText(String.format("%02d", minutes) + " : " + String.format("%02d", seconds));

            }

            public void onFinish() {
                HelpActivity.this.time.setVisibility(View.GONE);
                // Passes the inherited user_code under the extra "code". Finishing removes this
                // screen from the back stack, so Back from the user code screen does not return
                // here.
                Intent startuserdetail = new Intent(HelpActivity.this, UsercodeActivity.class).putExtra("code", user_code);
                startActivity(startuserdetail);
                finish();
            }
        }.start();
    }

    private Map<String, String> passParameterhelp() {
        Map<String, String> params = new HashMap<>();
        // The request carries only this fixed app id, and the map is also written to the error
        // log.
        params.put("app_id", "8");
        Log.e("Map", params.toString());
        return params;
    }

    private void GetFAQS() {
        if (isInternetAvailable(HelpActivity.this)) {
            // enqueue runs the call off the main thread, and Retrofit on Android delivers
            // onResponse or onFailure on the main thread. That is why the callbacks can set the
            // adapter and show dialogs directly.
            ApiHandler.getApiService("http://groupapp.example/general_app/api/").RegistrationHelp(passParameterhelp()).enqueue(new Callback<HelpExample>() {
                @Override
                public void onResponse(Call<HelpExample> call, Response<HelpExample> response) {
                    Log.e("Response :", "" + response.message());
                    // An answer that arrives after Back shows nothing and starts no countdown.
                    if (isFinishing()) {
                        return;
                    }
                    // The list is shown and the countdown started only for HTTP 200 with status
                    // "true". Other responses show a generic dialog. A transport failure goes to
                    // onFailure, which shows the same dialog and starts no countdown.
                    if (response.code() == 200) {
                        if (response.body().getStatus().toString().equals("true")) {

                            contentList = response.body().getHelpContentList();
                            recyclerViewAdapter = new HelpViewAdapter(contentList);
                            recyclerView.setAdapter(recyclerViewAdapter);
                            // code_timer is parsed as whole seconds for the countdown.
                            starttimerforusercode(Integer.valueOf(code_timer));

                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<HelpExample> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }


    /**
     * Static, so calls in this class use this check. It returns true only when there is an active
     * network that reports itself both available and connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.getActiveNetworkInfo().isConnected();

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so a new MainActivity is started and this screen is finished. The
        // onDestroy that follows cancels any running countdown.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening UsercodeActivity after this screen is
        // gone, for example after Back.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
