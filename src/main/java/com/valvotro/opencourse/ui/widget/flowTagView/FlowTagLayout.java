/*
 * Places one view per adapter item in rows that wrap at the available width and, while collapsed,
 * measures and lays out only the first rows. setAdapter and the data-set observer rebuild every
 * child through reloadViews. onMeasure then breaks the children into rows, records the total row
 * count and sizes the view to the rows shown. onLayout places the children row by row and reports
 * the row count and collapse state to the listener. Children always carry MarginLayoutParams,
 * which both passes rely on when they cast.
 */
package com.valvotro.opencourse.ui.widget.flowTagView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays the views of a {@link ListAdapter} out left to right, wrapping into new rows. While
 * collapsed only the first {@link #COLLAPSED_ROWS} rows are shown.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int COLLAPSED_ROWS = 2;

    private ListAdapter adapter;

    /**
     * Any change or invalidation of the adapter's data discards every child and builds it again
     * from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadViews();
        }

        @Override
        public void onInvalidated() {
            reloadViews();
        }
    };

    private OnTagFinishedListener onTagFinishedListener;

    private boolean collapse = true;

    /**
     * Written only by onMeasure; it counts every row the tags fill, including rows hidden while
     * collapsed.
     */
    private int rowNumber;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadViews();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagFinishedListener(OnTagFinishedListener listener) {
        this.onTagFinishedListener = listener;
    }

    /** Number of rows all tags fill, counted at the last measure. */
    public int getRowNumber() {
        return rowNumber;
    }

    public boolean getCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
        // Collapsing changes the measured height and which children get a non-empty frame, so a
        // new measure and layout is enough and the children stay.
        requestLayout();
    }

    private void reloadViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each position.
            View child = adapter.getView(i, null, this);
            if (adapter instanceof OnInitSelectedPosition) {
                child.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            // A child whose params are not MarginLayoutParams fails checkLayoutParams, and
            // ViewGroup then converts them with generateLayoutParams, so the casts in onMeasure
            // and onLayout hold.
            addView(child, child.getLayoutParams() != null ? child.getLayoutParams()
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit no child ever wraps, and all tags fall into one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int rows = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int shownHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No used width or height is passed, so each child is measured against the whole
            // available width, not the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts at the first visible child or when the child would overflow the
            // current row; a child wider than maxLineWidth still gets a row of its own.
            if (rows == 0 || lineWidth + childWidth > maxLineWidth) {
                // A finished row's height counts only if that row is shown: with collapse on and
                // row heights 40, 50 and 30, shownHeight ends at 90 and the third row is skipped.
                if (rows > 0 && (!collapse || rows <= COLLAPSED_ROWS)) {
                    shownHeight += lineHeight;
                }
                rows++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            widest = Math.max(widest, lineWidth);
        }
        // The last row is only closed here, after the loop.
        if (rows > 0 && (!collapse || rows <= COLLAPSED_ROWS)) {
            shownHeight += lineHeight;
        }
        rowNumber = rows;

        // Example: AT_MOST 600 with a widest row of 420 and padding 16 on each side gives 452; a
        // widest row of 700 gives 600.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int row = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                row++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Children past the shown rows get an empty frame at the origin, so they take no space
            // on screen while staying children.
            if (collapse && row > COLLAPSED_ROWS) {
                child.layout(0, 0, 0, 0);
            } else {
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // rowNumber comes from the preceding measure, so the listener hears the full row count
        // even while some rows are hidden.
        if (onTagFinishedListener != null) {
            onTagFinishedListener.onFlowTagFinished(rowNumber, collapse);
        }
    }
}
