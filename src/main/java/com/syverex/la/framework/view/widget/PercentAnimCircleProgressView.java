/*
 * Draws a percent sign right after the main text of the inherited progress ring, in its own size
 * and color. It reads two extra attributes and then lets the superclass load the rest. The sign is
 * drawn after the superclass finishes drawing, placed to the right of the main text with the
 * bottom of its box level with the bottom of the main text box.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.syverex.la.module.base.ModuleResources;

public class PercentAnimCircleProgressView extends AnimCircleProgressView {

    private int percentTextSize;
    private int percentTextColor;

    public PercentAnimCircleProgressView(Context context) {
        super(context);
    }

    public PercentAnimCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentAnimCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the superclass read, this one has no default style, so missing values fall back
        // to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, ModuleResources.styleable.PercentAnimCircleProgressView);
        percentTextSize = a.getDimensionPixelSize(ModuleResources.styleable.PercentAnimCircleProgressView_percentTextSize, 0);
        percentTextColor = a.getColor(ModuleResources.styleable.PercentAnimCircleProgressView_percentTextColor, 0);
        a.recycle();

        // This runs from the superclass constructor, before this class's constructor body.
        super.loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPercentSign(canvas);
    }

    private void drawPercentSign(Canvas canvas) {
        // The sign is drawn only when the inherited isNumeric is set. The text size is reset first
        // so the measured width matches the main text as it was drawn.
        if (isNumeric){
            textPaint.setTextSize(textSize);
            float widthText = textPaint.measureText(text);

            textPaint.setTextSize(percentTextSize);
            textPaint.setColor(percentTextColor);
            // Shifts the sign's box top down by textSize - percentTextSize so both boxes end at
            // the same bottom edge. For example, text size 40 and sign size 20 start the sign 20px
            // below the main text's top.
            canvas.drawText("%", textPosition.x+widthText, textPosition.y - textPaint.ascent() + textSize - percentTextSize, textPaint);
        }
    }

}
