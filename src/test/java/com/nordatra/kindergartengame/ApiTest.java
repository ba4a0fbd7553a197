/*
 * Robolectric tests of AdsAPI and GuidesAPI against the local HttpServer from Server. Each test
 * records callbacks in a list and pumps the main looper until the expected ones arrive or the
 * timeout runs out. Together they pin the ads contract: a flags map first, then either an ids map
 * keyed by Constants names or an error. They also check that guides come back in server order and
 * that an empty array gives no callback.
 */
package com.nordatra.kindergartengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatra.kindergartengame.api.AdsAPI;
import com.nordatra.kindergartengame.api.GuidesAPI;
import com.nordatra.kindergartengame.config.Constants;
import com.nordatra.kindergartengame.models.Guide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // Every test assigns server before fetching, and stopping it without delay frees the fixed
        // port for the next test.
        server.stop(0);
    }

    private List<Object> getAds() throws InterruptedException {
        List<Object> calls = new ArrayList<>();
        new AdsAPI(RuntimeEnvironment.getApplication()).getAds(new AdsAPI.AdsListener() {
            @Override
            public void onSuccess(Map<String, Boolean> data) {
                calls.add(data);
            }

            @Override
            public void onAdsIdsSuccess(Map<String, String> data) {
                calls.add(data);
            }

            @Override
            public void onError() {
                calls.add("error");
            }
        });
        // Waiting stops after two calls (flags, then ids) or at the first error, so a
        // flags-then-error sequence still ends promptly.
        Server.runLooperUntil(() -> calls.size() == 2 || calls.contains("error"), 3000);
        return calls;
    }

    @Test
    public void adsGiveFlagsThenIdsUnderConstantsNames() throws Exception {
        server = Server.start("/ads", "{\"admob\":\"1\",\"admob_banner_id\":\"ab\",\"admob_rectangle_banner_id\":\"ar\","
                + "\"admob_interstitial_id\":\"ai\",\"fb_placement_id\":\"fb\",\"fb_placement_interstitial_id\":\"fi\"}");

        List<Object> calls = getAds();

        // admob "1" gives {admob: true, fb: false}; the next test shows that "0" gives {admob:
        // false, fb: true}, so fb is always the opposite of admob.
        assertEquals(Map.of("admob", true, "fb", false), calls.get(0));
        assertEquals(Map.of(Constants.ADMOB_BANNER_ID, "ab", Constants.ADMOB_RECTANGLE_BANNER_ID, "ar",
                Constants.ADMOB_INTERSTITIAL_ID, "ai", Constants.FB_BANNER_ID, "fb",
                Constants.FB_INTERSTITIAL_ID, "fi"), calls.get(1));
    }

    @Test
    public void adsLackingAnIdGiveFlagsThenError() throws Exception {
        server = Server.start("/ads", "{\"admob\":\"0\",\"admob_banner_id\":\"ab\"}");

        List<Object> calls = getAds();

        // The flags are delivered before the ids are read, so a body missing ids still produces
        // the flags map, followed by an error.
        assertEquals(List.of(Map.of("admob", false, "fb", true), "error"), calls);
    }

    @Test
    public void adsServerErrorGivesError() throws Exception {
        // Only /guides is served, so the /ads request gets the server's default 404 and yields an
        // error with no flags call.
        server = Server.start("/guides", Server.TWO_GUIDES);

        assertEquals(List.of("error"), getAds());
    }

    @Test
    public void guidesComeBackInOrder() throws Exception {
        server = Server.start("/guides", Server.TWO_GUIDES);
        List<List<Guide>> calls = new ArrayList<>();

        new GuidesAPI(RuntimeEnvironment.getApplication()).getGuides(calls::add);
        Server.runLooperUntil(() -> !calls.isEmpty(), 3000);

        List<Guide> guides = calls.get(0);
        assertEquals(2, guides.size());
        assertEquals("Colours", guides.get(0).getGuideName());
        assertEquals("Red", guides.get(0).getGuideText());
        assertEquals("Numbers", guides.get(1).getGuideName());
        assertEquals("One", guides.get(1).getGuideText());
    }

    @Test
    public void emptyGuidesCallNoListener() throws Exception {
        server = Server.start("/guides", "[]");
        List<List<Guide>> calls = new ArrayList<>();

        new GuidesAPI(RuntimeEnvironment.getApplication()).getGuides(calls::add);
        // This condition never holds, so the full 1.5 s is waited out to give any late callback
        // time to arrive.
        Server.runLooperUntil(() -> false, 1500);

        assertTrue(calls.isEmpty());
    }
}
