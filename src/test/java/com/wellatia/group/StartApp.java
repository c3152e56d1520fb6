/*
 * Unlike AppTest's subclasses, this run grants no permission and resets no static field up front,
 * so MainActivity's first resume asks for permissions as on a first launch. It then waits with
 * AppTest.waitFor, prints the rows and the user code, and draws the window to a PNG.
 */
package com.wellatia.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

import backend.BackendServer;

/**
 * Starts the app as its host does: the backend stand-in on a free loopback port, a device id,
 * MainActivity through create, start, resume and visible, and the permissions it asks granted as
 * a user would at the prompt. Prints what the main screen shows and saves target/main-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");

        // setup runs create, start, resume and visible; the permission request must happen during
        // these calls, or the next line throws NullPointerException.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The user allows what the prompt asks; the prompt closes and the screen resumes.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        System.out.println("Permissions asked and granted: " + Arrays.toString(asked));
        shadowOf(app).grantPermissions(asked);
        // A second resume, now with permissions granted, is what lets the user code be asked; the
        // wait below needs it non-empty.
        controller.pause().resume();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppTest.waitFor(() -> list.getAdapter() != null && !MainActivity.user_code.isEmpty());

        System.out.println("Main screen rows, in the order shown:");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText()
                    + (row.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? "  [banner slot]" : ""));
        }
        System.out.println("User code: " + MainActivity.user_code);

        // Draws the decor view into a bitmap of its own size; the NATIVE graphics mode on the
        // class makes Robolectric render real pixels.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Needs the target directory to exist, which a Maven build creates.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
        backend.stop();
    }
}
