/*
 * Static helpers that initialize the AdMob and Audience Network SDKs and place banner, rectangle,
 * native and interstitial ads. Each reads its on/off flag and unit id from the ADS_PREFS
 * preferences that StartActivity fills from the remote configuration. The initializers and most
 * display helpers do nothing when the matching flag is false or absent, because a missing flag
 * reads as false. showFBInterstitialAd and showAdMobNativeAd do not consult any flag. Banner
 * helpers add a new ad view to the given container on every call, and interstitials are shown as
 * soon as they finish loading.
 */
package com.nordatra.kindergartengame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.nordatra.kindergartengame.config.Constants;

/**
 * Ad helpers that read flags and ids from ADS_PREFS. An id that was never stored reads as "".
 */
public class AdsUtils {

    /**
     * Re-reads ADMOB_STATE rather than trusting the caller, so calling this before StartActivity
     * has stored the flag leaves the SDK uninitialized. The completion callback is empty, so
     * nothing waits for initialization to finish.
     */
    public static void initializeAdMob(Context context) {
        boolean admobState = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getBoolean(Constants.ADMOB_STATE, false);

        if(admobState) {
            MobileAds.initialize(context, initializationStatus -> {
            });
        }
    }

    /**
     * Same pattern as initializeAdMob, for Audience Network gated by FB_STATE.
     */
    public static void initializeFBAudience(Context context) {
        boolean fbState = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getBoolean(Constants.FB_STATE, false);

        if(fbState) {
            AudienceNetworkAds.initialize(context);
        }
    }

    public static void showFBBannerAd(Context context, LinearLayout container) {
        SharedPreferences adsPrefs = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);

        boolean state = adsPrefs.getBoolean(Constants.FB_STATE, false);
        if(state) {
            // Instantiate an AdView object.
            com.facebook.ads.AdView adView;
            // The container is made visible only when an ad is actually created, so it keeps its
            // layout visibility when FB is off.
            container.setVisibility(View.VISIBLE);
            // BANNER_HEIGHT_50 gives a strip 50 high, and an id that was never stored is passed as
            // the empty string.
            adView = new com.facebook.ads.AdView(context, adsPrefs.getString(Constants.FB_BANNER_ID, ""), AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            container.addView(adView);

            // Request an ad
            adView.loadAd();
        }
    }

    /**
     * Same as showFBBannerAd but with a rectangle 250 high; it reads its unit id from
     * FB_BANNER_ID.
     */
    public static void showFBRectangleBannerAd(Context context, LinearLayout container) {
        SharedPreferences adsPrefs = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);

        boolean state = adsPrefs.getBoolean(Constants.FB_STATE, false);
        if(state) {
            // Instantiate an AdView object.
            com.facebook.ads.AdView adView;
            container.setVisibility(View.VISIBLE);
            adView = new com.facebook.ads.AdView(context, adsPrefs.getString(Constants.FB_BANNER_ID, ""), AdSize.RECTANGLE_HEIGHT_250);

            // Add the ad view to your activity layout
            container.addView(adView);

            // Request an ad
            adView.loadAd();
        }
    }

    /**
     * Places a MEDIUM_RECTANGLE AdMob ad using the rectangle unit id. Unlike the FB helpers, it
     * leaves the container's visibility unchanged.
     */
    public static void showAdMobRectangleBannerAd(Context context, LinearLayout container) {
        SharedPreferences adsPrefs = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);

        boolean state = adsPrefs.getBoolean(Constants.ADMOB_STATE, false);
        if(state) {
            com.google.android.gms.ads.AdView adView;
            adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdUnitId(adsPrefs.getString(Constants.ADMOB_RECTANGLE_BANNER_ID, ""));

            adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            container.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Places a standard AdMob banner using the banner unit id; when ADMOB_STATE is off, only a
     * debug line is logged.
     */
    public static void showAdMobBannerAd(Context context, LinearLayout container) {
        SharedPreferences adsPrefs = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);

        boolean state = adsPrefs.getBoolean(Constants.ADMOB_STATE, false);
        if(state) {
            com.google.android.gms.ads.AdView adView;
            adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdUnitId(adsPrefs.getString(Constants.ADMOB_BANNER_ID, ""));

            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            container.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            Log.d("FBAudienceNetwork", "showGoogleBannerAd: AdMob is not active.");
        }
    }

    public static void showAdMobInterstitialAd(Context context) {
        SharedPreferences adsPrefs = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);

        boolean state = adsPrefs.getBoolean(Constants.ADMOB_STATE, false);

        if(state) {
            // A new InterstitialAd is built on each call, so each call loads and shows its own ad.
            final InterstitialAd mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(adsPrefs.getString(Constants.ADMOB_INTERSTITIAL_ID, ""));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Showing from onAdLoaded means the ad appears as soon as loading finishes,
                    // whatever screen is in front at that moment.
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
    }

    /**
     * Unlike the other helpers, this does not check FB_STATE.
     */
    public static void showFBInterstitialAd(Context context) {
        SharedPreferences adsPrefs = context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);

        // With no stored id, the ad object is created with an empty placement id.
        String adId = adsPrefs.getString(Constants.FB_INTERSTITIAL_ID, "");

        // Instantiate an InterstitialAd object.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, adId);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the interstitial as soon as it loads; the other callbacks only log.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config, so it is in place before loading
        // starts.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public static void showAdMobNativeAd(Context context, LinearLayout container, int templateLayoutId) {
        // The native ad request uses the stored AdMob rectangle unit id, and ADMOB_STATE is not
        // checked here.
        AdLoader adLoader = new AdLoader.Builder(context, getAdMobRectangleBannerId(context))
            .forUnifiedNativeAd(ad -> {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                // The TemplateView is looked up inside the container by the given id and keeps its
                // layout visibility until an ad arrives.
                TemplateView template = container.findViewById(templateLayoutId);
                template.setVisibility(View.VISIBLE);
                template.setStyles(styles);
                template.setNativeAd(ad);
            })
            .build();

        // Requests a single native ad; the lambda above runs once it loads.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * These getters read ADS_PREFS afresh on each call and return the empty string for an id that
     * was never stored.
     */
    public static String getAdMobBannerId(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getString(Constants.ADMOB_BANNER_ID, "");
    }

    public static String getAdMobRectangleBannerId(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getString(Constants.ADMOB_RECTANGLE_BANNER_ID, "");
    }

    public static String getAdMobInterstitialId(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getString(Constants.ADMOB_INTERSTITIAL_ID, "");
    }

    public static String getFBBannerId(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getString(Constants.FB_BANNER_ID, "");
    }

    public static String getFBInterstitialId(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getString(Constants.FB_INTERSTITIAL_ID, "");
    }

    /**
     * Both flag getters return false when the flag was never stored, which is the state before the
     * first successful configuration response.
     */
    public static boolean isAdMobActive(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getBoolean(Constants.ADMOB_STATE, false);
    }

    public static boolean isFBActive(Context context) {
        return context.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE).getBoolean(Constants.FB_STATE, false);
    }
}
