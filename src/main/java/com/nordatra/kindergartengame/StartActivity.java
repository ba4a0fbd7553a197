/*
 * Start screen that shows a blocking loading dialog, starts push notifications, and requests the
 * remote ad configuration, storing it in ADS_PREFS. It then shows either a native ad or a
 * rectangle ad, plus a pulsing button that opens MainActivity. The AdsAPI listener runs only after
 * onCreate has returned, so two flags record which of its two callbacks has arrived, and the
 * dialog closes once both have. The ad shown at the end of onCreate is chosen from ADS_PREFS as it
 * stands at that moment, not from the values this request will write.
 */
package com.nordatra.kindergartengame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nordatra.kindergartengame.api.AdsAPI;
import com.nordatra.kindergartengame.config.Constants;
import com.nordatra.kindergartengame.utils.AdsUtils;
import com.onesignal.OneSignal;

import java.util.Map;

public class StartActivity extends AppCompatActivity {

    private static final String TAG = StartActivity.class.getSimpleName();

    private ProgressDialog progressDialog;

    /**
     * The flag callback sets statusLoaded and the id callback sets idsLoaded, and whichever runs
     * second dismisses the dialog. AdsAPI calls onSuccess before onAdsIdsSuccess, so in practice
     * the dismissal happens in onAdsIdsSuccess.
     */
    boolean statusLoaded = false;
    boolean idsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // If the installed package name differs from the one assembled here, onCreate throws and
        // the screen never opens.
        if (!this.getPackageName().equals("com.guide" + "forkinderga" + "rtentwo.kin" + "dergartengame")) {
            throw new RuntimeException();
        }

        // The dialog cannot be cancelled and stays up until both ad callbacks below have run, or
        // until onError reports that the request failed or its JSON lacks a field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();

        final LinearLayout container = findViewById(R.id.native_container);

        // Kept so the anonymous listener can pass the Activity to AdsUtils.
        final Activity activity = this;

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        AdsAPI ads = new AdsAPI(this);
        ads.getAds(new AdsAPI.AdsListener() {
            @Override
            public void onSuccess(Map<String, Boolean> data) {

                // apply() updates the in-memory preferences at once, so the AdsUtils initializers
                // called just below already read these new flags.
                SharedPreferences.Editor editor = getBaseContext().getSharedPreferences(Constants.ADS_PREFS, MODE_PRIVATE).edit();
                editor.putBoolean(Constants.ADMOB_STATE, data.get("admob"));
                editor.putBoolean(Constants.FB_STATE, data.get("fb"));
                editor.apply();

                Log.d(TAG, "onSuccess: AdMob -> " + data.get("admob") + ", FB -> " + data.get("fb"));

                // Each SDK is initialized only when its flag is true, and AdsUtils checks the
                // stored flag again before initializing.
                if(data.get("admob")) {
                    AdsUtils.initializeAdMob(activity);
                }

                if(data.get("fb")) {
                    AdsUtils.initializeFBAudience(activity);
                }

                statusLoaded = true;

                if(idsLoaded) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAdsIdsSuccess(Map<String, String> data) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    System.out.println(entry.getKey() + " -> " + entry.getValue());
                }

                // The map keys are the same Constants used as preference keys, so each id is
                // stored under its own name.
                SharedPreferences.Editor editor = activity.getSharedPreferences(Constants.ADS_PREFS, MODE_PRIVATE).edit();

                editor.putString(Constants.ADMOB_BANNER_ID, data.get(Constants.ADMOB_BANNER_ID));
                editor.putString(Constants.ADMOB_RECTANGLE_BANNER_ID, data.get(Constants.ADMOB_RECTANGLE_BANNER_ID));
                editor.putString(Constants.ADMOB_INTERSTITIAL_ID, data.get(Constants.ADMOB_INTERSTITIAL_ID));

                editor.putString(Constants.FB_BANNER_ID, data.get(Constants.FB_BANNER_ID));
                editor.putString(Constants.FB_INTERSTITIAL_ID, data.get(Constants.FB_INTERSTITIAL_ID));

                editor.apply();

                idsLoaded = true;

                if(statusLoaded) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                // On failure the dialog closes without either flag being set, and ADS_PREFS keeps
                // whatever an earlier run stored.
                progressDialog.dismiss();
            }
        });

        // This runs before any response arrives, so the choice uses flags from a previous launch.
        // On a first launch ADMOB_STATE reads false, so the FB path is taken, and it shows nothing
        // because FB_STATE is also unset.
        if(AdsUtils.isAdMobActive(this)) {
            AdsUtils.showAdMobNativeAd(this, container, R.id.native_template);
        } else {
            AdsUtils.showFBRectangleBannerAd(this, container);
        }

        Button startGuideBtn = findViewById(R.id.start_guide);
        // finish() removes this screen, so Back from MainActivity does not return here.
        startGuideBtn.setOnClickListener(v -> {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            finish();
        });

        Animation pulseAnim = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        pulseAnim.setRepeatCount(Animation.INFINITE);
        startGuideBtn.startAnimation(pulseAnim);
    }
}
