/*
 * Shows one guide's name and text, taken from the two string extras the list screen puts on the
 * launching intent. It then fills the banner container with an AdMob rectangle ad when AdsUtils
 * reports AdMob active, and with a Facebook rectangle otherwise.
 */
package com.nordatra.kindergartengame;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordatra.kindergartengame.config.Constants;
import com.nordatra.kindergartengame.utils.AdsUtils;

public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        TextView guideNameTV = findViewById(R.id.guide_name);
        TextView guideTextTV = findViewById(R.id.guide_text);
        guideNameTV.setText(getIntent().getStringExtra(Constants.GUIDE_NAME));
        guideTextTV.setText(getIntent().getStringExtra(Constants.GUIDE_TEXT));

        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        if(AdsUtils.isAdMobActive(this)) {
            AdsUtils.showAdMobRectangleBannerAd(this, bannerContainer);
        } else {
            // The Facebook flag is not checked here; AdsUtilsTest shows that this helper adds
            // nothing while that flag is clear.
            AdsUtils.showFBRectangleBannerAd(this, bannerContainer);
        }
    }
}
