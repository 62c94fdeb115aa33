/*
 * Each test gets a new AppServer on a free port, points HttpRequester at it through ct_trip.server
 * and clears Constant.userId. The helpers type into Robolectric activities and click, then poll
 * the status view until it shows the expected text.
 */
package com.melritix.ct_trip.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.melritix.ct_trip.R;
import com.melritix.ct_trip.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** Runs the screens against the server's stand-in, started afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0);
        System.setProperty("ct_trip.server", "http://127.0.0.1:" + server.port());
        // Constant.userId is static and would otherwise carry a login into the next test.
        Constant.userId = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static LoginActivity login(String user, String password, String shown) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.user, user);
        type(activity, R.id.password, password);
        click(activity, R.id.login, shown);
        return activity;
    }

    /** Clicks the button that opens the screen, then starts that screen. */
    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        // The click only records the Intent; building the screen from it runs its onCreate.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clears the status, clicks the view and waits until the status shows the text. */
    static void click(Activity activity, int id, String shown) throws InterruptedException {
        // The status is cleared first so text left by an earlier click, such as a second "Coupon
        // activated", can't pass before the new reply arrives.
        type(activity, R.id.status, "");
        activity.findViewById(id).performClick();
        waitFor(activity, shown);
    }

    static void waitFor(Activity activity, String shown) throws InterruptedException {
        TextView status = activity.findViewById(R.id.status);
        // Runs up to 500 passes of 10 ms, about 5 seconds. Each pass idles the main looper so the
        // handler gets messages posted from other threads.
        for (int i = 0; i < 500 && !shown.contentEquals(status.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(shown, status.getText().toString());
    }
}
