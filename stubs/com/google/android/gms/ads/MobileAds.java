// Stand-in for the Google Mobile Ads SDK (not served): initialize logs and reports completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public interface InitializationStatus {
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("MobileAds", "initialize");
        AdRequest.later(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
