package com.nordatra.kindergartengame.config;

/**
 * Keys in the ADS_PREFS preferences file. The *_ID keys also name the ids in the map that AdsAPI
 * hands to StartActivity.
 */
public class Constants {
    public static final String ADS_PREFS = "ADS_PREFS";

    public static final String ADMOB_STATE = "ADMOB_STATE";
    public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID";
    public static final String ADMOB_RECTANGLE_BANNER_ID = "ADMOB_RECTANGLE_BANNER_ID";
    public static final String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID";

    public static final String FB_STATE = "FB_STATE";
    public static final String FB_BANNER_ID = "FB_BANNER_ID";
    public static final String FB_INTERSTITIAL_ID = "FB_INTERSTITIAL_ID";
    public static final String FB_RECT_BANNER_ID = "FB_RECT_BANNER_ID";

    public static final String GUIDE_NAME = "GUIDE_NAME";
    public static final String GUIDE_TEXT = "GUIDE_TEXT";
}
