/*
 * Draws a circular progress ring with up to two centered lines of text. It paints a track oval,
 * then a clockwise arc for progress/max starting at the top, then a main text and a sub-text
 * stacked in the middle. loadAttributes, called from every constructor, seeds all fields from
 * styled attributes. onLayout caches the ring bounds and text positions for the current size, and
 * onDraw reads those cached values, so text, size and gap changes go through requestLayout while
 * color and progress changes only invalidate. Subclasses can reach the text fields, textPaint and
 * textPosition to draw extra glyphs.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.syverex.la.module.base.ModuleResources;

public class CircleProgressView extends View {

    private int trackColor;
    private int progressColor;
    private int trackWidth;
    protected int progress;
    protected int max;
    protected String text;
    protected int textColor;
    protected int textSize;
    private String subText;
    private int subTextColor;
    private int subTextSize;
    private int textGap;

    /**
     * Shared by the track and arc drawing and by the text measuring in layoutText, so each user
     * sets style, color, width or text size before using it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Both text lines draw with this one paint, which is why color and size are reapplied before
     * each line.
     */
    protected final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Holds the top-left corner of the main text box, not its baseline, and the drawers add the
     * negative ascent to reach the baseline.
     */
    protected PointF textPosition = new PointF();
    private PointF subTextPosition = new PointF();
    private RectF progressBounds = new RectF();

    public CircleProgressView(Context context) {
        super(context);
        loadAttributes(context, null, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the CircleProgressView styleable with CircleProgressBar as the default style, and any
     * attribute absent from both falls back to 0, or to null for the strings. It runs from the
     * constructor, so an override runs before the subclass's own field initializers and
     * constructor body.
     */
    protected void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, ModuleResources.styleable.CircleProgressView, defStyleAttr,
                ModuleResources.style.CircleProgressBar);
        trackColor = a.getColor(ModuleResources.styleable.CircleProgressView_trackColor, 0);
        progressColor = a.getColor(ModuleResources.styleable.CircleProgressView_progressColor, 0);
        trackWidth = a.getDimensionPixelSize(ModuleResources.styleable.CircleProgressView_trackWidth, 0);
        progress = a.getInt(ModuleResources.styleable.CircleProgressView_progress, 0);
        max = a.getInt(ModuleResources.styleable.CircleProgressView_max, 0);
        text = a.getString(ModuleResources.styleable.CircleProgressView_text);
        textColor = a.getColor(ModuleResources.styleable.CircleProgressView_textColor, 0);
        textSize = a.getDimensionPixelSize(ModuleResources.styleable.CircleProgressView_textSize, 0);
        subText = a.getString(ModuleResources.styleable.CircleProgressView_subText);
        subTextColor = a.getColor(ModuleResources.styleable.CircleProgressView_subTextColor, 0);
        subTextSize = a.getDimensionPixelSize(ModuleResources.styleable.CircleProgressView_subTextSize, 0);
        textGap = a.getDimensionPixelSize(ModuleResources.styleable.CircleProgressView_textGap, 0);
        // The TypedArray goes back to the system pool here, and none of its values may be read
        // after this call.
        a.recycle();
    }

    /**
     * Clamps into 0..max before comparing, so with max 100 a call with 150 stores 100 and a call
     * with -5 stores 0, and an unchanged value skips the redraw. While max is 0, every call stores
     * 0.
     */
    public void setProgress(int progress) {
        progress = Math.max(0, Math.min(progress, max));
        if (progress != this.progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A negative max becomes 0. Lowering max below the current progress pulls progress down with
     * it, so progress 80 with setMax(50) leaves 50, while raising max keeps progress unchanged and
     * the arc gets shorter.
     */
    public void setMax(int max) {
        max = Math.max(0, max);
        if (max != this.max) {
            this.max = max;
            if (progress > this.max) {
                progress = this.max;
            }
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    /**
     * TextUtils.equals treats two nulls as equal. A real change needs layout because only
     * onLayout, through layoutText, recomputes the centered positions.
     */
    public void setText(String text) {
        if (!TextUtils.equals(this.text, text)) {
            this.text = text;
            requestLayout();
            invalidate();
        }
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int textColor) {
        if (this.textColor != textColor) {
            this.textColor = textColor;
            invalidate();
        }
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Only requests layout, because layoutText measures with textSize and drawText reads it again
     * on each draw.
     */
    public void setTextSize(int textSize) {
        if (this.textSize != textSize) {
            this.textSize = textSize;
            requestLayout();
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public void setSubText(String subText) {
        if (!TextUtils.equals(this.subText, subText)) {
            this.subText = subText;
            requestLayout();
            invalidate();
        }
    }

    public String getSubText() {
        return subText;
    }

    public void setSubTextColor(int subTextColor) {
        if (this.subTextColor != subTextColor) {
            this.subTextColor = subTextColor;
            invalidate();
        }
    }

    public int getSubTextColor() {
        return subTextColor;
    }

    public void setSubTextSize(int subTextSize) {
        if (this.subTextSize != subTextSize) {
            this.subTextSize = subTextSize;
            requestLayout();
        }
    }

    public int getSubTextSize() {
        return subTextSize;
    }

    /**
     * The gap lies between the main text box and the sub-text box and counts toward the stacked
     * height that gets centered.
     */
    public void setTextGap(int textGap) {
        if(this.textGap != textGap){
            this.textGap = textGap;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds and text positions depend on width, height and padding, so they are refreshed on
        // each layout pass before the next draw uses them.
        setupProgressBounds(progressBounds);
        layoutText();
    }

    /**
     * Insets by half the stroke width because the stroke is centered on the oval outline, which
     * keeps it inside the padding. For example, a 10px track in a 200px view with no padding gives
     * bounds from 5 to 195.
     */
    private void setupProgressBounds(RectF rectF) {
        float inset = (float) trackWidth / 2;
        rectF.set(getPaddingLeft() + inset,
                getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset,
                getHeight() - getPaddingBottom() - inset);
    }

    /**
     * Centers each line horizontally and the whole stack vertically, and an empty line counts as
     * zero width and height. In a 200x200 view with text size 40, sub-text size 20 and gap 10, the
     * total height is 70, so the text top is 65 and the sub-text top is 65+40+10=115.
     */
    protected void layoutText() {
        float widthText = 0, heightText = 0;
        if (!TextUtils.isEmpty(text)) {
            // The line height is taken to be the font size rather than a measured height.
            paint.setTextSize(textSize);
            widthText = paint.measureText(text);
            heightText = textSize;
        }

        float widthSubText = 0, heightSubText = 0;
        if (!TextUtils.isEmpty(subText)) {
            paint.setTextSize(subTextSize);
            widthSubText = paint.measureText(subText);
            heightSubText = subTextSize;
        }

        float allHeight = heightText + heightSubText + textGap;
        textPosition.x = (getWidth() - widthText) / 2;
        textPosition.y = (getHeight() - allHeight) / 2;
        subTextPosition.x = (getWidth() - widthSubText) / 2;
        subTextPosition.y = textPosition.y + heightText + textGap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The call order sets the stacking, so the arc covers the track and the text covers both.
        drawTrack(canvas);
        drawProgress(canvas);
        drawText(canvas);
        drawSubText(canvas);
    }

    private void drawTrack(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackWidth);
        canvas.drawOval(progressBounds, paint);
    }

    protected void drawProgress(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        paint.setStrokeWidth(trackWidth);
        // Gives the fraction of a full turn, so progress 25 of max 100 gives 90 degrees, and the
        // float cast avoids integer division.
        float angle = 360 * (progress / (float) max);
        // A start angle of -90 puts the arc's start at 12 o'clock, from where it sweeps clockwise,
        // and the int cast truncates the sweep to whole degrees.
        canvas.drawArc(progressBounds, -90, (int) angle, false, paint);
    }

    private void drawText(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            // Subtracting the ascent measured at the current text size moves from the box top down
            // to the baseline.
            canvas.drawText(text, textPosition.x, textPosition.y - textPaint.ascent(), textPaint);
        }
    }

    private void drawSubText(Canvas canvas) {
        if (!TextUtils.isEmpty(subText)) {
            textPaint.setColor(subTextColor);
            textPaint.setTextSize(subTextSize);
            canvas.drawText(subText, subTextPosition.x, subTextPosition.y - textPaint.ascent(), textPaint);
        }
    }
}
