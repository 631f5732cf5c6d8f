/*
 * Shows a picture grid whose subclass supplies the drawables and two hooks that tie it to a
 * learning screen's static state. onViewCreated fills a GridView through an adapter over the
 * picture array and scrolls to the subclass's currentPosition. On a tap it starts the bounce and
 * then calls playName with the tapped index.
 */
package com.jalvoza.learningkids2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvoza.learningkids2.BounceInterpolator_Show;
import com.jalvoza.learningkids2.R;

/**
 * A learning screen's grid: one picture per item, in the order of the screen's PLAY_NAME. A tap
 * bounces the picture and hands its index to playName. The grid opens at currentPosition, so a
 * recreated screen keeps its place.
 */
public abstract class GridFragment extends Fragment {

    /**
     * Position i in this array is item i of the grid and must stand for name i of the subclass's
     * lists.
     */
    private final int[] pictures;

    /**
     * Subclasses call this from public no-argument constructors, which the fragment manager needs
     * when it recreates a fragment.
     */
    protected GridFragment(int[] pictures) {
        this.pictures = pictures;
    }

    /** The screen's currentPosition. */
    protected abstract int currentPosition();

    /** Sets the screen's currentPosition to index and plays that item's name. */
    protected abstract void playName(int index);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        GridView gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.length;
            }

            @Override
            public Object getItem(int position) {
                return pictures[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused; the cast holds because this adapter creates every
                // cell.
                ImageView imageView = convertView != null
                        ? (ImageView) convertView : new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                // Together with the wrap-content height, this keeps each picture's aspect ratio
                // within its column's width.
                imageView.setAdjustViewBounds(true);
                imageView.setImageResource(pictures[position]);
                return imageView;
            }
        });
        // Set after the adapter, so the grid has items to scroll to, for example 4 after a
        // recreate.
        gridView.setSelection(currentPosition());
        gridView.setOnItemClickListener((parent, picture, index, id) -> {
            Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce);

            // Use bounce interpolator with amplitude 0.2 and frequency 20
            myAnim.setInterpolator(new BounceInterpolator_Show(0.2, 20));
            picture.startAnimation(myAnim);
            playName(index);
        });
    }
}
