/*
 * Draws a circular recording indicator directly on the canvas: a filled circle with a bitmap icon
 * centered on it. Colors, bitmaps and both sizes are read once from attributes in the constructor.
 * The center and the icon bounds are computed in onLayout. onDraw picks the recording or unable
 * look from an int mode set by setRecordingState and setUnableState.
 */
package com.syverex.la.framework.view.widget;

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

import com.syverex.la.module.base.ModuleResources;

public class RecordingView extends View {
    private int unableColor;
    private int recordingColor;
    private Bitmap unableBitmap;
    private Bitmap recordingBitmap;
    /**
     * Circle diameter in pixels, which is also the preferred measured size in both directions;
     * funSize is the side of the square icon.
     */
    private int bgSize = 140;
    private int funSize = 52;

    private final Paint bitmapPaint = new Paint();
    private final Paint circlePaint = new Paint();

    private Rect iconRect = null;
    private int centerX = 0;
    private int centerY = 0;
    private int mode = Status.RECORDING;

    public RecordingView(Context context){
        this(context, null);
    }

    public RecordingView(Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so attributes are read exactly once whichever
     * constructor is used.
     */
    public RecordingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    /**
     * Color attributes are read as resource ids and resolved through ContextCompat, so in XML they
     * must reference color resources rather than literal colors. Both bitmaps are decoded here and
     * kept for the view's lifetime.
     */
    private void readAttributes(Context context, AttributeSet attrs){
        unableBitmap = null;
        recordingBitmap = null;
        TypedArray t = context.obtainStyledAttributes(attrs, ModuleResources.styleable.RecordingView);
        unableColor = ContextCompat.getColor(getContext(), t.getResourceId(ModuleResources.styleable.RecordingView_recordBgUnableColor, ModuleResources.color.color_3329305c));
        recordingColor = ContextCompat.getColor(getContext(), t.getResourceId(ModuleResources.styleable.RecordingView_recordBgRecordingColor, ModuleResources.color.color_29305C));

        unableBitmap = BitmapFactory.decodeResource(getResources(), t.getResourceId(ModuleResources.styleable.RecordingView_recordFunUnableDrawable, ModuleResources.drawable.ic_fun_asr_recording_unable_cyan));
        recordingBitmap = BitmapFactory.decodeResource(getResources(), t.getResourceId(ModuleResources.styleable.RecordingView_recordFunRecordingDrawable, ModuleResources.drawable.ic_fun_asr_recording_cyan));

        bgSize = t.getDimensionPixelSize(ModuleResources.styleable.RecordingView_recordBgMeasure, bgSize);
        funSize = t.getDimensionPixelSize(ModuleResources.styleable.RecordingView_recordFunMeasure, funSize);
        t.recycle();
    }

    private void init() {
        initPaints();
    }

    private void initPaints(){
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Requests a bgSize square within the parent's constraints; the dimensions from the super call
     * are replaced by setMeasuredDimension.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(resolveMeasuredSize(bgSize, widthMeasureSpec),
                resolveMeasuredSize(bgSize, heightMeasureSpec));
    }

    /**
     * An exact spec wins, an at-most spec caps the preferred size, and an unspecified spec gets
     * the preferred size unchanged. With bgSize 140, AT_MOST 100 yields 100 and UNSPECIFIED yields
     * 140.
     */
    public int resolveMeasuredSize(int size, int measureSpec) {
        int measuredSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int suggestSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            measuredSize = suggestSize;
        } else if (mode == MeasureSpec.AT_MOST) {
            measuredSize = Math.min(size, suggestSize);
        } else {
            measuredSize = size;
        }
        return measuredSize;
    }

    /**
     * The center is the middle of the padded content area: width 200 with left padding 20 and
     * right padding 0 gives centerX 110. The icon rect is a funSize square around that center;
     * because both halves are truncated, funSize 51 yields a 50-pixel rect.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        iconRect = new Rect(centerX - funSize / 2, centerY - funSize / 2,
                centerX + funSize / 2, centerY + funSize / 2);
    }

    /**
     * Only the RECORDING value draws the recording look; any other mode value draws the unable
     * look.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getMode() != Status.RECORDING) {
            drawUnable(canvas);
        } else {
            drawRecording(canvas);
        }
    }

    private void drawUnable(Canvas canvas) {
        drawBackground(canvas, true);
        drawIcon(canvas, true);
    }

    private void drawRecording(Canvas canvas) {
        drawBackground(canvas, false);
        drawIcon(canvas, false);
    }

    private void drawIcon(Canvas canvas, boolean unable) {
        if (unable) {
            canvas.drawBitmap(unableBitmap, null, iconRect, bitmapPaint);
        } else {
            canvas.drawBitmap(recordingBitmap, null, iconRect, bitmapPaint);
        }
    }

    /**
     * The radius is always bgSize / 2, whatever the measured size, so the circle does not shrink
     * when the view is measured smaller than bgSize.
     */
    private void drawBackground(Canvas canvas, boolean unable) {
        if (unable) {
            circlePaint.setColor(unableColor);
        } else {
            circlePaint.setColor(recordingColor);
        }
        canvas.drawCircle(centerX, centerY, bgSize / 2, circlePaint);
    }

    /**
     * Each state setter only records the mode and invalidates; onDraw picks up the change.
     */
    public void setRecordingState() {
        mode = Status.RECORDING;
        invalidate();
    }

    public void setUnableState() {
        mode = Status.UNABLE;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    /**
     * An annotation type used here only to hold the int mode constants.
     */
    @interface Status {
        int RECORDING = 0;
        int UNABLE = 1;
    }
}
