/*
 * Runs a 35-page picture quiz in which each page shows four choice images under a question picture
 * and speaks a word for that page. Tapping the one correct slot shows a full-screen answer image
 * and then moves to the next page. The activity owns a ViewPager2 whose fragments read the
 * per-page tables by position. The click handlers, showImage and playSound share static state: the
 * pager, the context, the score counters, the one-answer lock and the answer dialog. onCreate must
 * run before any fragment or static helper, since it fills those fields. After ten scored pages
 * the win count goes to ShowActivity and the counters reset.
 */
package com.jalvoza.learningkids2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;
import java.util.Random;

/**
 * Keeps the game state in static fields so the nested adapter and fragment classes and the static
 * helpers can reach it without an activity reference. Each onCreate overwrites that state.
 */
public class GameFruitActivity extends FragmentActivity{

    /**
     * Set to the activity in onCreate and used for the answer dialog, the answer ImageView,
     * MediaPlayer.create and the tap animations.
     */
    private  static Context context;
    /**
     * The pager of the current game. Fragments and helpers read its current item instead of a page
     * they were given. Since swiping is switched off, only code moves it.
     */
    public static ViewPager2 viewPager;

    /**
     * Non-null only while an answer image is up, from showImage until its 1500 ms dismissal.
     * showImage uses it as a guard so a second answer dialog cannot open.
     */
    private static Dialog answerDialog;

    /**
     * Host part of the android.resource URIs built in showImage. It has to equal the app's package
     * for the answer images to resolve.
     */
    private static final String PACKAGE_NAME = "com.jalvoza.learningkids2";

    /**
     * Bundle key under which each fragment carries its page index.
     */
    private static final String ARG_Page_POSITION = "position";
    public static final int FIRST_PAGE = 0;
    /**
     * Page count returned by the adapter. Every per-page table below has 35 entries, so adding a
     * page means extending each table and the answer lists in the click handlers.
     */
    public static final int PAGES = 35;
    /**
     * Incremented in onCreate and set to 1 by SwipeFragment_Thai.newInstance. No reads of it
     * appear in this class.
     */
    public static int NUM_COUNT = 0;
    public static boolean CHECK_SOUND = true;

    /**
     * Wins and losses of the current round of ten. Each finished page adds exactly one of the two,
     * because the first tap on a page scores it and a page only advances after a correct tap.
     * Their sum is therefore the number of pages finished in the round.
     */
    public static int SCORE_WIN = 0;
    public static int SCORE_LOSE = 0;
    /**
     * Round number to be printed next in the score label. onCreate leaves it at 2 after printing
     * 10/1, and each page advance prints it and then increments it.
     */
    public static int SCORE_COUNT;
    /**
     * Random value from 0 to 19, drawn once per onCreate.
     */
    public static int PAGE_RANDOM;
    /**
     * Goes false after the first wrong or right tap on a page, so each page adds at most one win
     * or loss.
     */
    private static boolean SCORE_CHECK = true;

    public static ImageButton imageButton_Menu;
    public static ImageButton imageButton_Sound;
    public static ImageButton imageButton_Show;

    public static TextView textView_Score;
    public static TextView textView_Win;
    public static TextView textView_Lose;

    /**
     * The one player this class holds. playSound releases it before creating the next, so two of
     * its sounds do not overlap.
     */
    private static MediaPlayer mdPlayer = null;
    /**
     * Points at one of the two word tables, chosen in onCreate, and is indexed by the pager's
     * current page.
     */
    public static int[] PLAY_NAME_SOUND;

