/*
 * Shows the score that the game left in SHOW_COUNT as wins out of 10, with a back button drawn in
 * the language of MainActivity.CHECK_LANGUAGE. The game must set SHOW_COUNT before it starts this
 * screen, because onCreate reads it only once.
 */
package com.jalvoza.learningkids2;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A game's result screen: the wins of the round out of 10. Back closes it, and the game under it
 * goes on with its next round.
 */
public class ShowActivity extends AppCompatActivity {

    /** The wins that the game hands over before it opens this screen. */
    public static int SHOW_COUNT;
    /** Which game opened this screen; the fruit quiz sets 2. */
    public static int CHECK_GAMES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        TextView textView_Score = findViewById(R.id.textView_Show_Score);
        // A SHOW_COUNT of 9 shows "9/10"; the 10 is fixed text, not a count of rounds.
        textView_Score.setText(SHOW_COUNT + "/10");

        ImageButton mImageButton_Menu = findViewById(R.id.imageButton_Menu);
        mImageButton_Menu.setBackgroundResource(
                MainActivity.CHECK_LANGUAGE ? R.drawable.button_back_t : R.drawable.button_back_e);
        mImageButton_Menu.setOnClickListener(v -> {
            Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

            // Use bounce interpolator with amplitude 0.2 and frequency 20
            myAnim.setInterpolator(new BounceInterpolator_Show(0.2, 20));
            mImageButton_Menu.startAnimation(myAnim);
            // Runs right after the bounce starts, so the screen closes without waiting for the
            // bounce to end.
            finish();
        });
    }
}
