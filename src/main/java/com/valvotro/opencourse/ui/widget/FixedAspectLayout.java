/*
 * Measures a FrameLayout so its size keeps a fixed width-to-height ratio, set from layout
 * attributes or setAspectRatio. onMeasure turns each measure spec into a bound in mBoundRect,
 * derives the missing side or shrinks to fit through findFitRect, then measures the children with
 * both sides forced exact. With no positive ratio stored, normal FrameLayout measuring runs
 * unchanged.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valvotro.opencourse.R;

public class FixedAspectLayout extends FrameLayout {

    private int mRatioX;
    private int mRatioY;
    private Rect mBoundRect = new Rect();

    public FixedAspectLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FixedAspectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FixedAspectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectLayout,
                defStyle, 0);
        // Indexes 0 and 1 of the styleable are read as the X and Y ratio; a pair with a zero or
        // negative value is ignored rather than rejected.
        int ratioX = a.getInt(0, 0);
        int ratioY = a.getInt(1, 0);
        if (ratioX > 0 && ratioY > 0)
            setAspectRatio(ratioX, ratioY);

        a.recycle();
    }

    public void setAspectRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        // Layout is requested only when the ratio actually changes.
        if ((ratioX != mRatioX) || (ratioY != mRatioY)) {
            mRatioX = ratioX;
            mRatioY = ratioY;
            requestLayout();
        }
    }

    public void removeAspectRatio() {
        // Zeroing both fields makes onMeasure take its plain branch on the next measure.
        mRatioY = mRatioX = 0;
    }

    public boolean hasAspectRatio() {
        return mRatioX > 0 && mRatioY > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatioX > 0 && mRatioY > 0) {
            mBoundRect.setEmpty();
            switch (View.MeasureSpec.getMode(widthMeasureSpec)) {
                case View.MeasureSpec.EXACTLY:
                    mBoundRect.right = View.MeasureSpec.getSize(widthMeasureSpec);
                    break;
                case View.MeasureSpec.AT_MOST:
                    mBoundRect.right = View.MeasureSpec.getSize(widthMeasureSpec);
                    break;
                // An UNSPECIFIED mode gives no bound and is marked as -1, while EXACTLY and
                // AT_MOST are both treated as an upper limit.
                default:
                    mBoundRect.right = -1;
            }
            switch (View.MeasureSpec.getMode(heightMeasureSpec)) {
                case View.MeasureSpec.EXACTLY:
                    mBoundRect.bottom = View.MeasureSpec.getSize(heightMeasureSpec);
                    break;
                case View.MeasureSpec.AT_MOST:
                    mBoundRect.bottom = View.MeasureSpec.getSize(heightMeasureSpec);
                    break;
                default:
                    mBoundRect.bottom = -1;
            }

            // With neither side bounded, the children are measured first and that size is then
            // trimmed to the ratio.
            if (mBoundRect.right == -1 && mBoundRect.bottom == -1) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                mBoundRect.right = getMeasuredWidth();
                mBoundRect.bottom = getMeasuredHeight();
                findFitRect(mBoundRect, mBoundRect, mRatioX, mRatioY);
            } else if (mBoundRect.right == -1) {
                mBoundRect.right = (int) (mBoundRect.height() * (mRatioX / (float) mRatioY));
            } else if (mBoundRect.bottom == -1) {
                // With a 16:9 ratio and only the width bounded at 1080, the height becomes
                // (int)(1080 * 9 / 16) = 607.
                mBoundRect.bottom = (int) (mBoundRect.width() * (mRatioY / (float) mRatioX));
            } else {
                findFitRect(mBoundRect, mBoundRect, mRatioX, mRatioY);
            }

            super.onMeasure(View.MeasureSpec.makeMeasureSpec(mBoundRect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mBoundRect.height(), View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Keeps the source's left and top and shrinks one side so that width over height equals ratioX
     * over ratioY. Source and destination may be the same Rect, because all inputs are read before
     * set. For a 1080 by 1920 bound at 16:9, the source ratio 0.5625 is below 1.78, so the width
     * stays 1080 and the height becomes 607.
     */
    private static void findFitRect(Rect rcSrc, Rect rcDst, int ratioX, int ratioY) {
        int width, height;
        float ratio1 = rcSrc.width() / (float) rcSrc.height();
        float ratio2 = ratioX / (float) ratioY;

        if (ratio1 > ratio2) {
            height = rcSrc.height();
            width = (int) (height * ratio2);
        } else {
            width = rcSrc.width();
            height = (int) (width / ratio2);
        }
        rcDst.set(rcSrc.left, rcSrc.top, rcSrc.left + width, rcSrc.top + height);
    }
}
