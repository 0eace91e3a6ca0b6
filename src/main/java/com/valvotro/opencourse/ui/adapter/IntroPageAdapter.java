/*
 * Serves a fixed array of prebuilt views as pager pages, adding the view at a position to the
 * container when the pager asks for it and removing it when the page is destroyed.
 */
package com.valvotro.opencourse.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The intro pages of the older launch screen: one page per given view, in order.
 */
public class IntroPageAdapter extends PagerAdapter {

    private final View[] mPages;

    public IntroPageAdapter(View... pages) {
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mPages[position]);
        return mPages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
