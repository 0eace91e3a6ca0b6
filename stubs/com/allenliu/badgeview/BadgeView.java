// Stand-in for the BadgeView library (com.allenliu.badgeview), not served: a small count / text
// badge drawn over the corner of another view. The chained setters keep the obfuscated names the
// code calls: c = text colour, d = background colour, b = text size (sp), a(w, h) = size (dp),
// f = gravity over the target, e(int) / a(String) = badge text, a(int) = shape, a(View) = bind
// to a target, a() = unbind.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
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

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        updateBackground();
    }

    /** Text colour. */
    public BadgeView c(int color) {
        setTextColor(color);
        return this;
    }

    /** Background colour. */
    public BadgeView d(int color) {
        mBackgroundColor = color;
        updateBackground();
        return this;
    }

    /** Text size in sp. */
    public BadgeView b(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Size in dp. */
    public BadgeView a(int widthDp, int heightDp) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        applyLayout();
        return this;
    }

    /** Where the badge sits over its target (Gravity flags). */
    public BadgeView f(int gravity) {
        mGravity = gravity;
        applyLayout();
        return this;
    }

    /** Shows a count. */
    public BadgeView e(int count) {
        return a(String.valueOf(count));
    }

    /** Shows a text; null or "" shows nothing. */
    public BadgeView a(String text) {
        mBadgeCount = text == null ? "" : text;
        setText(mBadgeCount);
        return this;
    }

    /** Shape: 1 circle, 2 rectangle, 3 oval, other values a rounded rectangle. */
    public BadgeView a(int shape) {
        mShape = shape;
        updateBackground();
        return this;
    }

    public String getBadgeCount() {
        return mBadgeCount;
    }

    /** Shows the badge over target (moving it from any target it was over before). */
    public BadgeView a(View target) {
        a();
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
    public boolean a() {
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
