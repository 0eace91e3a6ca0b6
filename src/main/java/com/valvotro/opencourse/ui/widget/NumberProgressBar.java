package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The download row's horizontal progress bar; the reached part takes the colour the row sets. */
public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }

    public void setReachedBarColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
