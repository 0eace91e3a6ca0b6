package com.syverex.la.mistakescollection;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the current subject page full size and its neighbours smaller: the scale falls off with
 * the page's distance from the centre, down to MIN_SCALE at one page or more.
 */
public class CoursePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
