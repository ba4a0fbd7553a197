/*
 * Fetches the guide list as a JSON array with Volley and hands it to a listener as Guide objects
 * parsed by Gson.
 */
package com.nordatra.kindergartengame.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordatra.kindergartengame.R;
import com.nordatra.kindergartengame.models.Guide;

import java.util.Arrays;
import java.util.List;

public class GuidesAPI {

    private Context context;

    public GuidesAPI(Context context) {
        this.context = context;
    }

    public void getGuides(GuidesListener listener) {
        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(this.context);
        String url = context.getResources().getString(R.string.guides_api_url);

        Gson gson = new GsonBuilder().create();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
            // An empty array or a failed request never calls the listener, so callers get no
            // signal in those cases.
            if(response.length() > 0) {
                // Gson maps each element's title and text into a Guide, and Arrays.asList returns
                // a fixed-size list backed by the parsed array.
                listener.onSuccess(Arrays.asList(gson.fromJson(response.toString(), Guide[].class)));
            }
        }, error -> {
            Log.d("TAG", "getGuides: " + error.getMessage());
        });

        // prevent caching of data
        jsonArrayRequest.setShouldCache(false);

        requestQueue.add(jsonArrayRequest);
    }

    public interface GuidesListener {
        void onSuccess(List<Guide> data);
    }
}
