/*
 * Draws a rule-of-thirds grid over the whole view: one line along each edge plus two evenly spaced
 * inner lines in each direction. All lines share one paint, whose color and stroke width come from
 * the CameraPreviewGridView styleable attributes. The paint is built once in the constructor, so
 * later changes to lineColor or lineWidth need initPaint to run again before the next draw.
 */
package com.syverex.la.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syverex.la.kernal.util.device.DisplayUtil;
import com.valvotro.opencourse.R;

public class CameraPreviewGridView extends View{
    private Paint paint;
    private int lineColor;
    private int lineWidth;

    public CameraPreviewGridView(Context context) {
        this(context, null);
    }

    public CameraPreviewGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .CameraPreviewGridView, defStyleAttr, 0);

        // index 0: line color, index 1: line width
        lineColor = typedArray.getColor(0, Color.WHITE);
        // If the attribute is absent, the width falls back to 1dp in pixels for this display and
        // the color falls back to white.
        lineWidth = typedArray.getDimensionPixelSize(1, DisplayUtil.dpToPx(context, 1f));

        // The TypedArray must be recycled once it has been read; both values already sit in
        // fields, so initPaint does not need it.
        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Edge lines are moved inward by half the stroke width so the whole stroke stays inside
        // the view, while the inner lines are centered on the thirds. For example, with a 3px
        // stroke on a 300px tall view, the top line is at y=1.5, the bottom at y=298.5 and the
        // inner lines at 100 and 200.
        float height = getHeight();
        float width = getWidth();
        //top
        canvas.drawLine(0, lineWidth / 2f, width, lineWidth / 2f, paint);

        //middle
        canvas.drawLine(0, height/3, width, height/3, paint);
        canvas.drawLine(0, height*2/3f, width, height*2/3f, paint);

        //bottom
        canvas.drawLine(0, height - lineWidth / 2f, width, height - lineWidth / 2f, paint);

        //left
        canvas.drawLine(lineWidth / 2f, 0, lineWidth / 2f, height, paint);

        //middle
        canvas.drawLine(width/3, 0, width/3, height, paint);
        canvas.drawLine(width*2/3f, 0, width*2/3f, height, paint);

        //right
        canvas.drawLine(width - lineWidth / 2f, 0, width - lineWidth / 2f, height, paint);
    }
}
