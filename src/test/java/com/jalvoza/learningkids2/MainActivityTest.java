/*
 * Opens the start menu under Robolectric, clicks each menu button and checks which screen it
 * starts, then flips the language toggle twice and checks that the static field follows.
 */
package com.jalvoza.learningkids2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ToggleButton;

import com.jalvoza.learningkids2.data.AnimalActivity;
import com.jalvoza.learningkids2.data.AnimalActivity3;
import com.jalvoza.learningkids2.data.FruitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Static, so it is reset to Thai before the menu reads it.
        MainActivity.CHECK_LANGUAGE = true;
    }

    @Test
    public void opensEachScreenAndToggleSetsTheNameLanguage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.button_Animal, R.id.button_Animal3, R.id.button_Fruit, R.id.button_GameFruit};
        Class<?>[] screens = {AnimalActivity.class, AnimalActivity3.class, FruitActivity.class, GameFruitActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest unread start, so each pass checks the button
            // just clicked.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        ToggleButton toggle = main.findViewById(R.id.toggleButton_Language);
        assertTrue(toggle.isChecked());
        // performClick toggles the checked state, which runs the listener that writes
        // CHECK_LANGUAGE.
        toggle.performClick();
        assertFalse(MainActivity.CHECK_LANGUAGE);
        toggle.performClick();
        assertTrue(MainActivity.CHECK_LANGUAGE);
    }
}
