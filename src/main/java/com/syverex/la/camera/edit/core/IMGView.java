package com.syverex.la.camera.edit.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The edit canvas: shows the picture fitted to the view; in {@link IMGMode#CLIP} a frame (in the
 * picture's pixels) is dragged by its nearest edge, {@link #doClip()} cuts the picture to it and
 * {@link #doRotate()} turns the picture a quarter clockwise.
 */
public class IMGView extends View {

    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private final Rect clipFrame = new Rect();
    private final Matrix toView = new Matrix();
    private final Paint framePaint = new Paint();

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        resetClip();
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        invalidate();
    }

    public IMGMode getMode() {
        return mode;
    }

    /** The frame goes back to the whole picture. */
    public void resetClip() {
        if (image != null) {
            clipFrame.set(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    public void doClip() {
        if (image != null && !clipFrame.isEmpty()) {
            image = Bitmap.createBitmap(image, clipFrame.left, clipFrame.top, clipFrame.width(), clipFrame.height());
        }
        resetClip();
    }

    public void doRotate() {
        if (image != null) {
            Matrix rotate = new Matrix();
            rotate.postRotate(90);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), rotate, true);
        }
        resetClip();
    }

    /** The edited picture, or null before one is set. */
    public Bitmap saveBitmap() {
        return image;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(image, toView, null);
        if (mode == IMGMode.CLIP) {
            RectF frame = new RectF(clipFrame);
            toView.mapRect(frame);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != IMGMode.CLIP || image == null) {
            return super.onTouchEvent(event);
        }
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        int x = Math.max(0, Math.min(image.getWidth(), (int) p[0]));
        int y = Math.max(0, Math.min(image.getHeight(), (int) p[1]));
        // the edge nearest to the finger follows it, keeping the frame at least one pixel wide
        int[] d = {Math.abs(x - clipFrame.left), Math.abs(x - clipFrame.right), Math.abs(y - clipFrame.top), Math.abs(y - clipFrame.bottom)};
        int nearest = 0;
        for (int i = 1; i < 4; i++) {
            nearest = d[i] < d[nearest] ? i : nearest;
        }
        if (nearest == 0) {
            clipFrame.left = Math.min(x, clipFrame.right - 1);
        } else if (nearest == 1) {
            clipFrame.right = Math.max(x, clipFrame.left + 1);
        } else if (nearest == 2) {
            clipFrame.top = Math.min(y, clipFrame.bottom - 1);
        } else {
            clipFrame.bottom = Math.max(y, clipFrame.top + 1);
        }
        invalidate();
        return true;
    }
}
