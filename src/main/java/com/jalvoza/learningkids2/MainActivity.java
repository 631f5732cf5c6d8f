/*
 * Builds the start menu. The toggle mirrors the static CHECK_LANGUAGE, which later screens read.
 * Each change to the toggle writes that field and swaps the toggle's picture, so the choice holds
 * for the rest of the process. Each tap on a menu button bounces the button and starts its screen.
 */
package com.jalvoza.learningkids2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvoza.learningkids2.data.AnimalActivity;
import com.jalvoza.learningkids2.data.AnimalActivity3;
import com.jalvoza.learningkids2.data.FruitActivity;

/**
 * The start menu: a language toggle and one button for each learning screen and the fruit quiz.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * True plays the Thai names, false the English ones. The learning screens copy it on a fresh
     * start and the fruit quiz reads it in onCreate.
     */
    public static boolean CHECK_LANGUAGE = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ToggleButton mToggleButton_Lang = findViewById(R.id.toggleButton_Language);
        // Runs before the listener is attached, so restoring the state neither bounces the toggle
        // nor rewrites the field.
        mToggleButton_Lang.setChecked(CHECK_LANGUAGE);
        // Chosen here by hand because the listener, which swaps the picture on later changes, is
        // not attached yet.
        mToggleButton_Lang.setBackgroundResource(
                CHECK_LANGUAGE ? R.drawable.button_switch_t : R.drawable.button_switch_e);
        mToggleButton_Lang.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bounce(mToggleButton_Lang);
            // A static field, so it outlives this activity and is seen by screens opened
            // afterwards.
            CHECK_LANGUAGE = isChecked;
            mToggleButton_Lang.setBackgroundResource(
                    isChecked ? R.drawable.button_switch_t : R.drawable.button_switch_e);
        });

        open(R.id.button_Animal, AnimalActivity.class);
        open(R.id.button_Animal3, AnimalActivity3.class);
        open(R.id.button_Fruit, FruitActivity.class);
        open(R.id.button_GameFruit, GameFruitActivity.class);
    }

    /** Makes the button with this id bounce and open the screen. */
    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(v -> {
            bounce(v);
            // The screen starts at once, without waiting for the bounce to end.
            startActivity(new Intent(this, screen));
        });
    }

    private void bounce(View view) {
        // Loaded fresh for each tap; setInterpolator then replaces any interpolator that the
        // bounce resource declares.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        myAnim.setInterpolator(new BounceInterpolator_Show(0.2, 20));
        view.startAnimation(myAnim);
    }
}
