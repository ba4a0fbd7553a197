/*
 * Robolectric tests that drive the real activities. They check that the start screen aborts, that
 * the list fills from the local server and opens the tapped guide with its extras, that the guide
 * screen shows those extras, and that the list banner's network follows the stored flags. Only the
 * list test starts a server, and it stops the server in finally so the fixed port is freed even
 * when an assertion fails.
 */
package com.nordatra.kindergartengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.kindergartengame.config.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void startAbortsUnderThisPackage() {
        // Setup is expected to throw a plain RuntimeException with no message, not a subclass,
        // which the next two assertions pin down.
        RuntimeException e = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(StartActivity.class).setup());

        assertEquals(RuntimeException.class, e.getClass());
        assertNull(e.getMessage());
    }

    @Test
    public void listShowsGuidesAndOpensTheTappedOne() throws Exception {
        HttpServer server = Server.start("/guides", Server.TWO_GUIDES);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.guides_list);
            // The adapter is set only inside GuidesAPI's callback, so the looper is pumped until
            // it appears.
            Server.runLooperUntil(() -> list.getAdapter() != null, 3000);

            ListAdapter adapter = list.getAdapter();
            assertEquals(2, adapter.getCount());
            // The casts assume each adapter row is a TextView showing the guide's title.
            assertEquals("Colours", ((TextView) adapter.getView(0, null, list)).getText().toString());
            View second = adapter.getView(1, null, list);
            assertEquals("Numbers", ((TextView) second).getText().toString());

            // Clicking position 1 picks "Numbers"; MainActivity reads the item through the parent,
            // so the extras should be "Numbers" and "One".
            list.performItemClick(second, 1, 1);

            // Under Robolectric the intent is recorded rather than launched, so it can be read
            // back here.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(GuideActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Numbers", started.getStringExtra(Constants.GUIDE_NAME));
            assertEquals("One", started.getStringExtra(Constants.GUIDE_TEXT));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void guideShowsItsNameAndText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra(Constants.GUIDE_NAME, "Colours").putExtra(Constants.GUIDE_TEXT, "Red");

        Activity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();

        assertEquals("Colours", ((TextView) activity.findViewById(R.id.guide_name)).getText().toString());
        assertEquals("Red", ((TextView) activity.findViewById(R.id.guide_text)).getText().toString());
    }

    private View listBanner(boolean admob, boolean fb) {
        // The flags must be written before the activity is built, because MainActivity chooses its
        // banner in onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.ADMOB_STATE, admob).putBoolean(Constants.FB_STATE, fb).apply();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0);
    }

    @Test
    public void listBannerFollowsTheAdFlag() {
        assertTrue(listBanner(true, false) instanceof com.google.android.gms.ads.AdView);
        // Each call rewrites the flags and builds a new activity, so the two checks do not share a
        // container.
        assertTrue(listBanner(false, true) instanceof com.facebook.ads.AdView);
    }
}
