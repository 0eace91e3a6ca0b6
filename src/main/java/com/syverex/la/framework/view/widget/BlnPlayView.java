/*
 * Draws a circular play/pause control: a filled circle of diameter bgSize with one of three icon
 * bitmaps centered in an iconSize square. The mode field picks what onDraw paints; in the playing
 * mode a ValueAnimator keeps blending the circle color through the colors list, calling invalidate
 * only when the blended color changes. Every mode setter first stops any running animation, which
 * resets the color to the first entry, and only setModePlay starts it again. Losing window focus
 * or detaching stops the animation; regaining focus reapplies the current mode.
 */
package com.syverex.la.framework.view.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syverex.la.module.base.ModuleResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形播放按钮，播放时背景颜色循环渐变
 */
public class BlnPlayView extends View {

    final private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private ValueAnimator animator = null;
    /**
     * Holds color resource ids, not ARGB values; each is resolved through ContextCompat.getColor
     * when used.
     */
    final private List<Integer> colors = new ArrayList<>();
    /**
     * ARGB value drawn in the non-default modes; reset to the first color when the list is set or
     * the animation stops, then updated on each animator frame.
     */
    private int currentColor;

    final private Paint fillPaint = new Paint();
    final private Paint strokePaint = new Paint();

    private Rect bounds = null;
    private int centerX = 0;
    private int centerY = 0;

    private int period = 2000;
    private int bgColorRes = ModuleResources.color.color_3329305c;
    /**
     * Last color the update listener redrew for; frames whose blended color equals it skip
     * invalidate.
     */
    private int lastColor = -1;
    private Bitmap defaultIconBitmap = null, playIconBitmap = null, pauseIconBitmap = null;
    /**
     * Both sizes are pixels, the circle diameter and the icon side, used as they are when no
     * attribute is set.
     */
    private int bgSize = 140;
    private int iconSize = 52;

    private int mode = Status.PLAY;

    public BlnPlayView(Context context) {
        this(context, null);
    }