    /**
     * Full-screen answer image for each page, shown by showImage. It follows the same page order
     * as the word tables; for example, index 4 holds ic_fruit_06, and both word tables hold
     * fruit06 there.
     */
    public static final int[] IMAGE_NAME_SHOW = {
            R.drawable.ic_fruit_01,
            R.drawable.ic_fruit_02,
            R.drawable.ic_fruit_03,
            R.drawable.ic_fruit_04,
            R.drawable.ic_fruit_06,
            R.drawable.ic_fruit_05,
            R.drawable.ic_fruit_07,
            R.drawable.ic_fruit_15,
            R.drawable.ic_fruit_08,
            R.drawable.ic_fruit_09,
            R.drawable.ic_fruit_10,
            R.drawable.ic_fruit_11,
            R.drawable.ic_fruit_12,
            R.drawable.ic_fruit_13,
            R.drawable.ic_fruit_17,
            R.drawable.ic_fruit_14,
            R.drawable.ic_fruit_18,
            R.drawable.ic_fruit_19,
            R.drawable.ic_fruit_20,
            R.drawable.ic_fruit_21,
            R.drawable.ic_fruit_23,
            R.drawable.ic_fruit_22,
            R.drawable.ic_fruit_24,
            R.drawable.ic_fruit_26,
            R.drawable.ic_fruit_25,
            R.drawable.ic_fruit_27,
            R.drawable.ic_fruit_30,
            R.drawable.ic_fruit_28,
            R.drawable.ic_fruit_29,
            R.drawable.ic_fruit_39,
            R.drawable.ic_fruit_37,
            R.drawable.ic_fruit_46,
            R.drawable.ic_fruit_38,
            R.drawable.ic_fruit_44,
            R.drawable.ic_fruit_40,
    };
    /**
     * Image in choice slot one for each page. IMAGE_NAME2 to IMAGE_NAME4 fill slots two to four
     * the same way, and one picture may appear on several pages.
     */
    public static final int[] IMAGE_NAME1 = {
            R.drawable.ic_fruit_show_01,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_15,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_02,
            R.drawable.ic_fruit_show_15,
            R.drawable.ic_fruit_show_02,
            R.drawable.ic_fruit_show_03,
            R.drawable.ic_fruit_show_08,
            R.drawable.ic_fruit_show_09,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_46,
            R.drawable.ic_fruit_show_13,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_20,
            R.drawable.ic_fruit_show_19,
            R.drawable.ic_fruit_show_01,
            R.drawable.ic_fruit_show_26,
            R.drawable.ic_fruit_show_23,
            R.drawable.ic_fruit_show_20,
            R.drawable.ic_fruit_show_38,
            R.drawable.ic_fruit_show_26,
            R.drawable.ic_fruit_show_26,
            R.drawable.ic_fruit_show_28,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_46,
            R.drawable.ic_fruit_show_25,
            R.drawable.ic_fruit_show_05,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_38,
            R.drawable.ic_fruit_show_23,
            R.drawable.ic_fruit_show_14,
    };
    public static final int[] IMAGE_NAME2 = {
            R.drawable.ic_fruit_show_03,
            R.drawable.ic_fruit_show_02,
            R.drawable.ic_fruit_show_01,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_06,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_05,
            R.drawable.ic_fruit_show_38,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_21,
            R.drawable.ic_fruit_show_11,
            R.drawable.ic_fruit_show_17,
            R.drawable.ic_fruit_show_07,
            R.drawable.ic_fruit_show_11,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_22,
            R.drawable.ic_fruit_show_38,
            R.drawable.ic_fruit_show_20,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_18,
            R.drawable.ic_fruit_show_34,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_25,
            R.drawable.ic_fruit_show_27,
            R.drawable.ic_fruit_show_23,
            R.drawable.ic_fruit_show_39,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_17,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_21,
            R.drawable.ic_fruit_show_40,
    };
    public static final int[] IMAGE_NAME3 = {
            R.drawable.ic_fruit_show_05,
            R.drawable.ic_fruit_show_08,
            R.drawable.ic_fruit_show_03,
            R.drawable.ic_fruit_show_44,
            R.drawable.ic_fruit_show_06,
            R.drawable.ic_fruit_show_03,
            R.drawable.ic_fruit_show_12,
            R.drawable.ic_fruit_show_15,
            R.drawable.ic_fruit_show_39,
            R.drawable.ic_fruit_show_17,
            R.drawable.ic_fruit_show_10,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_03,
            R.drawable.ic_fruit_show_17,
            R.drawable.ic_fruit_show_12,
            R.drawable.ic_fruit_show_47,
            R.drawable.ic_fruit_show_39,
            R.drawable.ic_fruit_show_22,
            R.drawable.ic_fruit_show_21,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_22,
            R.drawable.ic_fruit_show_47,
            R.drawable.ic_fruit_show_21,
            R.drawable.ic_fruit_show_29,
            R.drawable.ic_fruit_show_20,
            R.drawable.ic_fruit_show_44,
            R.drawable.ic_fruit_show_17,
            R.drawable.ic_fruit_show_29,
            R.drawable.ic_fruit_show_08,
            R.drawable.ic_fruit_show_26,
            R.drawable.ic_fruit_show_46,
            R.drawable.ic_fruit_show_40,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_08,
    };
    public static final int[] IMAGE_NAME4 = {
            R.drawable.ic_fruit_show_06,
            R.drawable.ic_fruit_show_04,
            R.drawable.ic_fruit_show_09,
            R.drawable.ic_fruit_show_11,
            R.drawable.ic_fruit_show_23,
            R.drawable.ic_fruit_show_05,
            R.drawable.ic_fruit_show_14,
            R.drawable.ic_fruit_show_13,
            R.drawable.ic_fruit_show_40,
            R.drawable.ic_fruit_show_46,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_17,
            R.drawable.ic_fruit_show_12,
            R.drawable.ic_fruit_show_15,
            R.drawable.ic_fruit_show_46,
            R.drawable.ic_fruit_show_19,
            R.drawable.ic_fruit_show_18,
            R.drawable.ic_fruit_show_40,
            R.drawable.ic_fruit_show_25,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_44,
            R.drawable.ic_fruit_show_27,
            R.drawable.ic_fruit_show_24,
            R.drawable.ic_fruit_show_37,
            R.drawable.ic_fruit_show_32,
            R.drawable.ic_fruit_show_39,
            R.drawable.ic_fruit_show_30,
            R.drawable.ic_fruit_show_28,
            R.drawable.ic_fruit_show_26,
            R.drawable.ic_fruit_show_39,
            R.drawable.ic_fruit_show_40,
            R.drawable.ic_fruit_show_12,
            R.drawable.ic_fruit_show_10,
            R.drawable.ic_fruit_show_44,
            R.drawable.ic_fruit_show_39,
    };

