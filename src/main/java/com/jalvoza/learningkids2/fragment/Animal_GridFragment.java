/*
 * Fills the shared grid with eighteen animal pictures and binds it to AnimalActivity's static
 * position and name lists.
 */
package com.jalvoza.learningkids2.fragment;

import com.jalvoza.learningkids2.R;
import com.jalvoza.learningkids2.data.AnimalActivity;

/** The grid of AnimalActivity: the animals of the first set, one picture per name in its PLAY_NAME. */
public class Animal_GridFragment extends GridFragment {

    public Animal_GridFragment() {
        // The pictures follow the order of the names: the fifth picture, index 4, is spoken as
        // PLAY_NAME[4] or PLAY_NAME_ENG[4].
        super(new int[]{
            R.drawable.ic_animal_13, R.drawable.ic_animal_45, R.drawable.ic_animal_43,
            R.drawable.ic_animal_14, R.drawable.ic_animal_06, R.drawable.ic_animal_02,
            R.drawable.ic_animal_46, R.drawable.ic_animal_10, R.drawable.ic_animal_19,
            R.drawable.ic_animal_29, R.drawable.ic_animal_09, R.drawable.ic_animal_15,
            R.drawable.ic_animal_08, R.drawable.ic_animal_44, R.drawable.ic_animal_11,
            R.drawable.ic_animal_18, R.drawable.ic_animal_01, R.drawable.ic_animal_03});
    }

    @Override
    protected int currentPosition() {
        return AnimalActivity.currentPosition;
    }

    @Override
    protected void playName(int index) {
        // Saved first, so the grid opens here again when the screen is recreated.
        AnimalActivity.currentPosition = index;
        // With CHECK_LANG true the Thai name plays, otherwise the English one.
        AnimalActivity.playSound(requireContext(),
                AnimalActivity.CHECK_LANG ? AnimalActivity.PLAY_NAME[index] : AnimalActivity.PLAY_NAME_ENG[index]);
    }
}