    public BlnPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlnPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ModuleResources.styleable.BlnPlayView);
        period = ta.getInt(ModuleResources.styleable.BlnPlayView_blnPeriod, period);
        bgColorRes = ta.getResourceId(ModuleResources.styleable.BlnPlayView_blnBgDefault, bgColorRes);

        {//获取 三个 icon
            // Each icon is decoded once from its resource here, falling back to the cyan drawables
            // when the attribute is absent.
            int idIcon = ta.getResourceId(ModuleResources.styleable.BlnPlayView_blnFunDrawableDefault, ModuleResources.drawable.ic_fun_asr_play_default_cyan);
            defaultIconBitmap = BitmapFactory.decodeResource(getResources(), idIcon);
            idIcon = ta.getResourceId(ModuleResources.styleable.BlnPlayView_blnFunPlayDrawable, ModuleResources.drawable.ic_fun_asr_play_cyan);
            playIconBitmap = BitmapFactory.decodeResource(getResources(), idIcon);
            idIcon = ta.getResourceId(ModuleResources.styleable.BlnPlayView_blnFunPauseDrawable, ModuleResources.drawable.ic_fun_asr_pause_cyan);
            pauseIconBitmap = BitmapFactory.decodeResource(getResources(), idIcon);
        }

        bgSize = ta.getDimensionPixelSize(ModuleResources.styleable.BlnPlayView_blnBgMeasure, bgSize);
        iconSize = ta.getDimensionPixelSize(ModuleResources.styleable.BlnPlayView_blnFunMeasure, iconSize);
        ta.recycle();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus re-runs the setter for the current mode, so the playing mode restarts
        // its animation from the first color; losing focus only stops it.
        if (hasWindowFocus) {
            if (getMode() == Status.DEFAULT) {
                setModeDefault();
            } else if (Status.PAUSE == getMode()) {
                setModePlay();
            } else {
                setModePause();
            }
        } else {
            stopAnimation();
        }
    }

    private void initView() {
        initColors();
        initPaints();
    }

    private void initPaints() {
        fillPaint.setAntiAlias(true);
        fillPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
    }

    private void initColors() {
        colors.add(ModuleResources.color.color_29305C);
        colors.add(ModuleResources.color.color_37417A);
        colors.add(ModuleResources.color.color_29305C);

        currentColor = ContextCompat.getColor(getContext(), colors.get(0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // bgSize is the preferred size on both axes, giving a square unless the parent forces
        // other dimensions.
        widthMeasureSpec = measureSize(bgSize, widthMeasureSpec);
        heightMeasureSpec = measureSize(bgSize, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            // Example: bgSize 140 with AT_MOST 100 gives 100; with AT_MOST 200 it gives 140.
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Center of the area inside padding: width 200 with left padding 20 and right padding 0
        // gives centerX 110.
        centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

        // Icon square of side iconSize centered on that point; with iconSize 52 it spans 26 pixels
        // each way.
        bounds = new Rect(centerX - iconSize / 2,
                centerY - iconSize / 2,
                centerX + iconSize / 2,
                centerY + iconSize / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (getMode()) {
            case Status.DEFAULT:
                drawDefaultState(canvas);
                break;
            case Status.PAUSE:
                drawPlayState(canvas);
                break;
            case Status.PLAY:
                drawPauseState(canvas);
                break;
        }
    }

    private void drawPauseState(Canvas canvas) {
        drawBackground(canvas, false);
        drawIcon(canvas, false);
    }

    private void drawPlayState(Canvas canvas) {
        drawBackground(canvas, false);
        drawPauseIcon(canvas);
    }

    private void drawDefaultState(Canvas canvas) {
        drawBackground(canvas, true);
        drawIcon(canvas, true);
    }

    private void drawPauseIcon(Canvas canvas) {
        canvas.drawBitmap(pauseIconBitmap, null, bounds, fillPaint);
    }

    private void drawIcon(Canvas canvas, boolean defaultState) {
        if (defaultState) {
            canvas.drawBitmap(defaultIconBitmap, null, bounds, fillPaint);
        } else {
            canvas.drawBitmap(playIconBitmap, null, bounds, fillPaint);
        }
    }

    private void drawBackground(Canvas canvas, boolean defaultState) {
        if (defaultState) {
            strokePaint.setColor(ContextCompat.getColor(getContext(), bgColorRes));
        } else {
            strokePaint.setColor(currentColor);
        }
        // Radius uses integer division, so a bgSize of 141 gives 70.
        canvas.drawCircle(centerX, centerY, bgSize / 2, strokePaint);
    }


    public void setModeDefault() {
        stopAnimation();
        mode = Status.DEFAULT;
        invalidate();
    }

    public void setModePlay() {
        stopAnimation();
        // 播放中显示暂停图标
        mode = Status.PAUSE;
        // No invalidate here: lastColor was just reset, so the first update whose color differs
        // from the reset value redraws.
        startAnimation();
    }

    public void setModePause() {
        stopAnimation();
        // 暂停时显示播放图标
        mode = Status.PLAY;
        invalidate();
    }

    /**
     * 开始动画
     */
    private void startAnimation() {

        // Each value encodes a segment and a step: the tens pick the start color and the ones the
        // blend in tenths. With 3 colors the range is 0 to 19, so 0-9 blend color 0 to 1 and 10-19
        // blend color 1 to 2 over one period, then restart.
        animator = ValueAnimator.ofInt(0, (colors.size() - 1) * 10 - 1);
        animator.setDuration(period);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updateListener);

        animator.start();
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        // Resets the color without invalidating, so the view shows it only at its next draw.
        currentColor = ContextCompat.getColor(getContext(), colors.get(0));

        lastColor = -1;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Null or empty lists are ignored. A running animator reads the new list at once, but its
     * value range stays sized for the old list until the next start.
     */
    public void setBlnColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            this.colors.clear();
            this.colors.addAll(colors);
            currentColor = ContextCompat.getColor(getContext(), this.colors.get(0));
        }
    }

    /**
     * Negative periods become 1000 and zero is kept; the value applies from the next
     * startAnimation, not to a running animator.
     */
    public void setBlnPeriod(int period) {
        if (period < 0) {
            this.period = 1000;
        } else {
            this.period = period;
        }
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Example: animOut 13 gives segment 1 and alphaF 0.3, a blend 30% of the way from
            // colors[1] to the next color.
            int animOut = (int) valueAnimator.getAnimatedValue();
            int alpha = animOut % 10;
            int animOut10 = animOut / 10;

            float alphaF = alpha / 10.0F;//用于计算动画区间

            //判定取值位置 当为当前数组最后一个值 返回
            if (animOut10 >= colors.size())
                return;

            // The guard above and this wrap matter only after setBlnColors shrinks the list while
            // an animator built for a longer list runs; a 0-19 range with two colors reaches
            // segment 1, whose next index 2 wraps to 0.
            int nextIndex = animOut10 + 1;
            if (nextIndex >= colors.size()) {
                nextIndex = 0;
            }

            int fontColor = ContextCompat.getColor(getContext(), colors.get(animOut10));
            int backgroundColor = ContextCompat.getColor(getContext(), colors.get(nextIndex));

            currentColor = (Integer) argbEvaluator.evaluate(alphaF, fontColor, backgroundColor);
            // Many frames land on the same integer step, so redraws happen only when the blended
            // color actually changes.
            if (lastColor != currentColor) {
                lastColor = currentColor;
                invalidate();
            }

        }
    };

    public int getMode() {
        return mode;
    }

    // 以显示的图标命名：PAUSE 为播放中，PLAY 为暂停中
    @interface Status {
        int DEFAULT = 0;
        int PAUSE = 1;
        int PLAY = 2;
    }
}
