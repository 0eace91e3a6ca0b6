/*
 * Keeps a bitmap on screen through one Matrix that maps bitmap pixels to view coordinates, under a
 * square frame computed from the view size. The matrix is built lazily in onDraw once both bitmap
 * and size are known. After that it changes only through uniform post-scales from the pinch
 * detector and post-translations from single-finger drags, each followed by keepFrameCovered.
 * clip() replays the same matrix onto a frame-sized canvas, so the result matches what the frame
 * shows.
 */
package com.valvotro.opencourse.ui.widget.photoCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a picture under a square frame; the picture is moved with one finger and zoomed with
 * two, and {@link #clip()} returns the part inside the frame. The frame spans the width less a
 * margin on each side; the picture always covers it.
 */
public class ClipImageLayout extends View {

    private static final float MAX_SCALE_FACTOR = 4f;

    private final Matrix matrix = new Matrix();

    private final Paint maskPaint = new Paint();

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF frame = new RectF();

    private final ScaleGestureDetector scaleDetector;

    private final int horizontalPadding;

    private Bitmap bitmap;

    private float minScale;

    private float lastX;

    private float lastY;

    /**
     * Cleared by setBitmap and onSizeChanged, so the next draw rebuilds the matrix for the new
     * bitmap or frame.
     */
    private boolean placed;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        maskPaint.setColor(Color.argb(0xaa, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The requested scale is clamped, then the factor is recomputed so the post-scale
                // lands exactly on it: with minScale 0.5, current 1.9 and a factor of 1.2, target
                // is 2.0 and the applied factor about 1.05.
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_FACTOR, current * factor));
                factor = target / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    /** The part of the picture inside the frame, at screen size; null before a picture is set. */
    public Bitmap clip() {
        if (bitmap == null || frame.width() <= 0) {
            return null;
        }
        // The output is at screen scale, frame width by frame height pixels, not at the bitmap's
        // own resolution.
        Bitmap result = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, null);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w 1080, h 1600 and a 60-pixel margin give a side of 960 and a frame from (60,
        // 320) to (1020, 1280); a short view is limited by its height instead.
        float side = Math.min(w - 2 * horizontalPadding, h);
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        placed = false;
    }

    /** Scales the picture to cover the frame and centres it on the frame. */
    private void place() {
        if (bitmap == null || frame.width() <= 0) {
            return;
        }
        // The larger ratio makes the picture cover the frame both ways: a 2000 by 1000 bitmap in a
        // 960 frame gets max(0.48, 0.96) = 0.96 and is shown at 1920 by 960.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2,
                frame.centerY() - bitmap.getHeight() * minScale / 2);
        placed = true;
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The matrix only ever gets uniform scales and translations, so MSCALE_X is the current
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back so that it leaves no gap inside the frame. */
    private void keepFrameCovered() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // Because the scale never drops below minScale, the picture is at least as wide and tall
        // as the frame, so moving one edge onto the frame opens no gap on the other side.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is ignored during a pinch, so the two gestures do not both move the
                // picture.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the reference point moves to a finger still down, so the
                // next drag step does not jump by the distance between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Placement waits until drawing because the frame is only known after onSizeChanged.
        if (!placed) {
            place();
        }
        canvas.drawBitmap(bitmap, matrix, null);
        // Four bands darken everything outside the frame: full-width strips above and below it,
        // then the sides between its top and bottom.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }
}
