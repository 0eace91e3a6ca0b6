/*
 * Builds a horizontal row of five ImageViews in the constructor, each with a click listener bound
 * to its own 1-based place. A tap goes through setStar only while selection is enabled. setStar
 * lights that many stars from the left and then notifies the listener. Setting a score from code
 * takes the same path, so the listener hears those changes too.
 */
package com.syverex.la.coursedetails.trainer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; tapping a star gives the score of its place (1 to 5).
 */
public class RatingBar extends LinearLayout {

    public interface OnStarChangeListener {
        void onStarChanged(int score);
    }

    private static final int STAR_COUNT = 5;

    /**
     * Score last passed to setStar; it is 0 until then, so no star starts lit.
     */
    private int star;
    private boolean selectEnable = true;
    private OnStarChangeListener onStarChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star: the third star (i = 2) always sets score 3.
            final int score = i + 1;
            ImageView starView = new ImageView(context);
            starView.setImageResource(android.R.drawable.btn_star_big_off);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectEnable) {
                        setStar(score);
                    }
                }
            });
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public int getStar() {
        return star;
    }

    /**
     * Child i is lit when i < star, so star 3 turns children 0 to 2 on and 3 to 4 off. The value
     * is stored as given with no range check: 0 or less lights none, 5 or more lights all. The
     * listener is called even when the score is unchanged.
     */
    public void setStar(int star) {
        this.star = star;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChanged(star);
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    /** While false, taps change no score. */
    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }
}
