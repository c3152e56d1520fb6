/*
 * Subclasses inherit the per-test setup and teardown and three helpers: waitFor pumps the main
 * looper until a condition holds, startMain relies on it to wait for MainActivity's answers, and
 * latestDialogMessage reads the text of the last dialog.
 */
package com.wellatia.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What every test starts from: the backend stand-in on a loopback port, a device with an id and
 * the four permissions granted, and MainActivity's static fields at their defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTest {
    /**
     * Order matters: MainActivityTest compares this array element by element with the permissions
     * MainActivity requests.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK};

    Application app;
    BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        setDeviceId("356938035643809");
        shadowOf(app).grantPermissions(PERMISSIONS);
        // MainActivity keeps these in static fields, which outlive any one activity, so each test
        // resets them; they differ from what the backend sends, so a change shows an answer
        // arrived, as when click_count turns from 4 into 3.
        MainActivity.count = 0;
        MainActivity.user_code = "";
        MainActivity.imei_id = "";
        MainActivity.code_timer = "120";
        MainActivity.click_count = "4";
        MainActivity.click_time = "50";
        MainActivity.banner_id1 = "YOUR_BANNER_AD_UNIT_ID_1";
        MainActivity.fullscreen_id4 = "YOUR_FULLSCREEN_AD_UNIT_ID_3";
        MainActivity.video_id1 = "YOUR_VIDEO_AD_UNIT_ID_1";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    void setDeviceId(String id) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
    }

    /** Runs the main looper, where the answers arrive, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            // Idling runs the callbacks already posted; the sleep gives the HTTP call time to
            // finish and post its callback.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
        // Idles once more so work posted by the callback that met the condition also runs before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity created, resumed and visible, with its three answers in. */
    MainActivity startMain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // One condition per answer: the group list sets the adapter, the ad settings turn
        // click_count into 3, and the user code answer fills user_code.
        waitFor(() -> list.getAdapter() != null && MainActivity.click_count.equals("3") && !MainActivity.user_code.isEmpty());
        return controller.get();
    }

    static String latestDialogMessage() {
        // Throws NullPointerException if no dialog has been shown yet.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
