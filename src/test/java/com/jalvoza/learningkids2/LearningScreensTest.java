/*
 * Runs the three learning screens. Each opens from the menu and plays the tapped picture's name in
 * Thai, then in English after the screen's own toggle. It then leaves through the menu button to
 * the ad screen. The recreate test saves a screen's state, clears the static positions and
 * rebuilds the screen from the saved bundle.
 */
package com.jalvoza.learningkids2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.jalvoza.learningkids2.data.AdModActivity;
import com.jalvoza.learningkids2.data.AnimalActivity;
import com.jalvoza.learningkids2.data.AnimalActivity3;
import com.jalvoza.learningkids2.data.FruitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    @Before
    public void setUp() {
        MainActivity.CHECK_LANGUAGE = true;
        Screens.playableSounds();
    }

    @Test
    public void animals() {
        tapPlaysTheNameThenMenuLeaves(R.id.button_Animal, 18, AnimalActivity.PLAY_NAME, AnimalActivity.PLAY_NAME_ENG);
    }

    @Test
    public void moreAnimals() {
        tapPlaysTheNameThenMenuLeaves(R.id.button_Animal3, 20, AnimalActivity3.PLAY_NAME, AnimalActivity3.PLAY_NAME_ENG);
    }

    @Test
    public void fruits() {
        tapPlaysTheNameThenMenuLeaves(R.id.button_Fruit, 18, FruitActivity.PLAY_NAME, FruitActivity.PLAY_NAME_ENG);
    }

    private static void tapPlaysTheNameThenMenuLeaves(int button, int pictures, int[] thai, int[] english) {
        Activity screen = Screens.open(button);
        GridView grid = screen.findViewById(R.id.gridView);
        // The count must match the subclass's picture array, 18 or 20.
        assertEquals(pictures, grid.getCount());

        tap(grid, 4);
        Screens.assertPlaying(thai[4]);
        // The screen's toggle switches it to English, so the same tap now plays the English name.
        screen.findViewById(R.id.toggleButton_Language).performClick();
        tap(grid, 4);
        Screens.assertPlaying(english[4]);

        screen.findViewById(R.id.imageButton_Menu).performClick();
        assertEquals(AdModActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static void tap(GridView grid, int index) {
        // Idling lets the grid lay out its cells first; before that, getChildAt has no cells to
        // give.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only the visible cells, so if index 2 were the first one shown, index
        // 4 would be child 2.
        grid.performItemClick(grid.getChildAt(index - grid.getFirstVisiblePosition()), index, index);
    }

    @Test
    public void recreatedScreensKeepTheirPlaceOneGridAndTheirMenu() {
        recreate(AnimalActivity.class);
        // A value of 4 after the field was cleared shows that the position came back through the
        // saved state.
        assertEquals(4, AnimalActivity.currentPosition);
        recreate(AnimalActivity3.class);
        assertEquals(4, AnimalActivity3.currentPosition);
        recreate(FruitActivity.class);
        assertEquals(4, FruitActivity.currentPosition);
    }

    private static void recreate(Class<? extends FragmentActivity> learning) {
        ActivityController<? extends FragmentActivity> first = Robolectric.buildActivity(learning).setup();
        tap(first.get().findViewById(R.id.gridView), 4);
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        // A new process starts with the field's default.
        AnimalActivity.currentPosition = 0;
        AnimalActivity3.currentPosition = 0;
        FruitActivity.currentPosition = 0;

        FragmentActivity screen = Robolectric.buildActivity(learning).setup(saved).get();
        // A screen that added a new grid on top of the restored one would hold two fragments.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        screen.findViewById(R.id.imageButton_Menu).performClick();
        assertEquals(AdModActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
