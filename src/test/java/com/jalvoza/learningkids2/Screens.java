/*
 * Test helpers shared by the screen tests. The static lastPlayer is set whenever any MediaPlayer
 * is created, so assertPlaying checks the newest sound. next and open build the screen that an
 * activity has just started, since Robolectric does not start it by itself.
 */
package com.jalvoza.learningkids2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: walks from screen to screen as the app does, and tells which sound plays. */
final class Screens {
    private static MediaPlayer lastPlayer;

    private Screens() {
    }

    /**
     * Robolectric's MediaPlayer decodes no file: told a length, it plays each sound for that long.
     * Call in each test class's @Before.
     */
    static void playableSounds() {
        // Cleared so that a player from an earlier test cannot pass the check.
        lastPlayer = null;
        // Every source gets 500 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
    }

    static void assertPlaying(int sound) {
        assertEquals(sound, shadowOf(lastPlayer).getSourceResId());
        assertTrue(lastPlayer.isPlaying());
    }

    /** Starts the screen that from has just started, and returns it. */
    static Activity next(Activity from) {
        // Takes that start from the queue; if from started nothing, the intent is null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    /** Starts the start menu, taps the button and returns the screen that it opens. */
    static Activity open(int button) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        return next(main);
    }
}
