/*
 * Hosts the fruit learning screen: a grid fragment, an adaptive banner ad, a back button and a
 * language toggle. onCreate loads the banner, picks button artwork from
 * MainActivity.CHECK_LANGUAGE, adds the grid fragment on a fresh start and wires both buttons. The
 * language flag, position, sound arrays and single sound player are static, so they are used
 * through the class name. Both the menu button and the system back key open AdModActivity and
 * finish this screen.
 */
package com.jalvoza.learningkids2.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jalvoza.learningkids2.BounceInterpolator_Show;
import com.jalvoza.learningkids2.MainActivity;
import com.jalvoza.learningkids2.R;
import com.jalvoza.learningkids2.fragment.Fruit_GridFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FruitActivity extends AppCompatActivity {

    /**
     * Takes the value of MainActivity.CHECK_LANGUAGE in onCreate, then tracks the toggle without
     * changing MainActivity.
     */
    public static boolean CHECK_LANG = true;
    /**
     * Static, so it survives the instance: 0 on a fresh start, the saved value after recreation.
     */
    public static int currentPosition;


    private static final String KEY_CURRENT_POSITION = "key.currentPosition";

    // Google Ads
    private AdView adView;

    /**
     * Only one player exists for this class at a time; playSound releases the previous one before
     * loading a new clip.
     */
    private static MediaPlayer mdPlayer;

    public static final int[] PLAY_NAME = {R.raw.fruit01_apple, R.raw.fruit02_banana, R.raw.fruit03_orange,
                                                   R.raw.fruit04_cherry, R.raw.fruit05_lime, R.raw.fruit06_grape,
                                                   R.raw.fruit07_papaya, R.raw.fruit08_pear, R.raw.fruit09_pineapple,
                                                   R.raw.fruit10_strawberry, R.raw.fruit11_watermelon, R.raw.fruit12_coconut,
                                                   R.raw.fruit13_grapefruit, R.raw.fruit14_melom, R.raw.fruit17_durian,
                                                   R.raw.fruit18_kiwi, R.raw.fruit19_mango, R.raw.fruit20_passionfruit };

    /**
     * Parallel to PLAY_NAME: each holds 18 entries, and entries at the same index carry the same
     * number in their resource name, so one index names the same fruit in either list.
     */
    public static final int[] PLAY_NAME_ENG = {R.raw.fruit_eng_01_apple, R.raw.fruit_eng_02_banana, R.raw.fruit_eng_03_orange,
                                                   R.raw.fruit_eng_04_cherry, R.raw.fruit_eng_05_lime, R.raw.fruit_eng_06_grape,
                                                   R.raw.fruit_eng_07_papaya, R.raw.fruit_eng_08_pear, R.raw.fruit_eng_09_pineapple,
                                                   R.raw.fruit_eng_10_strawberry, R.raw.fruit_eng_11_watermelon, R.raw.fruit_eng_12_coconut,
                                                   R.raw.fruit_eng_13_grapefruit, R.raw.fruit_eng_14_melom, R.raw.fruit_eng_17_durian,
                                                   R.raw.fruit_eng_18_kiwi, R.raw.fruit_eng_19_mango, R.raw.fruit_eng_20_passionfruit };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        // On recreation the position is restored. The FragmentManager restores the grid fragment
        // itself, so it is added only on a fresh start: adding it again would stack a duplicate.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
        }

        // Add Google Ads
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();


        // Works with the restore above: the position is reset only when there is no saved bundle.
        if (savedInstanceState == null) currentPosition = 0;
        CHECK_LANG = MainActivity.CHECK_LANGUAGE;
        ImageButton mImageButton_Menu = findViewById(R.id.imageButton_Menu);
        ToggleButton mToggleButton_Lang = findViewById(R.id.toggleButton_Language);

        if (MainActivity.CHECK_LANGUAGE){
            mImageButton_Menu.setBackgroundResource(R.drawable.button_back_t);
            mToggleButton_Lang.setBackgroundResource(R.drawable.button_switch_t);
            // Checked before the listener is attached, so setting up the toggle does not animate
            // it or fire the listener.
            mToggleButton_Lang.setChecked(true);
        }else {
            mImageButton_Menu.setBackgroundResource(R.drawable.button_back_e);
            mToggleButton_Lang.setBackgroundResource(R.drawable.button_switch_e);
            mToggleButton_Lang.setChecked(false);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Tagged so the fragment can be found again with findFragmentByTag once the
        // FragmentManager restores it.
        if (savedInstanceState == null) fragmentManager.beginTransaction()
                .add(R.id.fragment_container, new Fruit_GridFragment(), "Fruit_GridFragment")
                .commit();



        mImageButton_Menu.setOnClickListener(v -> {
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            // Amplitude 0.2 and frequency 20, the same bounce as on the language toggle.
            BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
            myAnim.setInterpolator(interpolator);
            mImageButton_Menu.startAnimation(myAnim);

            Intent intent = new Intent(this, AdModActivity.class);
            startActivity(intent);
            // Finishing after starting the ad screen removes this screen from the back stack, so
            // closing the ad screen does not return here.
            finish();
        });

        mToggleButton_Lang.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
            myAnim.setInterpolator(interpolator);
            mToggleButton_Lang.startAnimation(myAnim);
            // Only the static flag follows the toggle; the artwork chosen in onCreate stays until
            // the next onCreate.
            CHECK_LANG = isChecked;
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);

    }

    @Override
    protected void onDestroy() {
        // Frees the banner, so it does not keep this screen alive.
        adView.destroy();
        super.onDestroy();
    }

    private void loadBanner() {
        // Create an ad request.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Start loading the ad in the background.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, truncated: 1440 px at density 3.5 gives 411.4, so 411 dp.
        int adWidth = (int) (widthPixels / density);
        // The SDK sizes the banner to that width and picks a height for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /** start new music */
    public static void playSound(Context context, int idSound) {
        stopIfPlaying();
        mdPlayer = MediaPlayer.create(context, idSound);
        // Playback errors are caught and dropped, so a clip that cannot start leaves the screen
        // silent with no error shown.
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(context, idSound);
            }
            mdPlayer.start();
        } catch (Exception ignored) {
        }
        //stop music
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Releases the current player if any and nulls the field, so the next playSound starts from
     * nothing; an IllegalStateException from release is only printed.
     */
    public static void stopIfPlaying() {
        try {
            if (mdPlayer != null) {
                mdPlayer.release();
                mdPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same exit as the menu button: it opens the ad screen, then
        // finishes this one.
        Intent intent = new Intent(this, AdModActivity.class);
        startActivity(intent);
        finish();
    }
}
