package com.nordatra.kindergartengame.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nordatra.kindergartengame.R;
import com.nordatra.kindergartengame.config.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Fetches the ad configuration and reports it through two callbacks, always in this order: flags
 * first, then ids. A failed request or a missing field calls onError instead of the callbacks
 * that are still due.
 */
public class AdsAPI {

    private Context context;

    private static final String TAG = "ADS_API";

    public AdsAPI(Context context) {
        this.context = context;
    }

    public void getAds(AdsListener listener) {
        // A new RequestQueue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this.context);
        String url = context.getResources().getString(R.string.ads_manager_url);
        Map<String, Boolean> adsData = new HashMap<>();
        Map<String, String> adsIdsData = new HashMap<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            if (response != null) {
                try {
                    // Both flags come from the "admob" field. "1" enables AdMob only, "0" enables
                    // FB only, and any other value enables neither.
                    boolean admob = response.getString("admob").equals("1");
                    boolean fbAudience = response.getString("admob").equals("0");

                    adsData.put("admob", admob);
                    adsData.put("fb", fbAudience);
                    // This is called before the id fields are read. If one of them is missing, the
                    // JSONException stops here and onError is called instead of onAdsIdsSuccess.
                    listener.onSuccess(adsData);

                    // Admob
                    adsIdsData.put(Constants.ADMOB_BANNER_ID, response.getString("admob_banner_id"));
                    adsIdsData.put(Constants.ADMOB_RECTANGLE_BANNER_ID, response.getString("admob_rectangle_banner_id"));
                    adsIdsData.put(Constants.ADMOB_INTERSTITIAL_ID, response.getString("admob_interstitial_id"));

                    // Facebook Audience
                    adsIdsData.put(Constants.FB_BANNER_ID, response.getString("fb_placement_id"));
                    adsIdsData.put(Constants.FB_INTERSTITIAL_ID, response.getString("fb_placement_interstitial_id"));

                    listener.onAdsIdsSuccess(adsIdsData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError();
                }
            }

        }, error -> {
            Log.d(TAG, "getAdsStatus: " + error.getMessage());
            listener.onError();
        });

        // prevent caching of data
        jsonObjectRequest.setShouldCache(false);

        requestQueue.add(jsonObjectRequest);
    }

    public interface AdsListener {
        void onSuccess(Map<String, Boolean> data);
        void onAdsIdsSuccess(Map<String, String> data);
        void onError();
    }
}
