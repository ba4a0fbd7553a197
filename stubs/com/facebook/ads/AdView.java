// Stand-in for Facebook Audience Network (not served at this API): an empty banner view that logs
// its load.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        Log.d("FBAdView", "loadAd " + placementId);
    }
}
