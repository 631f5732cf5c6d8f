/*
 * Plays the fruit quiz under Robolectric through its own views. The tap helper finds each page's
 * right or wrong choice from the quiz's static sound tables, and the wait helper moves the main
 * looper's clock. The tests check the sounds, the win and loss counts, the page change 1500 ms
 * after an answer, the result screen after ten answers and the wrap after the last page.
 */
package com.jalvoza.learningkids2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameFruitActivityTest {

    private static final int[] CHOICES = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4};
    private GameFruitActivity quiz;

    @Before
    public void setUp() {
        // The field is static, so each test puts the language back to Thai.
        MainActivity.CHECK_LANGUAGE = true;
        Screens.playableSounds();
    }

    @Test
    public void rightTapWinsAndMovesOnWrongTapLosesOnceAndLocksThePage() {
        quiz = (GameFruitActivity) Screens.open(R.id.button_GameFruit);
        quiz.findViewById(R.id.imageButton_sound).performClick();
        Screens.assertPlaying(R.raw.fruit01_apple);

        tap(0, true);
        Screens.assertPlaying(R.raw.sound_effect);
        assertEquals(1, GameFruitActivity.SCORE_WIN);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The move to the next page is posted, and 1500 ms of fake time lets it run.
        wait(1500);
        assertEquals(1, GameFruitActivity.viewPager.getCurrentItem());

        tap(1, false);
        Screens.assertPlaying(R.raw.sound_wrong);
        // A second wrong tap and a later right one change neither count, because the first wrong
        // answer locked the page.
        tap(1, false);
        tap(1, true);
        assertEquals(1, GameFruitActivity.SCORE_WIN);
        assertEquals(1, GameFruitActivity.SCORE_LOSE);
        wait(1500);
        assertEquals(2, GameFruitActivity.viewPager.getCurrentItem());
        assertEquals("Lose: 1", text(R.id.textView_Game_Lose));
    }

    @Test
    public void soundButtonPlaysTheEnglishNameAfterTheToggle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unchecking the toggle selects English, and this must happen before the quiz screen is
        // built.
        main.findViewById(R.id.toggleButton_Language).performClick();
        main.findViewById(R.id.button_GameFruit).performClick();
        quiz = (GameFruitActivity) Screens.next(main);

        quiz.findViewById(R.id.imageButton_sound).performClick();
        Screens.assertPlaying(R.raw.fruit_eng_01_apple);
    }

    @Test
    public void tenAnsweredPagesOpenTheResultWithTheWinsAndStartAgain() {
        quiz = (GameFruitActivity) Screens.open(R.id.button_GameFruit);
        for (int page = 0; page < 10; page++) {
            // Page 3 gets a wrong tap first, so its right tap scores nothing and the round ends
            // with 9 wins.
            if (page == 3) tap(page, false);
            tap(page, true);
            wait(1500);
        }

        assertEquals("Total Score: 10/1", text(R.id.textView_Game_Total));
        // After the tenth answer the counters read 0 again, while the result screen still gets the
        // 9.
        assertEquals("Win: 0", text(R.id.textView_Game_Win));
        assertEquals("Lose: 0", text(R.id.textView_Game_Lose));
        ShowActivity result = (ShowActivity) Screens.next(quiz);
        assertEquals("9/10", ((TextView) result.findViewById(R.id.textView_Show_Score)).getText().toString());
        result.findViewById(R.id.imageButton_Menu).performClick();
        assertTrue(result.isFinishing());
        // Closing the result leaves the quiz on page 10, the first page of the next round.
        assertEquals(10, GameFruitActivity.viewPager.getCurrentItem());
    }

    @Test
    public void pagerWrapsToTheFirstPageAfterPage34() {
        quiz = (GameFruitActivity) Screens.open(R.id.button_GameFruit);
        // Passing false jumps without the scroll animation, so no time has to pass before the tap.
        GameFruitActivity.viewPager.setCurrentItem(GameFruitActivity.PAGES - 1, false);
        tap(GameFruitActivity.PAGES - 1, true);
        wait(1500);
        assertEquals(0, GameFruitActivity.viewPager.getCurrentItem());
    }

    /** Taps the page's right choice, or a wrong one. */
    private void tap(int page, boolean right) {
        // Runs the tasks that are due, so the page's fragment exists before it is looked up.
        wait(0);
        int[][] results = {GameFruitActivity.PLAY_NAME1, GameFruitActivity.PLAY_NAME2,
                GameFruitActivity.PLAY_NAME3, GameFruitActivity.PLAY_NAME4};
        for (int choice = 0; choice < CHOICES.length; choice++) {
            // The sound tables mark the right choice with R.raw.sound_effect, so a right tap takes
            // that choice and a wrong tap takes the first other one; if none matches, nothing is
            // tapped.
            if ((results[choice][page] == R.raw.sound_effect) == right) {
                // Page fragments are found by the tag "f" plus the page number.
                quiz.getSupportFragmentManager().findFragmentByTag("f" + page).requireView()
                        .findViewById(CHOICES[choice]).performClick();
                return;
            }
        }
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
