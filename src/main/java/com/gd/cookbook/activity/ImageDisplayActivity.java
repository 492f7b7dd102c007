/*
 * Pages through recipe items in a ViewPager and shows a full-screen interstitial ad as soon as one
 * loads. Callers must fill the static item list and start position before they start the activity.
 * ImageDisplayAdapter reads that same static list directly, so both see the same data.
 */
package com.gd.cookbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.gd.cookbook.R;
import com.gd.cookbook.adapter.ImageDisplayAdapter;
import com.gd.cookbook.objects.CategoryItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ImageDisplayActivity extends AppCompatActivity {

    ViewPager viewPager;
    public static ArrayList<CategoryItem> CategoryItemList  = new ArrayList<>();
    public static int currentPos;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_display_actvity);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ImageDisplayAdapter(this));
        // setCurrentItem must follow setAdapter. With currentPos 3 the pager opens on the fourth
        // item, and ViewPager clamps an index beyond the list to the last page.
        viewPager.setCurrentItem(currentPos);

        mInterstitialAd = new InterstitialAd(ImageDisplayActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_display_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    private void showInterstitial() {
        // Only onAdLoaded calls this, so the ad shows at most once for each creation of the
        // activity.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
