/*
 * Fills the shared grid with eighteen fruit pictures and binds it to FruitActivity's static
 * position and name lists.
 */
package com.jalvoza.learningkids2.fragment;

import com.jalvoza.learningkids2.R;
import com.jalvoza.learningkids2.data.FruitActivity;

/** The grid of FruitActivity: the fruits, one picture per name in its PLAY_NAME. */
public class Fruit_GridFragment extends GridFragment {

    public Fruit_GridFragment() {
        // Each picture's index is the index of its spoken name in both lists, so reordering the
        // pictures means reordering the lists too.
        super(new int[]{
            R.drawable.ic_fruit_01, R.drawable.ic_fruit_02, R.drawable.ic_fruit_03,
            R.drawable.ic_fruit_04, R.drawable.ic_fruit_05, R.drawable.ic_fruit_06,
            R.drawable.ic_fruit_07, R.drawable.ic_fruit_08, R.drawable.ic_fruit_09,
            R.drawable.ic_fruit_10, R.drawable.ic_fruit_11, R.drawable.ic_fruit_12,
            R.drawable.ic_fruit_13, R.drawable.ic_fruit_14, R.drawable.ic_fruit_17,
            R.drawable.ic_fruit_18, R.drawable.ic_fruit_19, R.drawable.ic_fruit_20});
    }

    @Override
    protected int currentPosition() {
        return FruitActivity.currentPosition;
    }

    @Override
    protected void playName(int index) {
        // Written before the sound plays, so the position survives for a recreated grid.
        FruitActivity.currentPosition = index;
        // CHECK_LANG picks between the Thai and the English list again at each tap.
        FruitActivity.playSound(requireContext(),
                FruitActivity.CHECK_LANG ? FruitActivity.PLAY_NAME[index] : FruitActivity.PLAY_NAME_ENG[index]);
    }
}
