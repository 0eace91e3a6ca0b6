// Stand-in for the BadgeView library (com.allenliu.badgeview), not served: a small count / text
// badge drawn over the corner of another view, set up by the library's chained setters
// (setTextColor, setBadgeBackground, setTextSize in sp, setWidthAndHeight in dp, setBadgeGravity,
// setBadgeCount, setShape), shown over a target by bind(View) and taken off by unbind().
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class BadgeView extends View {
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_RECTANGLE = 2;
    public static final int SHAPE_OVAL = 3;

    private int mWidthDp = 15;
    private int mHeightDp = 15;
    private int mGravity = Gravity.TOP | Gravity.END;
    private int mBackgroundColor = 0xFFFF0000;
    private int mShape = SHAPE_CIRCLE;
    private String mBadgeCount = "";
    private FrameLayout mWrapper;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeView(Context context) {
        super(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        updateBackground();
    }

    /** Text colour. */
    public BadgeView setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Background colour. */
    public BadgeView setBadgeBackground(int color) {
        mBackgroundColor = color;
        updateBackground();
        return this;
    }

    /** Text size in sp. */
    public BadgeView setTextSize(int sp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    /** Size in dp. */
    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        applyLayout();
        return this;
    }

    /** Where the badge sits over its target (Gravity flags). */
    public BadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        applyLayout();
        return this;
    }

    /** Shows a count. */
    public BadgeView setBadgeCount(int count) {
        return setBadgeCount(String.valueOf(count));
    }

    /** Shows a text; null or "" shows nothing. */
    public BadgeView setBadgeCount(String text) {
        mBadgeCount = text == null ? "" : text;
        invalidate();
        return this;
    }

    /** Shape: 1 circle, 2 rectangle, 3 oval, other values a rounded rectangle. */
    public BadgeView setShape(int shape) {
        mShape = shape;
        updateBackground();
        return this;
    }

    public String getBadgeCount() {
        return mBadgeCount;
    }

    /** Shows the badge over target (moving it from any target it was over before). */
    public BadgeView bind(View target) {
        unbind();
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            return this;
        }
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        group.removeView(target);
        mWrapper = new FrameLayout(getContext());
        mWrapper.setId(View.generateViewId());
        mWrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWrapper.addView(this);
        group.addView(mWrapper, index, params);
        applyLayout();
        return this;
    }

    /** Removes the badge and puts its target back where it was. */
    public boolean unbind() {
        if (mWrapper == null) {
            return false;
        }
        FrameLayout wrapper = mWrapper;
        mWrapper = null;
        wrapper.removeView(this);
        ViewParent parent = wrapper.getParent();
        if (wrapper.getChildCount() == 1 && parent instanceof ViewGroup) {
            View target = wrapper.getChildAt(0);
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(wrapper);
            ViewGroup.LayoutParams params = wrapper.getLayoutParams();
            group.removeView(wrapper);
            wrapper.removeView(target);
            group.addView(target, index, params);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(mBadgeCount, getWidth() / 2f, baseline, mTextPaint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void applyLayout() {
        if (getParent() instanceof FrameLayout) {
            setLayoutParams(new FrameLayout.LayoutParams(dp(mWidthDp), dp(mHeightDp), mGravity));
        }
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mBackgroundColor);
        switch (mShape) {
            case SHAPE_CIRCLE:
            case SHAPE_OVAL:
                drawable.setShape(GradientDrawable.OVAL);
                break;
            case SHAPE_RECTANGLE:
                drawable.setShape(GradientDrawable.RECTANGLE);
                break;
            default:
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(dp(Math.min(mWidthDp, mHeightDp)) / 2f);
                break;
        }
        setBackground(drawable);
    }
}
