/*
 * Lists guides fetched by GuidesAPI and opens a tapped one in GuideActivity, passing its name and
 * text as intent extras. The adapter is set only inside the fetch callback, so the list stays
 * empty until the data arrives, and ApiTest shows that an empty result never calls back. Each tap
 * also requests an interstitial from the active ad network, with AdMob taking precedence over
 * Facebook; if neither is active, no interstitial is requested. The screen's banner uses the same
 * AdMob-first choice.
 */
package com.nordatra.kindergartengame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordatra.kindergartengame.adapters.GuidesListAdapter;
import com.nordatra.kindergartengame.api.GuidesAPI;
import com.nordatra.kindergartengame.config.Constants;
import com.nordatra.kindergartengame.models.Guide;
import com.nordatra.kindergartengame.utils.AdsUtils;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ListView guidesListView = findViewById(R.id.guides_list);
        final LinearLayout bannerContainer = findViewById(R.id.banner_container);

        GuidesAPI guidesAPI = new GuidesAPI(this);
        guidesAPI.getGuides(data -> guidesListView.setAdapter(new GuidesListAdapter(MainActivity.this, data)));

        guidesListView.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the adapter, so this cast relies on GuidesListAdapter returning
            // Guide objects.
            Guide guide = (Guide) parent.getItemAtPosition(position);

            Intent intent = new Intent(MainActivity.this, GuideActivity.class);
            intent.putExtra(Constants.GUIDE_NAME, guide.getGuideName());
            intent.putExtra(Constants.GUIDE_TEXT, guide.getGuideText());
            startActivity(intent);

            if(AdsUtils.isAdMobActive(this)) {
                AdsUtils.showAdMobInterstitialAd(this);
            } else if(AdsUtils.isFBActive(this)) {
                AdsUtils.showFBInterstitialAd(this);
            }
        });

        if(AdsUtils.isAdMobActive(this)) {
            AdsUtils.showAdMobBannerAd(this, bannerContainer);
        } else {
            AdsUtils.showFBBannerAd(this, bannerContainer);
        }
    }
}
