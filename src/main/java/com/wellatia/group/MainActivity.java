/*
 * Runs the app's main screen. On create it fetches a content list from the backend into a
 * one-column RecyclerView. On each resume it fetches ad unit ids and timer settings, checks
 * permissions and, once they are held, requests a user code. Static fields tie the pieces
 * together: count tallies clicks on the five menu buttons and the list rows, and every
 * click_count-th click offers the interstitial ad. A CountDownTimer of click_time seconds also
 * offers it when it runs out, and closing or failing to load the interstitial zeroes count and
 * restarts that timer.
 */
package com.wellatia.group;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sa90.materialarcmenu.ArcMenu;
import com.wellatia.group.adapter.RecyclerViewAdapter;
import com.wellatia.group.adapter.RecyclerViewClickListener;
import com.wellatia.group.pojo.Admob;
import com.wellatia.group.pojo.Content;
import com.wellatia.group.pojo.Example;
import com.wellatia.group.pojo.ExampleAdmob;
import com.wellatia.group.pojo.ExampleUsercode;
import com.wellatia.group.utils.ApiHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener, View.OnClickListener, RecyclerViewClickListener {

    /**
     * These are static, so ad objects and fetched settings outlive this activity instance and are
     * seen by any later instance in the same process.
     */
    public static AdView mAdView;
    public static InterstitialAd mInterstitialAd;
    public static RewardedVideoAd mRewardedVideoAd;
    /**
     * Push token from FirebaseInstanceId, read in onCreate and again in onResume, and sent as
     * device_id with the user-code request.
     */
    public static String token = "";
    /**
     * Set from the telephony device id once all requested permissions are held, and sent as
     * imei_no; empty until then.
     */
    public static String imei_id = "";
    /**
     * Clicks since the last interstitial offer. onClick and recyclerViewListClicked increment it.
     * It returns to 0 when it reaches click_count, and also when the interstitial closes or fails
     * to load.
     */
    public static int count;
    /**
     * Each starttimer call cancels the timer held here and starts a new one; onPause cancels it.
     */
    public static CountDownTimer countDownTimer;
    //all Banner Ads
    public static String banner_id1 = "YOUR_BANNER_AD_UNIT_ID_1";
    public static String banner_id2 = "YOUR_BANNER_AD_UNIT_ID_2";
    public static String banner_id3 = "YOUR_BANNER_AD_UNIT_ID_3";
    public static String banner_id4 = "YOUR_BANNER_AD_UNIT_ID_4";

    //all Full Screen Ads
    public static String fullscreen_id1 = "YOUR_FULLSCREEN_AD_UNIT_ID_1";
    public static String fullscreen_id2 = "YOUR_FULLSCREEN_AD_UNIT_ID_2";
    public static String fullscreen_id3 = "YOUR_FULLSCREEN_AD_UNIT_ID_3";
    public static String fullscreen_id4 = "YOUR_FULLSCREEN_AD_UNIT_ID_3";

    //Video Ads
    public static String video_id1 = "YOUR_VIDEO_AD_UNIT_ID_1";

    //TimerValues
    public static String code_timer = "120"; //second
    /**
     * Clicks between interstitial offers. It is kept as text and parsed with Integer.valueOf at
     * each use, so the server must send a decimal integer.
     */
    public static String click_count = "4";
    /**
     * Length in seconds of the countdown that offers the interstitial; starttimer receives it
     * parsed, so "50" gives a 50000 ms timer.
     */
    public static String click_time = "50"; //second


    /**
     * Filled from a successful user-code response; stays empty until one arrives.
     */
    public static String user_code = "";


    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    ArcMenu arcMenu;
    FloatingActionButton more, rate, help, share, about;
    TelephonyManager telephonyManager;
    public LinearLayout linearLayout;
    /**
     * An instance field, so a newly created MainActivity can ask once more.
     */
    boolean permissionsRequested;


    /**
     * Both lists are replaced wholesale by the server responses rather than filled in place.
     */
    List<Admob> admobList = new ArrayList<>();
    List<Content> contentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fetched here because onResume, which runs after onCreate, reads the device id through
        // it.
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        init();
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        token = FirebaseInstanceId.getInstance().getToken();
        // The interstitial takes fullscreen_id1 as it stands at creation; ids fetched afterwards
        // by GetAdIdsAndTimer do not change this ad object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load still restarts the countdown and zeroes count, but this listener
                // requests no new ad on failure, so isLoaded stays false for now.
                starttimer(Integer.valueOf(click_time));
                count = 0;
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                starttimer(Integer.valueOf(click_time));
                count = 0;
                // An interstitial can be shown only once, so a new one is requested as soon as
                // this one closes.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
        // Rewarded video events come back to this activity's RewardedVideoAdListener methods; only
        // onRewardedVideoAdClosed acts on them, by loading the next video.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    /**
     * Called from onCreate and after each closed video, so a later click can find a loaded video.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(video_id1,
                new AdRequest.Builder().build());
    }

    /**
     * Binds the list and the five menu buttons to this activity's handlers, then starts the
     * content request; onCreate calls it once.
     */
    public void init() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the rows out as a single column.
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        arcMenu = findViewById(R.id.arcMenu);
        more = arcMenu.findViewById(R.id.more);
        rate = arcMenu.findViewById(R.id.rate);
        help = arcMenu.findViewById(R.id.help);
        share = arcMenu.findViewById(R.id.share);
        about = arcMenu.findViewById(R.id.about);
        more.setOnClickListener(this);
        rate.setOnClickListener(this);
        help.setOnClickListener(this);
        share.setOnClickListener(this);
        about.setOnClickListener(this);

        Registration();
    }


    /**
     * Builds a plain-text share message holding the store link for this package.
     * FLAG_ACTIVITY_NEW_TASK is set because callers may pass the application context, and starting
     * an activity from a non-activity context needs that flag.
     */
    public static void shareApp(Context context) {

        String packageName = context.getPackageName();

        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "Check this Join WTSP GRP at: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");

        context.startActivity(shareIntent);
    }


    /**
     * Body of the content-list request; it holds only app_id.
     */
    private Map<String, String> passParametercontent() {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "8");
        Log.e("Map", map.toString());
        return map;
    }

    /**
     * Fetches the list content. Only HTTP 200 is handled; other codes leave the list unchanged and
     * show nothing, and a network failure shows "Something went wrong".
     */
    private void Registration() {

        if (isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("https://backend.example/general_app/api/").Registration(passParametercontent()).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {

                    Log.e("Response :", "" + response.message());

                    if (response.code() == 200) {


                        if (contentList.size() > 0) {
                            contentList.clear();
                        }

                        // The response's list replaces contentList. Reversing it in place shows
                        // the server's last item first, so items A, B, C display as C, B, A.
                        contentList = response.body().getContent();

                        Collections.reverse(contentList);
                        recyclerViewAdapter = new RecyclerViewAdapter(contentList, MainActivity.this, MainActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);
                        // Replaces the countdown that onResume started.
                        starttimer(Integer.valueOf(click_time));

                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    // A dialog needs a live window, so nothing is shown once the activity is
                    // finishing.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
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
     * Body of the ad-settings request; it carries the same single app_id entry as the content
     * request.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "8");
        Log.e("Map", map.toString());
        return map;
    }


    /**
     * Runs at each onResume. On HTTP 200 with status true and message success, it replaces the
     * timer settings and the ad ids. Any other 200 body shows an error dialog, while other codes
     * and network failures change nothing.
     */
    private void GetAdIdsAndTimer() {

        if (isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("https://backend.example/general_app/api/").RegistrationAdmob(passParameter()).enqueue(new Callback<ExampleAdmob>() {
                @Override
                public void onResponse(Call<ExampleAdmob> call, Response<ExampleAdmob> response) {

                    Log.e("Response :", "" + response.message());

                    if (response.code() == 200) {

                        // Both fields must match exactly; a body with status true but a different
                        // message falls to the error dialog below.
                        if ((response.body().getStatus().toString().equals("true")) && response.body().getMessage().equals("success")) {

                            if (admobList.size() > 0) {
                                admobList.clear();
                            }

                            //code_timer
                            code_timer = response.body().getContentAdmob().getCodeTimer();
                            // The new click_count and click_time take effect at their next parse.
                            // The countdown started in the same onResume has already read the old
                            // click_time, because Retrofit delivers this callback on the main
                            // thread after onResume returns.
                            click_count = response.body().getContentAdmob().getClickCount();
                            click_time = response.body().getContentAdmob().getClickTime();

                            Log.d("code_timer", response.body().getContentAdmob().getCodeTimer());
                            Log.d("click_count", response.body().getContentAdmob().getClickCount());
                            Log.d("click_time", response.body().getContentAdmob().getClickTime());


                            admobList = response.body().getContentAdmob().getAdmob();


                            // Each entry is tested against all nine type and key pairs, e.g. type
                            // banner with key Banner 3 sets banner_id3. A later entry with the
                            // same pair overwrites an earlier one, and entries that match no pair
                            // are ignored.
                            for (int i = 0; i < admobList.size(); i++) {

                                if ((admobList.get(i).getAdType().equals("banner")) && (admobList.get(i).getAdKey().equals("Banner 1"))) {
                                    banner_id1 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("banner")) && (admobList.get(i).getAdKey().equals("Banner 2"))) {
                                    banner_id2 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("banner")) && (admobList.get(i).getAdKey().equals("Banner 3"))) {
                                    banner_id3 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("banner")) && (admobList.get(i).getAdKey().equals("Banner 4"))) {
                                    banner_id4 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("full_screen")) && (admobList.get(i).getAdKey().equals("Full Screen 1"))) {
                                    fullscreen_id1 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("full_screen")) && (admobList.get(i).getAdKey().equals("Full Screen 2"))) {
                                    fullscreen_id2 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("full_screen")) && (admobList.get(i).getAdKey().equals("Full Screen 3"))) {
                                    fullscreen_id3 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("full_screen")) && (admobList.get(i).getAdKey().equals("Full Screen 4"))) {
                                    fullscreen_id4 = admobList.get(i).getAdValue();
                                }

                                if ((admobList.get(i).getAdType().equals("video")) && (admobList.get(i).getAdKey().equals("Video 1"))) {
                                    video_id1 = admobList.get(i).getAdValue();
                                }

                            }

                            Log.d("id1", banner_id1);
                            Log.d("id2", banner_id2);
                            Log.d("id3", banner_id3);
                            Log.d("id4", banner_id4);

                            Log.d("fid1", fullscreen_id1);
                            Log.d("fid2", fullscreen_id2);
                            Log.d("fid3", fullscreen_id3);
                            Log.d("fid4", fullscreen_id4);

                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    }


                }

                @Override
                public void onFailure(Call<ExampleAdmob> call, Throwable t) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();

        }
    }


    /**
     * Reads token and imei_id from the static fields at call time, so the device id must be stored
     * before this runs.
     */
    private Map<String, String> passParameterusercode() {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "8");
        map.put("device_id", token);
        map.put("imei_no", imei_id);
        map.put("package_name", getPackageName());
        // only the keys are logged; the values hold the push token and the device id
        Log.e("Map", map.keySet().toString());
        return map;
    }


    /**
     * Called only from isStoragePermissionGranted after imei_id is set. A 200 with status true and
     * message success stores the code; any other code or body shows an error dialog, and a network
     * failure changes nothing.
     */
    private void GetUsercode() {


        if (isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("https://backend.example/general_app/api/").RegistrationUsercode(passParameterusercode()).enqueue(new Callback<ExampleUsercode>() {
                @Override
                public void onResponse(Call<ExampleUsercode> call, Response<ExampleUsercode> response) {

                    Log.e("Response :", "" + response.message());

                    if (response.code() == 200) {


                        if ((response.body().getStatus().toString().equals("true")) && response.body().getMessage().equals("success")) {

                            user_code = response.body().getUsercode().getUserCode();
                            Log.d("user_code", response.body().getUsercode().getUserCode());
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }


                }

                @Override
                public void onFailure(Call<ExampleUsercode> call, Throwable t) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();

        }
    }

    /**
     * Returns nothing. When all four permissions are held, it reads the device id and requests the
     * user code; otherwise it asks for them, once per screen, and returns. The permission dialog
     * pauses the activity, and the onResume that follows calls this again.
     */
    @SuppressLint("HardwareIds")
    public void isStoragePermissionGranted() {
        // Below Android 6.0 permissions are granted at install time, so execution skips to the end
        // and reads the device id directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All four permissions must be granted.
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                Log.v("", "Permission is granted");
                // The device id is stored before GetUsercode because that request's body reads
                // imei_id.
                imei_id = this.telephonyManager.getDeviceId();
                GetUsercode();
                return;
            }
            Log.v("", "Permission is revoked");
            // Asking again after a denial would reopen the dialog at every resume.
            if (!permissionsRequested) {
                permissionsRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE, WAKE_LOCK}, 1);
            }
            return;
        }
        Log.v("", "Permission is granted");
        imei_id = this.telephonyManager.getDeviceId();
        GetUsercode();
    }

    /**
     * Counts down setTimer seconds at 1000 ms ticks, so 50 gives 50000 ms, then offers the
     * interstitial if one is loaded. setTimer must be at most 2147483 for setTimer * 1000 to fit
     * in an int.
     */
    public void starttimer(int setTimer) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(setTimer * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // With no ad loaded the countdown simply ends; nothing restarts it until the next
                // starttimer call.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        }.start();
    }


    /**
     * Returns false when there is no active network, or when that network is not available or not
     * connected; each check calls getActiveNetworkInfo again.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null) && (connectivityManager.getActiveNetworkInfo().isAvailable()) && (connectivityManager.getActiveNetworkInfo().isConnected());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    /**
     * Runs after onCreate and on every return to the screen, including the return from the
     * permission dialog. Each run sends a new ad-settings request and may send a user-code
     * request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this.getApplicationContext());
        }

        // Read again so that a user-code request made during this resume sends the current token.
        token = FirebaseInstanceId.getInstance().getToken();


        GetAdIdsAndTimer();

        isStoragePermissionGranted();


        // Starts a fresh countdown on each resume, after onPause has cancelled the previous one.
        starttimer(Integer.valueOf(click_time));


    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // onResume starts it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this.getApplicationContext());
        }
        super.onPause();
    }

    /**
     * The null checks let this run when an ad object does not exist.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this.getApplicationContext());
        }
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    /**
     * All five buttons share one counting step before their own action. With click_count "4", the
     * first three clicks leave count at 1, 2 and 3 and reach only the rewarded-video check. The
     * fourth makes count 4, resets it to 0 and offers the interstitial. Because count is static,
     * clicks here and on list rows add to one tally.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:

                count++;
                Log.d("count", "" + count);
                // Integer.valueOf returns an Integer, and == against the int count unboxes it, so
                // numbers are compared rather than object identity.
                if ((count) == (Integer.valueOf(click_count))) {
                    count = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (count != (Integer.valueOf(click_count))) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        Log.d("TAG", "The video wasn't loaded yet.");
                    }
                }

                // finish() closes this screen after the next one starts, so it is not kept beneath
                // it in the back stack.
                startActivity(new Intent(this, MoreAppActivity.class));
                finish();
                break;
            case R.id.rate:

                count++;
                Log.d("count", "" + count);
                if ((count) == (Integer.valueOf(click_count))) {
                    count = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (count != (Integer.valueOf(click_count))) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        Log.d("TAG", "The video wasn't loaded yet.");
                    }
                }


                // Rate and share leave this screen open, unlike more, help and about.
                ratedialog();
                break;
            case R.id.help:

                count++;
                Log.d("count", "" + count);
                if ((count) == (Integer.valueOf(click_count))) {
                    count = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (count != (Integer.valueOf(click_count))) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        Log.d("TAG", "The video wasn't loaded yet.");
                    }
                }


                startActivity(new Intent(this, HelpActivity.class));
                finish();
                break;
            case R.id.share:

                count++;
                Log.d("count", "" + count);
                if ((count) == (Integer.valueOf(click_count))) {
                    count = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (count != (Integer.valueOf(click_count))) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        Log.d("TAG", "The video wasn't loaded yet.");
                    }
                }


                shareApp(getApplicationContext());
                break;
            case R.id.about:

                count++;
                Log.d("count", "" + count);
                if ((count) == (Integer.valueOf(click_count))) {
                    count = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                if (count != (Integer.valueOf(click_count))) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        Log.d("TAG", "The video wasn't loaded yet.");
                    }
                }



                startActivity(new Intent(this, AboutUsActivity.class));
                finish();
                break;
        }
    }

    /**
     * A list row behaves differently from the menu buttons. On the click that reaches click_count
     * it only offers the interstitial and does not open the group. As with the menu buttons, count
     * resets to 0 there, whether or not the ad shows.
     */
    @Override
    public void recyclerViewListClicked(String title, String dis, String link) {


        count++;
        Log.d("count", String.valueOf(count));
        if ((count) == (Integer.valueOf(click_count))) {
            count = 0;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        } else {
            Intent intent = new Intent(this, AddGroup.class);
            // The title argument travels under the key imgurl, while dis and link keep their own
            // names.
            intent.putExtra("imgurl", title);
            intent.putExtra("dis", dis);
            intent.putExtra("link", link);
            startActivity(intent);
            finish();
        }

    }


    /**
     * Accept opens this package's store page through a market URI and falls back to the Play web
     * page when no app handles that URI; Cancel only closes the dialog.
     */
    public void ratedialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
        builder1.setTitle("Rate us");

        builder1.setMessage(getResources().getString(R.string.rateusmsg));
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Accept",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException ex) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + appPackageName)));
                        }
                        dialog.cancel();
                    }
                });
        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Back leaves the app entirely. It sends the user to the home screen, finishes every activity
     * sharing this task's affinity and ends the process, so all static fields start from their
     * initial values at the next launch.
     */
    @Override
    public void onBackPressed() {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launcherIntent);
        finishAffinity();
        System.exit(0);
    }


}
