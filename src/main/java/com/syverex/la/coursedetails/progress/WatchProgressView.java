/*
 * Draws a lesson's watched, played and buffered ranges as filled bars across the view's width,
 * scaled against progressMax. Ranges arrive through a ProgressObserver subscribed on a
 * ProgressManager. The view subscribes only while attached to a window and given both ids. It
 * unsubscribes on detach or when the track changes, tracked by the subscribed and attached flags.
 */
package com.syverex.la.coursedetails.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class  WatchProgressView extends View {

    private ProgressManager source;
    /**
     * Keeps the three sets by reference and calls postInvalidateOnAnimation, which works from any
     * thread, to redraw on the next frame.
     */
    private ProgressObserver rangeListener = new ProgressObserver() {
        @Override
        public void onChanged(PageSet watched, PageSet played, PageSet bufferd) {
            watchedRanges = watched;
            playedRanges = played;
            bufferedRanges = bufferd;

            postInvalidateOnAnimation();
        }
    };

    private boolean subscribed;
    private boolean attached;

    /**
     * Scratch sets reused by onDraw, so no new sets are created each frame.
     */
    private PageSet watchedBuffer = PageSet.createEmpty();
    private PageSet playedBuffer = PageSet.createEmpty();
    private PageSet watchedRanges;
    private PageSet playedRanges;
    private PageSet bufferedRanges;

    private Paint paint;

    private String courseId;
    private String lessonId;

    private int progressColor;
    private int progressMax;

    public WatchProgressView(Context context) {
        super(context);
        onInit();
    }

    public WatchProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit();
    }

    public WatchProgressView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit();
    }

    /**
     * 设置进度颜色
     */
    public void setProgressColor(int color) {
        if (progressColor != color) {
            progressColor = color;
            invalidate();
        }
    }

    /**
     * 设置最大值
     */
    public void setProgressMax(int max) {
        if (progressMax != max) {
            progressMax = max;
            invalidate();
        }
    }

    /**
     * Does nothing if the source and both ids are unchanged. Otherwise the old subscription is
     * ended with the old values before the fields are replaced. A new one starts only when the
     * view is attached and both ids are non-null.
     */
    public void setTrackInfo(ProgressManager source, String courseId, String lessonId) {

        if (this.source == source && equalsStringCompare(this.courseId, courseId) && equalsStringCompare(this.lessonId, lessonId)) {
            return;
        }

        if (subscribed) {
            this.source.unsubscribe(this.courseId, this.lessonId, rangeListener);
            subscribed = false;
        }

        this.source = source;
        this.courseId = courseId;
        this.lessonId = lessonId;

        if (attached && courseId != null && lessonId != null) {
            source.subscribe(this.courseId, this.lessonId, rangeListener);
            subscribed = true;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, null and non-null are not.
     */
    private boolean equalsStringCompare(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        return a != null && a.equals(b);
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // Subscribes now if setTrackInfo ran while the view was detached.
        if (!subscribed && courseId != null && lessonId != null) {
            source.subscribe(courseId, lessonId, rangeListener);
            subscribed = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (subscribed) {
            source.unsubscribe(courseId, lessonId, rangeListener);
            subscribed = false;
        }

        attached = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A non-positive max draws nothing, which also avoids dividing by zero.
        if (progressMax <= 0) {
            return;
        }

        int height = getHeight();
        int width = getWidth();

        // watchedBuffer becomes the union of watched and played ranges, painted first. For
        // example, max 600, width 300 and a range from 60 to 120 fill x from 30 to 60.
        watchedBuffer.clear();
        if (watchedRanges != null) {
            watchedBuffer.unionWith(watchedRanges).unionWith(playedRanges);
            paint.setColor(progressColor);

            for (PageRange range : watchedBuffer) {
                // Stops at the first range starting past progressMax; later ranges are not drawn.
                if (range.start > progressMax) {
                    break;
                }

                float x = (float) range.start / (float) progressMax;
                float y = (float) range.end / (float) progressMax;
                float rx = width * x;
                float ry = width * y;
                canvas.drawRect(rx, 0, ry, height, paint);
            }
        }

        if (bufferedRanges != null) {
            playedBuffer.clear();
            // Buffered ranges go through differenceInto with the watched union, into playedBuffer,
            // before painting.
            bufferedRanges.differenceInto(watchedBuffer, playedBuffer);
            paint.setColor(progressColor);

            for (PageRange range : playedBuffer) {
                if (range.start > progressMax) {
                    break;
                }

                float x = (float) range.start / (float) progressMax;
                float y = (float) range.end / (float) progressMax;
                float rx = width * x;
                float ry = width * y;

                canvas.drawRect(rx, 0, ry, height, paint);
            }
        }
    }

    private void onInit() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