    /**
     * Question picture drawn on the sound view of every page.
     */
    public static final int IMAGE_NAME_SOUND = R.drawable.game2_question;

    /**
     * Feedback sound for tapping slot one on each page: sound_effect marks the correct slot and
     * sound_wrong the others. Across the four tables each page has sound_effect in exactly one.
     * Those indices must match the answer lists in the click handlers; for example, PLAY_NAME1 has
     * sound_effect at 0, 8, 9, 13, 17, 20, 23 and 32, the list tested for slot one.
     */
    public static final int[] PLAY_NAME1 = {
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
    };
    public static final int[] PLAY_NAME2 = {
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
    };
    public static final int[] PLAY_NAME3 = {
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
    };
    public static final int[] PLAY_NAME4 = {
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_wrong,
            R.raw.sound_effect,
            R.raw.sound_wrong,
    };

    /**
     * Word sounds used when MainActivity.CHECK_LANGUAGE is true. They are in page order, not
     * resource-number order, matching IMAGE_NAME_SHOW.
     */
    private static final int[] PLAY_NAME_SOUND_THAI = {
            R.raw.fruit01_apple,
            R.raw.fruit02_banana,
            R.raw.fruit03_orange,
            R.raw.fruit04_cherry,
            R.raw.fruit06_grape,
            R.raw.fruit05_lime,
            R.raw.fruit07_papaya,
            R.raw.fruit15_lemon,
            R.raw.fruit08_pear,
            R.raw.fruit09_pineapple,
            R.raw.fruit10_strawberry,
            R.raw.fruit11_watermelon,
            R.raw.fruit12_coconut,
            R.raw.fruit13_grapefruit,
            R.raw.fruit17_durian,
            R.raw.fruit14_melom,
            R.raw.fruit18_kiwi,
            R.raw.fruit19_mango,
            R.raw.fruit20_passionfruit,
            R.raw.fruit21_sala,
            R.raw.fruit23_longan,
            R.raw.fruit22_prunes,
            R.raw.fruit24_starfruit,
            R.raw.fruit26_rambutan,
            R.raw.fruit25_dragonfruit,
            R.raw.fruit27_mangosteen,
            R.raw.fruit30_grape,
            R.raw.fruit28_custardapple,
            R.raw.fruit29_pomegranate,
            R.raw.fruit39_guava,
            R.raw.fruit37_lychee,
            R.raw.fruit46_jackfruit,
            R.raw.fruit38_roseapple,
            R.raw.fruit44_longkong,
            R.raw.fruit40_avocado
    };
    /**
     * Word sounds used when the flag is false, in the same page order. The two word tables must
     * stay index-aligned with each other and with IMAGE_NAME_SHOW.
     */
    private static final int[] PLAY_NAME_SOUND_ENG = {
            R.raw.fruit_eng_01_apple,
            R.raw.fruit_eng_02_banana,
            R.raw.fruit_eng_03_orange,
            R.raw.fruit_eng_04_cherry,
            R.raw.fruit_eng_06_grape,
            R.raw.fruit_eng_05_lime,
            R.raw.fruit_eng_07_papaya,
            R.raw.fruit_eng_15_lemon,
            R.raw.fruit_eng_08_pear,
            R.raw.fruit_eng_09_pineapple,
            R.raw.fruit_eng_10_strawberry,
            R.raw.fruit_eng_11_watermelon,
            R.raw.fruit_eng_12_coconut,
            R.raw.fruit_eng_13_grapefruit,
            R.raw.fruit_eng_17_durian,
            R.raw.fruit_eng_14_melom,
            R.raw.fruit_eng_18_kiwi,
            R.raw.fruit_eng_19_mango,
            R.raw.fruit_eng_20_passionfruit,
            R.raw.fruit_eng_21_sala,
            R.raw.fruit_eng_23_longan,
            R.raw.fruit_eng_22_prunes,
            R.raw.fruit_eng_24_starfruit,
            R.raw.fruit_eng_26_rambutan,
            R.raw.fruit_eng_25_dragonfruit,
            R.raw.fruit_eng_27_mangosteen,
            R.raw.fruit_eng_30_greengrape,
            R.raw.fruit_eng_28_custardapple,
            R.raw.fruit_eng_29_pomegranate,
            R.raw.fruit_eng_39_guava,
            R.raw.fruit_eng_37_lychee,
            R.raw.fruit_eng_46_jackfruit,
            R.raw.fruit_eng_38_roseapple,
            R.raw.fruit_eng_44_longkong,
            R.raw.fruit_eng_40_avocado
    };

