/*
 * Drives the ad screen under Robolectric. A back press on the fruit screen opens it. The main
 * looper is run by hand, so the load callback and the screen's delayed close fire at chosen times.
 * The second test swaps the resources so the ad unit id comes back empty.
 */
package com.jalvoza.learningkids2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;

import com.jalvoza.learningkids2.data.AdModActivity;
import com.jalvoza.learningkids2.data.FruitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdModActivityTest {

    @Test
    public void showsTheLoadedAdAndClosesAfterThreeSeconds() {
        FruitActivity fruits = Robolectric.buildActivity(FruitActivity.class).setup().get();
        // Leaving the fruit screen starts the ad screen, which Screens.next then builds with the
        // same intent.
        fruits.onBackPressed();
        Activity ad = Screens.next(fruits);

        // Runs the posted load answer, so the ad counts as loaded before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Enabled on load, when the ad is shown.
        assertTrue(ad.findViewById(R.id.level_button).isEnabled());
        // Together with the next 100 ms, this places the close after 2900 ms and no later than
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void closesAtOnceWhenTheLoadFails() {
        Activity ad = Robolectric.buildActivity(NoAdUnit.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }

    /** The ad screen with an empty ad unit id, which the ads library refuses. */
    public static class NoAdUnit extends AdModActivity {
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources app = super.getResources();
                // Built once and cached from the app's own assets, metrics and configuration, so
                // every other lookup answers as before.
                resources = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.interstitial_ad_unit_id ? "" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }
}
