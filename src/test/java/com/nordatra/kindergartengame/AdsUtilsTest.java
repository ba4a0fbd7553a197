/*
 * Robolectric tests of AdsUtils, driven by the ad flags stored in the ADS_PREFS shared
 * preferences. Each banner helper must add exactly one AdView of its own network, and only when
 * that network's flag is set. The native and interstitial paths run against the stub SDKs, which
 * post their callbacks to the main looper, so those tests idle the looper before they assert.
 */
package com.nordatra.kindergartengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.nordatra.kindergartengame.config.Constants;
import com.nordatra.kindergartengame.utils.AdsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * apply() updates the in-memory preferences at once, so AdsUtils sees these values right away
     * in the same test. The test below expects the id "inter-1" to appear in the logged show call.
     */
    private void setFlags(boolean admob, boolean fb) {
        activity.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.ADMOB_STATE, admob).putBoolean(Constants.FB_STATE, fb)
                .putString(Constants.ADMOB_INTERSTITIAL_ID, "inter-1").apply();
    }

    /**
     * Containers start GONE so the checks can tell whether a helper switched them to VISIBLE.
     */
    private LinearLayout goneContainer() {
        LinearLayout container = new LinearLayout(activity);
        container.setVisibility(View.GONE);
        return container;
    }

    private void assertBanners(boolean admob, boolean fb) {
        LinearLayout admobBanner = goneContainer();
        LinearLayout admobRectangle = goneContainer();
        LinearLayout fbBanner = goneContainer();
        LinearLayout fbRectangle = goneContainer();

        AdsUtils.showAdMobBannerAd(activity, admobBanner);
        AdsUtils.showAdMobRectangleBannerAd(activity, admobRectangle);
        AdsUtils.showFBBannerAd(activity, fbBanner);
        AdsUtils.showFBRectangleBannerAd(activity, fbRectangle);

        assertEquals(admob ? 1 : 0, admobBanner.getChildCount());
        assertEquals(admob ? 1 : 0, admobRectangle.getChildCount());
        assertEquals(fb ? 1 : 0, fbBanner.getChildCount());
        assertEquals(fb ? 1 : 0, fbRectangle.getChildCount());
        if (admob) {
            assertTrue(admobBanner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
            assertTrue(admobRectangle.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        }
        if (fb) {
            assertTrue(fbBanner.getChildAt(0) instanceof com.facebook.ads.AdView);
            assertTrue(fbRectangle.getChildAt(0) instanceof com.facebook.ads.AdView);
        }
        // Only the Facebook helpers are expected to make their container visible; the AdMob
        // containers' visibility is left unchecked.
        assertEquals(fb ? View.VISIBLE : View.GONE, fbBanner.getVisibility());
        assertEquals(fb ? View.VISIBLE : View.GONE, fbRectangle.getVisibility());
    }

    @Test
    public void flagsSetAddTheirBanners() {
        setFlags(true, false);
        assertBanners(true, false);
        // The flags are rewritten within one test; assertBanners makes fresh containers, so the
        // first round leaves nothing behind for the second.
        setFlags(false, true);
        assertBanners(false, true);
    }

    @Test
    public void flagsClearAddNothing() {
        setFlags(false, false);
        assertBanners(false, false);
    }

    @Test
    public void nativeTemplateShowsOnceTheAdArrives() {
        LinearLayout container = new LinearLayout(activity);
        TemplateView template = new TemplateView(activity, null);
        template.setId(R.id.native_template);
        template.setVisibility(View.GONE);
        container.addView(template);

        AdsUtils.showAdMobNativeAd(activity, container, R.id.native_template);
        // The template is still GONE right after the call because the stub AdLoader posts its
        // loaded callback to the main looper; idling the looper runs that callback and reveals the
        // template.
        assertEquals(View.GONE, template.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, template.getVisibility());
    }

    @Test
    public void adMobInterstitialIsShownOnceLoaded() {
        setFlags(true, false);

        AdsUtils.showAdMobInterstitialAd(activity);
        // Idling runs the stub's posted onAdLoaded. AdsUtils is then expected to call show, which
        // logs "show " plus the id stored in preferences, here "inter-1".
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("show inter-1")));
    }
}