    protected Context context_end;

    /**
     * Resets the round, picks the word table, wires the pager and the three buttons, and queues
     * the first page's word. The statics are reset before the adapter is attached, so pages built
     * from then on see a fresh round.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game);
        context = this;
        context_end = this;

        NUM_COUNT++;
        CHECK_SOUND = true;
        SCORE_WIN = 0;
        SCORE_LOSE = 0;
        // Starts at 1 so the label reads 10/1. The post-increment in that label leaves it at 2 for
        // the first page change.
        SCORE_COUNT = 1;
        answerDialog = null;
        ShowActivity.CHECK_GAMES = 2;
        PAGE_RANDOM = (new Random().nextInt(20));
        // True selects the table named _THAI, false the _ENG one.
        if(MainActivity.CHECK_LANGUAGE){
            PLAY_NAME_SOUND = PLAY_NAME_SOUND_THAI;
        }else {
            PLAY_NAME_SOUND = PLAY_NAME_SOUND_ENG;
        }

        ImageFragmentPagerAdapter mAdapter = new ImageFragmentPagerAdapter(this);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(mAdapter);
        // Swiping is blocked twice: through the pager, and by a touch listener that consumes every
        // touch. Pages therefore change only when showImage advances them after a correct tap.
        viewPager.setUserInputEnabled(false);
        viewPager.setCurrentItem(FIRST_PAGE);
        viewPager.setPageTransformer(new DepthPageTransformer());
        viewPager.setOnTouchListener((view, v) -> true);

        textView_Score = findViewById(R.id.textView_Game_Total);
        textView_Win = findViewById(R.id.textView_Game_Win);
        textView_Lose = findViewById(R.id.textView_Game_Lose);

        textView_Score.setText("Total Score: 10/"+SCORE_COUNT++);

        // Speaks the opening page's word half a second after start. Any exception from playback is
        // swallowed. onViewCreated queues nothing while no page has been scored, so this call is
        // what covers the first page.
        new Handler().postDelayed(() -> {
            try{
                playSound(5);
            }catch (Exception ignored) {}
        },500);

        imageButton_Menu = findViewById(R.id.imageButton_Menu);
        // Stops any sound and closes the game. The bounce animation is started, but finish follows
        // at once.
        imageButton_Menu.setOnClickListener(v -> {
            Animation myAnim = AnimationUtils.loadAnimation(GameFruitActivity.this, R.anim.bounce);
            BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
            myAnim.setInterpolator(interpolator);
            imageButton_Menu.startAnimation(myAnim);

            stopIfPlaying();
            finish();
        });

        imageButton_Sound = findViewById(R.id.imageButton_sound);
        // Replays the word for the current page.
        imageButton_Sound.setOnClickListener(v -> {
            Animation myAnim = AnimationUtils.loadAnimation(GameFruitActivity.this, R.anim.bounce);
            BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
            myAnim.setInterpolator(interpolator);
            imageButton_Sound.startAnimation(myAnim);

            playSound(5);
        });

        imageButton_Show = findViewById(R.id.imageButton_show);
        // Ends a round: copies SCORE_WIN into ShowActivity.SHOW_COUNT, clears wins and losses, and
        // opens ShowActivity. showImage clicks this button itself once the tenth page of a round
        // is scored.
        imageButton_Show.setOnClickListener(v -> {
            Animation myAnim = AnimationUtils.loadAnimation(GameFruitActivity.this, R.anim.bounce);
            BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
            myAnim.setInterpolator(interpolator);
            imageButton_Show.startAnimation(myAnim);

            ShowActivity.SHOW_COUNT = SCORE_WIN;
            SCORE_WIN = 0;
            SCORE_LOSE = 0;
            // Set to 2 rather than 1 because the label already reads 10/1 after the reset in
            // showImage. The next correct tap then prints 10/2.
            SCORE_COUNT = 2;
            startActivity(new Intent(context, ShowActivity.class));
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clears everything the superclass just wrote, fragment state included, so a recreated
        // activity gets nothing back from it and rebuilds its pages from onCreate.
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Called on a correct tap. It locks scoring, shows the page's answer image full screen, and
     * 1500 ms later removes it, updates or resets the labels, unlocks scoring and advances the
     * pager.
     */
    public static void showImage(){
        // A right answer already shown waits for its page to advance, and scoring stays locked
        // until then.
        if (answerDialog != null) return;
        // Locks scoring, so any further tap on this page, right or wrong, adds nothing until the
        // delayed advance unlocks it.
        SCORE_CHECK = false;
        // Translucent full-screen theme with a transparent window background, so only the answer
        // image covers the game.
        answerDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        answerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(answerDialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        answerDialog.setOnDismissListener(dialog -> {
             if (answerDialog != null) {
                 answerDialog.dismiss();
             }
        });
        int i = viewPager.getCurrentItem();
        // Updates the labels at tap time with the win just counted. For example, 6 wins and 3
        // losses followed by a win gives a sum of 10. The labels are then left alone here, because
        // the delayed step below resets them.
        if ((SCORE_WIN+SCORE_LOSE)<10){
            textView_Score.setText("Total Score: 10/"+SCORE_COUNT);
            textView_Win.setText("Win: "+SCORE_WIN);
            textView_Lose.setText("Lose: "+SCORE_LOSE);
        }
        // The drawable's numeric resource id forms the URI path, which setImageURI resolves from
        // the app's own resources.
        Uri imageUri = Uri.parse("android.resource://" + PACKAGE_NAME + "/" + IMAGE_NAME_SHOW[i]);
        ImageView imageView = new ImageView(context);
        imageView.setImageURI(imageUri);
        answerDialog.addContentView(imageView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        answerDialog.show();

        // Both delayed tasks use the same 1500 ms on the main looper and run in the order they
        // were posted. The dialog is therefore dismissed and answerDialog is null before the page
        // advances.
        new Handler().postDelayed(() -> {
            try{
                if (answerDialog != null) {
                    answerDialog.dismiss();
                    answerDialog = null;
                }
            }catch (Exception ignored) {}
        }, 1500);
        new Handler().postDelayed(() -> {
            // Tenth scored page of the round. The labels return to a fresh round, and the Show
            // handler passes SCORE_WIN on and clears the counters; with 7 wins and 3 losses,
            // SHOW_COUNT becomes 7.
            if((SCORE_WIN+SCORE_LOSE)>=10){
                textView_Score.setText("Total Score: 10/1");
                textView_Win.setText("Win: 0");
                textView_Lose.setText("Lose: 0");
                imageButton_Show.callOnClick();
            }else{
                // Prints the round number and then increments it, for example printing 10/2 and
                // leaving SCORE_COUNT at 3.
                textView_Score.setText("Total Score: 10/"+SCORE_COUNT++);
                textView_Win.setText("Win: "+SCORE_WIN);
                textView_Lose.setText("Lose: "+SCORE_LOSE);
            }
            // Unlocks scoring for the page about to appear.
            SCORE_CHECK = true;
            // Moves to the next page. From the last page, index 34, it returns to 0, so play
            // continues past the 35 pages.
            if (viewPager.getCurrentItem() < (PAGES-1)) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                viewPager.setCurrentItem(FIRST_PAGE);
            }
            viewPager.setPageTransformer(new DepthPageTransformer());
        },1500);
    }

    /**
     * Plays a sound for the pager's current page. Values 1 to 4 play the feedback for that choice
     * slot, 5 plays the page's word, 6 plays a fixed click, and any other value only stops what
     * was playing. The earlier player is always released first, and each new player resets and
     * releases itself when it completes.
     */
    protected static void playSound(int num) {
        // The index comes from the pager rather than from a caller, so every caller hears the
        // sound of the page on screen.
        int i = viewPager.getCurrentItem();
        stopIfPlaying();
        // For cases 1 to 4, the same slot plays sound_effect or sound_wrong depending on the page,
        // following the slot's feedback table.
        switch (num) {
            case 1:
                mdPlayer = MediaPlayer.create(context, PLAY_NAME1[i]);
                mdPlayer.start();
                mdPlayer.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
                break;
            case 2:
                mdPlayer = MediaPlayer.create(context, PLAY_NAME2[i]);
                mdPlayer.start();
                mdPlayer.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
                break;
            case 3:
                mdPlayer = MediaPlayer.create(context, PLAY_NAME3[i]);
                mdPlayer.start();
                mdPlayer.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
                break;
            case 4:
                mdPlayer = MediaPlayer.create(context, PLAY_NAME4[i]);
                mdPlayer.start();
                mdPlayer.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
                break;
            case 5:
                mdPlayer = MediaPlayer.create(context, PLAY_NAME_SOUND[i]);
                mdPlayer.start();
                mdPlayer.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
                break;
            case 6:
                mdPlayer = MediaPlayer.create(context, R.raw.game_click);
                mdPlayer.start();
                mdPlayer.setOnCompletionListener(player -> {
                    player.reset();
                    player.release();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Releases the player held in mdPlayer, if any, and clears the field. If release throws
     * IllegalStateException, the exception is printed and the field keeps its old value.
     */
    protected static void stopIfPlaying(){
        try {
            if ( mdPlayer != null) {
                mdPlayer.release();
                mdPlayer = null;
            }
        }catch(IllegalStateException e){
            e.printStackTrace();
        }
    }

    /**
     * Back works like the menu button: it stops the sound and finishes.
     */
    @Override
    public void onBackPressed() {
        stopIfPlaying();
        finish();
    }

    /**
     * Supplies one SwipeFragment_Thai for each page index, PAGES in all.
     */
    public static class ImageFragmentPagerAdapter extends FragmentStateAdapter {
        ImageFragmentPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each fragment receives only its index. Everything it shows comes from the static
            // tables.
            return SwipeFragment_Thai.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return PAGES;
        }
    }

    /**
     * One quiz page: the question picture and four choice images, with every tap judged against
     * the pager's current page.
     */
    public static class SwipeFragment_Thai extends Fragment{
        /**
         * Stores the page index in the arguments bundle, which onViewCreated reads back.
         */
        static SwipeFragment_Thai newInstance(int position) {
            SwipeFragment_Thai fragment = new SwipeFragment_Thai();
            Bundle args = new Bundle();
            args.putInt(ARG_Page_POSITION, position);
            fragment.setArguments(args);
            NUM_COUNT = 1;
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_game,container,false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            Bundle args = getArguments();
            // The assert is checked only when assertions are enabled; newInstance always sets the
            // arguments.
            assert args!= null;
            int i = args.getInt(ARG_Page_POSITION);

            // Draws the question picture and the four choice images for page i as view
            // backgrounds.
            ImageView ivSound = view.findViewById(R.id.imageView_Sound);
                ivSound.setBackgroundResource(IMAGE_NAME_SOUND);
            ImageView iv1 = view.findViewById(R.id.imageView1);
                iv1.setBackgroundResource(IMAGE_NAME1[i]);
            ImageView iv2 = view.findViewById(R.id.imageView2);
                iv2.setBackgroundResource(IMAGE_NAME2[i]);
            ImageView iv3 = view.findViewById(R.id.imageView3);
                iv3.setBackgroundResource(IMAGE_NAME3[i]);
            ImageView iv4 = view.findViewById(R.id.imageView4);
                iv4.setBackgroundResource(IMAGE_NAME4[i]);

            // Queues the word only when 1 to 9 pages of the round are scored. With a sum of 0, as
            // at start, nothing is queued here. The sound played is the pager's current page,
            // which need not be page i.
            if((SCORE_WIN+SCORE_LOSE)>0 && (SCORE_WIN+SCORE_LOSE)<10){
                new Handler().postDelayed(() -> {
                    try{
                        playSound(5);
                    }catch (Exception ignored) {}
                },500);
            }

            iv1.setOnClickListener(v -> {
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
                myAnim.setInterpolator(interpolator);
                iv1.startAnimation(myAnim);

                int currentItem = viewPager.getCurrentItem();
                // Slot one is correct on pages 0, 8, 9, 13, 17, 20, 23 and 32. The lists in the
                // four handlers cover each of the 35 pages once and match the sound_effect entries
                // in the feedback tables.
                if(currentItem==0||currentItem==13||currentItem==17||currentItem==20||currentItem==23||currentItem==32||currentItem==8||currentItem==9){
                    // A win is counted only while scoring is unlocked, that is, when no tap came
                    // first on this page. The page still advances either way.
                    if (SCORE_CHECK) SCORE_WIN++;
                    playSound(1);
                    showImage();
                }else{
                    // A wrong first tap counts one loss and locks the page. A later correct tap
                    // still advances the page but earns no win, and wrong taps never advance it.
                    if (SCORE_CHECK) {SCORE_LOSE++; SCORE_CHECK = false;}
                    playSound(1);
                }
            });
            iv2.setOnClickListener(v -> {
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
                myAnim.setInterpolator(interpolator);
                iv2.startAnimation(myAnim);

                int currentItem = viewPager.getCurrentItem();
                // Slot two is correct on pages 1, 3, 6, 11, 15, 18, 24, 25, 30 and 34, with the
                // same win, loss and lock rules as slot one.
                if(currentItem==1||currentItem==3||currentItem==6||currentItem==11||currentItem==15||currentItem==18||currentItem==30||currentItem==34||currentItem==24||currentItem==25){
                    if (SCORE_CHECK) SCORE_WIN++;
                    playSound(2);
                    showImage();
                }else{
                    if (SCORE_CHECK) {SCORE_LOSE++; SCORE_CHECK = false;}
                    playSound(2);
                }
            });
            iv3.setOnClickListener(v -> {
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
                myAnim.setInterpolator(interpolator);
                iv3.startAnimation(myAnim);

                int currentItem = viewPager.getCurrentItem();
                // Slot three is correct on pages 2, 4, 7, 10, 14, 19, 21, 28 and 31, with the same
                // rules.
                if(currentItem==2||currentItem==4||currentItem==7||currentItem==10||currentItem==14||currentItem==19||currentItem==21||currentItem==28||currentItem==31){
                    if (SCORE_CHECK) SCORE_WIN++;
                    playSound(3);
                    showImage();
                }else{
                    if (SCORE_CHECK) {SCORE_LOSE++; SCORE_CHECK = false;}
                    playSound(3);
                }
            });
            iv4.setOnClickListener(v -> {
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                BounceInterpolator_Show interpolator = new BounceInterpolator_Show(0.2, 20);
                myAnim.setInterpolator(interpolator);
                iv4.startAnimation(myAnim);

                int currentItem = viewPager.getCurrentItem();
                // Slot four is correct on pages 5, 12, 16, 22, 26, 27, 29 and 33, with the same
                // rules.
                if(currentItem==5||currentItem==12||currentItem==16||currentItem==22||currentItem==29||currentItem==33||currentItem==26||currentItem==27){
                    if (SCORE_CHECK) SCORE_WIN++;
                    playSound(4);
                    showImage();
                }else{
                    if (SCORE_CHECK) {SCORE_LOSE++; SCORE_CHECK = false;}
                    playSound(4);
                }
            });

        }
    }

    /**
     * Depth effect for page changes. The page leaving to the left slides normally. The page coming
     * in from the right stays in place behind it, fading in and growing from MIN_SCALE.
     */
    public static class DepthPageTransformer implements ViewPager2.PageTransformer {

        /**
         * Scale of a page at position 1, that is, one full page to the right.
         */
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Clears any fade, offset, depth or scale left on this view by the (0,1] branch.
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setTranslationZ(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                view.setAlpha(1 - position);
                // Cancels the pager's own slide, so the incoming page stays put while the depth of
                // -1 keeps it underneath.
                view.setTranslationX(pageWidth * -position);
                view.setTranslationZ(-1f);
                // Grows linearly from 0.75 at position 1 to 1 at position 0. At position 0.5 the
                // scale is 0.75 + 0.25 × 0.5 = 0.875 and the alpha is 0.5.
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
