// Stand-in for ViewPagerIndicator (com.viewpagerindicator), not served as a jar: a row of icons,
// one per page of a ViewPager whose adapter is an IconPagerAdapter; the icon of the current page
// is in the selected state.
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Rebuilds one ImageView per adapter page in a centred row. It marks the current page's icon as
 * selected whenever the pager reports a new page. The adapter must implement IconPagerAdapter, or
 * the cast fails.
 */
public class IconPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mIconsLayout;
    private ViewPager mViewPager;
    private int mSelectedIndex;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mIconsLayout = new LinearLayout(context);
        mIconsLayout.setGravity(Gravity.CENTER);
        addView(mIconsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mIconsLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        IconPagerAdapter iconAdapter = (IconPagerAdapter) adapter;
        int count = iconAdapter.getCount();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < count; k++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconAdapter.getIconResId(k));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            mIconsLayout.addView(icon, lp);
        }
        mSelectedIndex = Math.min(mViewPager.getCurrentItem(), Math.max(count - 1, 0));
        select(mSelectedIndex);
        requestLayout();
    }

    private void select(int index) {
        mSelectedIndex = index;
        for (int k = 0; k < mIconsLayout.getChildCount(); k++) {
            mIconsLayout.getChildAt(k).setSelected(k == index);
        }
    }

    /**
     * Does nothing here. The real indicator passes this callback to a listener set with
     * setOnPageChangeListener, which this class lacks.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected state changes. The real indicator also scrolls the selected icon into
        // view.
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
