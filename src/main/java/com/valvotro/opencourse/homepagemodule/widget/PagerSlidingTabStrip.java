/*
 * Builds one TextView tab per ViewPager page inside a horizontal LinearLayout held by this scroll
 * view, and draws an underline beneath the current page. setViewPager registers pageListener on
 * the pager; during a swipe, onPageScrolled stores position and offset, centres the tab and
 * redraws, so onDraw slides the underline between neighbouring tabs, while onPageSelected
 * recolours the titles. Each pager callback is then passed on to the optional delegate listener.
 * Tabs are rebuilt only in the notify methods, so they must be called after page count, titles or
 * badge counts change.
 */
package com.valvotro.opencourse.homepagemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of a ViewPager (its page titles), with an underline
 * under the current page. Tapping a tab shows its page. An adapter that is an IBadgeTabProvider
 * gets its count shown after the title when above 0.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Adapter side of the badge: the count shown on a tab, null or 0 for none.
     */
    public interface IBadgeTabProvider {
        /**
         * Asked once per tab on each rebuild, not on page changes, so new counts appear only after
         * one of the notify methods runs.
         */
        Integer getPageBadgeCount(int position);
    }

    private static final int SELECTED_COLOR = 0xFF6EB92B;
    private static final int NORMAL_COLOR = 0xFF333333;

    /**
     * Sole child of this scroll view; tab i is child i, which onDraw, scrollToTab and
     * updateTabStyles rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Page at the left of the current swipe and the fraction, 0 to 1, scrolled toward the next
     * page, as given by onPageScrolled; onDraw reads both.
     */
    private int currentPosition;
    private float currentPositionOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // In a swipe from page 2 to 3, position stays 2 while the offset grows from 0 toward
            // 1; swiping back from 3 to 2 also reports position 2, with the offset shrinking.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToTab(position);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to the strip's width when the tabs are narrower;
        // setWillNotDraw(false) lets this view group run onDraw, where the underline is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Throws when the pager has no adapter yet, so the adapter must be set before this call.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first keeps a repeated call from registering the same listener twice and
        // getting each event twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the adapter and moves to the pager's current page.
     */
    public void notifyDataSetChanged() {
        notifyDataSetChangedWithoutInitVp();
        if (pager != null) {
            // Offset 0 puts the underline fully under the pager's current page.
            currentPosition = pager.getCurrentItem();
            currentPositionOffset = 0f;
            scrollToTab(currentPosition);
        }
    }

    /**
     * Rebuilds the tabs (titles, badges) only; the scroll position is kept.
     */
    public void notifyDataSetChangedWithoutInitVp() {
        // Tabs are always cleared first; with no pager or adapter the strip is left empty.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter);
        }
        // Colours follow the pager's current item here, but the underline position and scroll stay
        // as they were.
        updateTabStyles(pager.getCurrentItem());
        invalidate();
    }

    private void addTab(final int position, PagerAdapter adapter) {
        TextView tab = new TextView(getContext());
        CharSequence title = adapter.getPageTitle(position);
        // A null title gives an empty tab text; a title "Replies" with badge count 3 shows
        // "Replies 3".
        String text = title == null ? "" : title.toString();
        if (adapter instanceof IBadgeTabProvider) {
            Integer count = ((IBadgeTabProvider) adapter).getPageBadgeCount(position);
            if (count != null && count > 0) {
                text = text + " " + count;
            }
        }
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab's position is fixed when the tab is made; changing the page fires
                // pageListener, which recolours and scrolls the strip.
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with the strip 400 px wide, a tab at left 300 and 100 wide scrolls
            // to 300 - (400 - 100) / 2 = 150; a tab at left 50 would give -100, clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the tabs exist or when currentPosition has no tab.
        View current = tabsContainer.getChildAt(currentPosition);
        if (isInEditMode() || current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            // Linear blend toward the next tab: offset 0.25 with the current tab spanning 0 to 100
            // and the next 100 to 220 gives left 25 and right 130.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The bar fills the bottom indicatorHeight pixels and is inset by tabPadding on both
        // sides, so it spans the tab minus its side padding.
        canvas.drawRect(left + tabPadding, height - indicatorHeight, right - tabPadding, height, indicatorPaint);
    }
}
