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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches the list of guides from the URL in the guides_api_url string resource.
 */
public class GuidesAPI {

    private Context context;

    public GuidesAPI(Context context) {
        this.context = context;
    }

    public void getGuides(GuidesAPI.GuidesListener listener) {
        RequestQueue requestQueue = Volley.newRequestQueue(this.context);
        String url = context.getResources().getString(R.string.guides_api_url);
        // A one-element array, so the response lambda can replace the list it holds.
        List<Guide>[] guidesList = new List[]{new ArrayList<>()};

        Gson gson = new GsonBuilder().create();

        JsonArrayRequest jsonObject = new JsonArrayRequest(url, response -> {
            // An empty JSON array calls no listener method, and neither does a network error.
            if(response.length() > 0) {
                // Gson fills each Guide from "title" and "text". Arrays.asList gives a fixed-size
                // list, so the receiver cannot add or remove items.
                guidesList[0] = Arrays.asList(gson.fromJson(response.toString(), Guide[].class));
                listener.onSuccess(guidesList[0]);
            }
        }, error -> {
            Log.d("TAG", "getGuides: " + error.getMessage());
        });

        // prevent caching of data
        jsonObject.setShouldCache(false);

        requestQueue.add(jsonObject);
    }

    public interface GuidesListener {
        void onSuccess(List<Guide> data);
    }
}
