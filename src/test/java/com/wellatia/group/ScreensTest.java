/*
 * Checks the screens reached from the main one: a group's AddGroup page, the more-apps grid, help
 * with its countdown to the user code screen, about, and the user code screen itself. Most tests
 * go through open, which builds the next screen from the captured intent, so its extras arrive as
 * the app set them.
 */
package com.wellatia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ScreensTest extends AppTest {

    /** Clicks a menu button on a fresh main screen and builds the screen it starts. */
    <T extends Activity> ActivityController<T> open(int button, Class<T> screen) throws Exception {
        MainActivity main = startMain();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails unless the button started exactly the expected screen class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Throws if the id names no view in the activity or one that is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void groupRowOpensAddGroupWhoseButtonAndImageOpenTheLink() throws Exception {
        MainActivity main = startMain();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The extra named imgurl carries the title; dis carries the description, trimmed here so
        // surrounding whitespace is not compared.
        assertEquals("Language Swap", intent.getStringExtra("imgurl"));
        assertEquals("Practise a language with a partner.", intent.getStringExtra("dis").trim());
        assertEquals("https://groups.example/join/language", intent.getStringExtra("link"));
        // Opening a group also finishes the main screen.
        assertTrue(main.isFinishing());

        AddGroup group = Robolectric.buildActivity(AddGroup.class, intent).setup().get();
        assertEquals("Language Swap", text(group, R.id.url));
        assertEquals("Practise a language with a partner.", text(group, R.id.dis).trim());
        // Both the button and the image must start a view intent on the group's join link.
        for (int id : new int[]{R.id.btnadd, R.id.imgadd}) {
            group.findViewById(id).performClick();
            Intent view = shadowOf(group).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://groups.example/join/language", view.getDataString());
        }
        // Back starts MainActivity again instead of only finishing.
        group.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsShowsTwoColumnGridAndIconOpensLink() throws Exception {
        MoreAppActivity more = open(R.id.more, MoreAppActivity.class).get();
        RecyclerView grid = more.findViewById(R.id.recycler_view);
        // The backend's three apps must be laid out in a grid with two columns.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Daily Quotes", ((TextView) grid.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals("Sticker Maker", ((TextView) grid.getChildAt(2).findViewById(R.id.appname)).getText().toString());
        grid.getChildAt(1).findViewById(R.id.imageView).performClick();
        Intent view = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://store.example/apps/status-saver", view.getDataString());

        // From here Robolectric throws ActivityNotFoundException for an intent no activity
        // resolves, so the same tap must end in the app's error dialog.
        shadowOf(app).checkActivities(true);
        grid.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals("No app can open this link", latestDialogMessage());
        more.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpListsFaqsAndOpensUserCodeWhenCountdownEnds() throws Exception {
        HelpActivity help = open(R.id.help, HelpActivity.class).get();
        RecyclerView faqs = help.findViewById(R.id.recycler_view);
        waitFor(() -> faqs.getChildCount() == 3);
        assertEquals("How do I join a group?", ((TextView) faqs.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Tap a group, then tap Join.", ((TextView) faqs.getChildAt(0).findViewById(R.id.ans)).getText().toString());

        // Ten seconds of looper time after the FAQs arrive, the timer reads 00 : 19 and nothing
        // has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00 : 19", text(help, R.id.timer));
        assertNull(shadowOf(help).getNextStartedActivity());
        // Twenty-one more seconds, thirty-one in all, end the countdown and start UsercodeActivity
        // with the current user code under the extra named code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Intent code = shadowOf(help).getNextStartedActivity();
        assertEquals(UsercodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(MainActivity.user_code, code.getStringExtra("code"));
    }

    @Test
    public void backFromHelpCancelsCountdown() throws Exception {
        ActivityController<HelpActivity> controller = open(R.id.help, HelpActivity.class);
        RecyclerView faqs = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> faqs.getChildCount() == 3);
        controller.get().onBackPressed();
        // Taking the MainActivity intent here empties the queue, so the check after 60 seconds
        // sees only a start from a countdown that outlived destroy.
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void backBeforeFaqsArriveStartsNoCountdown() throws Exception {
        // Without setup's visible(), the main looper doesn't run: the FAQ answer comes after destroy.
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).create().start().resume();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Drains the intent the back press started, so the final assertNull sees only later
        // starts.
        shadowOf(controller.get()).getNextStartedActivity();
        // The sleep lets the FAQ answer post to the main looper; idling 150 seconds then runs it
        // and any countdown it might start.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aboutShowsBannerSlotAndBackReturnsToMain() throws Exception {
        AboutUsActivity about = open(R.id.about, AboutUsActivity.class).get();
        assertTrue(((LinearLayout) about.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        about.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // Leaving about finishes it as well as starting MainActivity.
        assertTrue(about.isFinishing());
    }

    @Test
    public void userCodeScreenShowsCopiesAndSharesTheCode() throws Exception {
        Intent intent = new Intent(app, UsercodeActivity.class).putExtra("code", "K8YDGY86");
        UsercodeActivity screen = Robolectric.buildActivity(UsercodeActivity.class, intent).setup().get();
        assertEquals("K8YDGY86", text(screen, R.id.usercode));

        // Copy puts the code on the clipboard as its first item and shows a toast.
        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K8YDGY86", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.share).performClick();
        // Share wraps an ACTION_SEND intent, found under EXTRA_INTENT, in a chooser, with the code
        // as its text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("K8YDGY86", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
