// Stand-in for the Google Mobile Ads SDK (not served): a request carries nothing, and the SDK's
// callbacks run later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
