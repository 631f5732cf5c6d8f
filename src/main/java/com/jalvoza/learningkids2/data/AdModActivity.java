/*
 * Shows a full-screen interstitial ad as a short stop between screens, then closes itself.
 * onCreate hides and disables the level button, starts the ad load and schedules finish after
 * three seconds. The load callback stores the ad and shows it at once; on failure it closes the
 * screen early through onBackPressed. The ad field is the only state shared between the load
 * callback and showInterstitial.
 */
package com.jalvoza.learningkids2.data;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvoza.learningkids2.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdModActivity extends AppCompatActivity {

    /**
     * Null until onAdLoaded stores a loaded ad, and set back to null when a load fails;
     * showInterstitial checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private Button mNextLevelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_mob);
        mNextLevelButton = findViewById(R.id.level_button);
        mNextLevelButton.setVisibility(View.GONE);
        mNextLevelButton.setVisibility(View.INVISIBLE);
        mNextLevelButton.setEnabled(false);

        mNextLevelButton.setOnClickListener(view -> showInterstitial());
        loadInterstitial();

        // Closes the screen 3000 ms after creation whether or not the ad has loaded or shown; the
        // no-argument Handler posts to the thread that creates it, here the main thread.
        new Handler().postDelayed(this::finish, 3000);


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Emptying the bundle after the superclass has written to it means a recreated screen
        // starts with no saved view or fragment state.
        savedInstanceState.clear();
    }

    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(AdModActivity.this);
        } else {
            Log.i(TAG, "Ad did not load");
        }
    }

    private void loadInterstitial() {
        mNextLevelButton.setEnabled(false);

        Bundle extras = new Bundle();
        // Network extra that asks AdMob to serve only ads rated G.
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .setRequestAgent("android_studio:ad_template").build();
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A load that ends after the screen has closed shows nothing.
                        if (isFinishing()) return;
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded-No-3");
                        // Make the level button clickable
                        mNextLevelButton.setEnabled(true);
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                        // Closes the screen at once instead of waiting for the three-second timer.
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }


}
