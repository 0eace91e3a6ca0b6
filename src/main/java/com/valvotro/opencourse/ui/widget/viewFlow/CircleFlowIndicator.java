/*
 * Draws one outlined dot per ViewFlow page and a filled dot at the place given by the pager's
 * horizontal scroll. The pager reports scrolls and switches, and both store the scroll offset and
 * the page width that onDraw turns into a fractional page index.
 */
package com.valvotro.opencourse.ui.widget.viewFlow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewFlow; the dot of the shown page is filled and follows a drag.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint mInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewFlow mViewFlow;
    private int mScrollX;
    private int mFlowWidth;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A radius of 4 dp, converted to pixels with the screen density.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        mInactive.setStyle(Paint.Style.STROKE);
        mInactive.setColor(Color.GRAY);
        mActive.setStyle(Paint.Style.FILL);
        mActive.setColor(Color.GRAY);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        mFlowWidth = view.getWidth();
        requestLayout();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        mScrollX = h;
        mFlowWidth = mViewFlow == null ? 0 : mViewFlow.getWidth();
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        mScrollX = position * (mViewFlow == null ? 0 : mViewFlow.getWidth());
        mFlowWidth = mViewFlow == null ? 0 : mViewFlow.getWidth();
        requestLayout();
        invalidate();
    }

    private int count() {
        return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes four radii across: its diameter plus an equal gap.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count() * 4 * mRadius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float step = 4 * mRadius;
        float left = getPaddingLeft() + mRadius;
        float y = getPaddingTop() + mRadius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, y, mRadius, mInactive);
        }
        // Scroll offset over page width gives a fractional page, so the filled dot slides between
        // dots during a drag: a scroll of 1620 on a 1080-wide pager puts it halfway between the
        // second and third dots. While the width is still 0, the selected position is used
        // instead.
        float page = mFlowWidth > 0 ? (float) mScrollX / mFlowWidth : mViewFlow == null ? 0 : mViewFlow.getSelectedItemPosition();
        canvas.drawCircle(left + page * step, y, mRadius, mActive);
    }
}
