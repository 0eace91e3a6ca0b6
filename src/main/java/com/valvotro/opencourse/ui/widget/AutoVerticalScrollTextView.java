/*
 * Shows text in a TextSwitcher whose views slide vertically: the old TextView moves out by the
 * view's height while the new one moves in from the other side. The switcher builds its TextViews
 * through makeView, and init installs the in and out animations made by createAnim. Both are
 * Rotate3dAnimation instances, which read the enclosing view's size when initialized and apply a
 * camera translation on each frame. next only restores those two animations if others were set; it
 * does not change the text.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valvotro.opencourse.R;

public class AutoVerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {

    private Context mContext;

    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * setFactory must run first, because the switcher asks makeView for its child TextViews.
     */
    private void init() {
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);

        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }

    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {

        Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        // Every switch lasts 500 ms and speeds up as it goes.
        rotation.setDuration(500);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    /**
     * Each generated TextView is a single line, cut with an ellipsis at the end when the text is
     * too long.
     */
    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.LEFT);
        t.setTextSize(17);
        t.setSingleLine(true);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(getResources().getColor(R.color.color_6eb92b));
        return t;
    }

    /**
     * 竖直方向平移的切换动画
     */
    class Rotate3dAnimation extends Animation {

        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;
        private float mCenterY;
        private float mCenterX;

        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            this.mTurnIn = turnIn;
            this.mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // getHeight and getWidth are the enclosing switcher's, since this is an inner class;
            // the full height is the slide distance.
            mCenterY = getHeight();
            mCenterX = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            final int factor = mTurnUp ? 1 : -1;
            Matrix m = t.getMatrix();
            camera.save();
            if (mTurnIn) {
                // Incoming with factor 1 and height 100: the offset goes from -100 at time 0 to 0
                // at time 1, while outgoing runs from 0 to +100; turnUp false flips the sign.
                camera.translate(0, factor * mCenterY * (interpolatedTime - 1), 0);
            } else {
                camera.translate(0, factor * mCenterY * interpolatedTime, 0);
            }
            camera.getMatrix(m);
            camera.restore();

            m.preTranslate(-centerX, -centerY);
            m.postTranslate(centerX, centerY);
        }
    }

    public void next() {
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }

        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
