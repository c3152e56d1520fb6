/*
 * Drives MainActivity under Robolectric against the backend and checks the group list with its
 * banner slot, the answers copied into its static fields, permission handling, click counting, the
 * ad timer across pause and resume, and the rate and share buttons.
 */
package com.wellatia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class MainActivityTest extends AppTest {

    @Test
    public void groupListShowsGroupsInReverseOrderWithBannerSlotOnRowFive() throws Exception {
        RecyclerView list = startMain().findViewById(R.id.recycler_view);
        // The assertion below expects all seven rows, so the screen size set on AppTest must lay
        // out every row as a child.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            titles[i] = ((TextView) row.findViewById(R.id.title)).getText().toString();
            // Only the sixth row, index 5, shows its banner slot; every other row hides it with
            // GONE.
            assertEquals("banner slot of row " + i, i == 5 ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.adView).getVisibility());
        }
        assertEquals(Arrays.asList("Language Swap", "Garden Friends", "Chess Corner", "Photo Walks",
                "Book Club", "Home Cooking", "Morning Runners"), Arrays.asList(titles));

        // Rebinding every row and advancing the looper one second must still leave exactly one
        // AdView across all slots, so a rebind must not add a second banner to a slot.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int banners = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            banners += ((ViewGroup) list.getChildAt(i).findViewById(R.id.adView)).getChildCount();
        }
        assertEquals("banners after rebinding", 1, banners);
    }

    @Test
    public void offlineShowsConnectivityMessageAndAsksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sleep lets any request that did start finish and post, so the asserts below would
        // see its answer.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Check your Internet Connectivity", latestDialogMessage());
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
        // Still AppTest's defaults, so neither the ad settings nor the user code answer was
        // applied.
        assertEquals("4", MainActivity.click_count);
        assertEquals("", MainActivity.user_code);
    }

    @Test
    public void resumeFetchesAdIdsAndTimers() throws Exception {
        startMain();
        // Each value comes from the backend's answer and replaces a default AppTest set.
        assertEquals("30", MainActivity.code_timer);
        assertEquals("3", MainActivity.click_count);
        assertEquals("40", MainActivity.click_time);
        assertEquals("banner-unit-1", MainActivity.banner_id1);
        assertEquals("fullscreen-unit-4", MainActivity.fullscreen_id4);
        assertEquals("video-unit-1", MainActivity.video_id1);
    }

    @Test
    public void userCodeIsKeptAndTheSameAfterAnotherResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !MainActivity.user_code.isEmpty());
        String code = MainActivity.user_code;
        // The device id AppTest gave the shadow telephony service is read into imei_id.
        assertEquals("356938035643809", MainActivity.imei_id);
        // Clearing the code lets the next wait detect a fresh answer; for the same device id the
        // backend must give the same code.
        MainActivity.user_code = "";
        controller.pause().resume();
        waitFor(() -> !MainActivity.user_code.isEmpty());
        assertEquals(code, MainActivity.user_code);
    }

    @Test
    public void withoutPermissionsTheyAreRequestedAndNoCodeAsked() throws Exception {
        shadowOf(app).denyPermissions(PERMISSIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The ad settings still arrive without permissions; the sleep and idle then give a user
        // code answer time to land if one were requested.
        waitFor(() -> MainActivity.click_count.equals("3"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // All four permissions are requested together, in the order of PERMISSIONS.
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        assertEquals("", MainActivity.imei_id);
        assertEquals("", MainActivity.user_code);

        controller.pause().resume();
        // The same request object means the resume made no new permission prompt.
        assertSame("denied permissions are not asked again", request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void emptyDeviceIdIsRefused() throws Exception {
        // An empty device id must end in the error dialog with no user code stored.
        setDeviceId("");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Something went wrong", latestDialogMessage());
        assertEquals("", MainActivity.user_code);
    }

    @Test
    public void clickCountOffersAdAtThresholdThenOpensGroupAndMenuResets() throws Exception {
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With count at 2, the next tap must reset it to 0 and start nothing; the tap after that,
        // from 0, opens AddGroup.
        MainActivity.count = 2;
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(0, MainActivity.count);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(AddGroup.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MainActivity.count = 2;
        // The rate button also brings count from 2 back to 0.
        activity.findViewById(R.id.rate).performClick();
        assertEquals(0, MainActivity.count);
    }

    @Test
    public void oneAdTimerRunsAtATimeAndNoneAfterLeaving() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && MainActivity.click_count.equals("3"));
        int[] shown = {0};
        // Replaces the static interstitial with one that always reports loaded and counts show
        // calls instead of showing anything.
        MainActivity.mInterstitialAd = new InterstitialAd(app) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0]++;
            }
        };
        // Two resume cycles, then 60 seconds of main-looper time: exactly one show means the
        // second resume did not start a second timer.
        controller.pause().resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, shown[0]);

        controller.pause().resume();
        // After one more resume, leaving through About and destroying the activity must stop the
        // timer, so the count stays 1 through another 60 seconds.
        controller.get().findViewById(R.id.about).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, shown[0]);
    }

    @Test
    public void rateDialogOpensStoreOnAcceptAndClosesOnCancel() throws Exception {
        MainActivity activity = startMain();
        activity.findViewById(R.id.rate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rateusmsg), latestDialogMessage());
        assertEquals("Rate us", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The positive button must start a view intent on the market URI of this package and close
        // the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.wellatia.group", store.getDataString());
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.rate).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; no activity starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsStoreLinkOfThisPackage() throws Exception {
        startMain().findViewById(R.id.share).performClick();
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the text is checked, so any prefix before details?id= passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.wellatia.group"));
    }
}
