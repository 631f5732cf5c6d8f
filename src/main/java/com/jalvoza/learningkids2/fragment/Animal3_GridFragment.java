/*
 * Fills the shared grid with twenty animal pictures and ties it to AnimalActivity3's static
 * position and name lists.
 */
package com.jalvoza.learningkids2.fragment;

import com.jalvoza.learningkids2.R;
import com.jalvoza.learningkids2.data.AnimalActivity3;

/** The grid of AnimalActivity3: the second set of animals, one picture per name in PLAY_NAME. */
public class Animal3_GridFragment extends GridFragment {

    public Animal3_GridFragment() {
        // Index i here must match index i of PLAY_NAME and PLAY_NAME_ENG, or a tap plays the wrong
        // name; the tests expect 20 pictures.
        super(new int[]{
            R.drawable.ic_animal_28, R.drawable.ic_animal_42, R.drawable.ic_animal_26,
            R.drawable.ic_animal_12, R.drawable.ic_animal_07, R.drawable.ic_animal_35,
            R.drawable.ic_animal_37, R.drawable.ic_animal_21, R.drawable.ic_animal_33,
            R.drawable.ic_animal_20, R.drawable.ic_animal_32, R.drawable.ic_animal_36,
            R.drawable.ic_animal_17, R.drawable.ic_animal_23, R.drawable.ic_animal_27,
            R.drawable.ic_animal_30, R.drawable.ic_animal_41, R.drawable.ic_animal_39,
            R.drawable.ic_animal_47, R.drawable.ic_animal_38});
    }

    @Override
    protected int currentPosition() {
        return AnimalActivity3.currentPosition;
    }

    @Override
    protected void playName(int index) {
        // Stored before the sound plays, so a recreated grid reopens at this picture.
        AnimalActivity3.currentPosition = index;
        // A true CHECK_LANG picks the Thai list, a false one the English list.
        AnimalActivity3.playSound(requireContext(),
                AnimalActivity3.CHECK_LANG ? AnimalActivity3.PLAY_NAME[index] : AnimalActivity3.PLAY_NAME_ENG[index]);
    }
}
