package com.valvotro.opencourse.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/** Property animations of the older pages. */
public class PropAnimation {

    /** A short wobble of the view: turned by degree one way and the other, then back straight. */
    public static ObjectAnimator rotate(View view, float degree) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, degree, -degree, degree, -degree, 0f);
        animator.setDuration(500);
        return animator;
    }
}
