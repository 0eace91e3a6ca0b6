/*
 * A view group that lays out children row by row in a fixed number of equal-width columns,
 * separated by a uniform gap. onMeasure derives the column width from the available width and
 * measures each child at exactly that width with free height. It then sums the height of the
 * tallest child in each row. onLayout places children in index order using those measured sizes.
 * Gap and column count come from attributes and go through setters that validate them and request
 * layout.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.module.base.ModuleResources;

public class SimpleGridView extends ViewGroup {
    private int gap;
    private int column = 1;

    public SimpleGridView(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public SimpleGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray t = context.obtainStyledAttributes(attrs, ModuleResources.styleable.SimpleGridView, defStyle, 0);

        setGap(t.getDimensionPixelSize(ModuleResources.styleable.SimpleGridView_gap, 0));
        setColumn(t.getInt(ModuleResources.styleable.SimpleGridView_column, 1));
        t.recycle();
    }

    /**
     * Rejects negative values; an unchanged value skips requestLayout.
     */
    public void setGap(int gap) {
        if (gap < 0) {
            throw new IllegalArgumentException("invalid gap:" + gap);
        }
        if (this.gap != gap) {
            this.gap = gap;
            requestLayout();
        }
    }

    /**
     * The column count must be at least 1, which also keeps the divisions in onMeasure and
     * onLayout from dividing by zero.
     */
    public void setColumn(int col) {
        if (col <= 0) {
            throw new IllegalArgumentException("invalid col:" + col);
        }
        if (this.column != col) {
            this.column = col;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor the default ViewGroup measurement is used and the children are not
        // measured here.
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // 未指定使用最小宽度
        int width = resolveDimension(widthMeasureSpec, getSuggestedMinimumWidth());
        int height;
        int childCount = getChildCount();
        // 总行数
        int rowCount = childCount / column + (childCount % column == 0 ? 0 : 1);
        if (rowCount > 0) {
            // 每个item的宽度
            int itemWidth =
                    (int) ((float) (width - getPaddingLeft() - getPaddingRight() - (column - 1) * gap) / column);
            height = 0;
            for (int i = 0; i < rowCount; i++) {
                int itemHeight = 0;
                for (int j = 0; j < column; j++) {
                    int childIndex = i * column + j;
                    if (childIndex < childCount) {
                        View child = getChildAt(childIndex);
                        child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        // 判断这一行最高的item
                        if (child.getMeasuredHeight() > itemHeight) {
                            itemHeight = child.getMeasuredHeight();
                        }
                    }
                }
                // 累加每行的高度来确认这个容器的高度
                height += itemHeight;
            }
            // Vertical padding and one gap between each pair of rows are added once, after the row
            // heights.
            height += (getPaddingTop() + getPaddingBottom() + (rowCount - 1) * gap);
        } else {
            height = getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * EXACTLY and AT_MOST both take the spec size, so the grid fills any width offered; only
     * UNSPECIFIED falls back to the minimum width.
     */
    private int resolveDimension(int spec, int defaultSize) {
        int result;
        final int specMode = MeasureSpec.getMode(spec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = MeasureSpec.getSize(spec);
                break;
            default:
                result = defaultSize;
                break;
        }
        return result;
    }

    /**
     * When a new row begins, y advances by the previous row's tallest child plus the gap. Children
     * sit at the top of their row at their measured height. The horizontal offset uses the current
     * child's measured width, which onMeasure set to the shared column width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int col = i % column;
            int row = i / column;
            if (col == 0 && row > 0) {
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (child.getMeasuredHeight() > rowHeight) {
                rowHeight = child.getMeasuredHeight();
            }

            // childRight holds the child's left edge at this point; the measured width is added
            // below.
            int childRight = x + col * (child.getMeasuredWidth() + gap);
            int childTop = y;
            int childLeft = childRight;
            int childBottom = childTop;

            childRight += child.getMeasuredWidth();
            childBottom += child.getMeasuredHeight();
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }
}
