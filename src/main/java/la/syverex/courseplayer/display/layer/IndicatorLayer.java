/*
 * Moves the viewport along the recorded track and draws scroll indicators over it. Each draw reads
 * the operations from the last drawn time through the current time. Every TrackOp among them
 * writes an interpolated point into offset, and unless hidden, the viewport is scrolled to that
 * offset. When active, the layer also draws a strip with a thumb in content coordinates: along the
 * right edge when the viewport scrolls vertically, along the bottom edge when it scrolls
 * horizontally, sized from the viewport's scroll range.
 */
package la.syverex.courseplayer.display.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import la.syverex.courseplayer.display.DisplayViewport;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.DisplayController.ChunkIterator;
import la.syverex.courseplayer.display.display2.DisplayController.OperationListener;
import la.syverex.courseplayer.display.display2.op.Op;
import la.syverex.courseplayer.display.display2.op.TrackOp;

public class IndicatorLayer extends LayerManager.Layer implements OperationListener {

    /**
     * Drawn as the full strip along an edge; its padding insets the area the thumb moves in.
     */
    private Drawable leadDrawable;

    /**
     * Drawn as the thumb inside the strip. Without leadDrawable, its intrinsic size also sets the
     * strip thickness.
     */
    private Drawable trailDrawable;

    private DisplayController operations;

    /**
     * Time the offset was last brought up to; -1 means the offset must be rebuilt from time 0.
     */
    private long lastTime = -1;

    /**
     * Current scroll offset, x at index 0 and y at index 1.
     */
    private float[] offset = new float[2];

    /**
     * These rectangles are reused for every indicator draw, so no Rect is allocated per frame.
     */
    private Rect paddingRect = new Rect();

    private Rect boundsRect = new Rect();

    private boolean active;

    private boolean hidden;

    private long visibleSince;

    private long showDelay = 2000L;

    private long hideDelay = 2000L;


    public IndicatorLayer(DisplayController operations, Drawable indicatorDrawable,
                          Drawable thumbDrawable) {
        this.operations = operations;
        this.operations.addListener(this);
        leadDrawable = indicatorDrawable;
        trailDrawable = thumbDrawable;
    }

    @Override
    boolean isActive(long currentTime) {
        return true;
    }


    @Override
    public void onPlainOperation(long startTime, long endTime) {

    }

    @Override
    public void onTimedOperation(long startTime, long endTime) {

    }

    @Override
    public void onLoopOperation(long startTime, long endTime) {
        // A new track operation can change the offset at any earlier time, so the offset is reset
        // and rebuilt from 0 on the next draw.
        lastTime = -1;
        clearOffset();
        invalidate();
    }

    @Override
    protected void onViewSizeChanged(int width, int height) {
        // A size change can make an axis scrollable or not, so the timestamp is taken again.
        refreshTimestamp();
    }

    @Override
    protected void onContentSizeChanged(int width, int height) {
        refreshTimestamp();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private void clearOffset() {
        offset[1] = offset[0] = 0;
    }

    @Override
    void draw(Canvas canvas, Paint paint, RectF viewport, Matrix matrix, long currentTime) {
        // Going back in time cannot be undone step by step, so the offset is reset and replayed
        // from 0.
        if (lastTime > currentTime) {
            lastTime = -1;
            clearOffset();
        }
        if (lastTime != currentTime) {
            long startTime = lastTime >= 0 ? lastTime : 0;
            // Unlike the bitmap layer, this range includes currentTime. Every TrackOp in it writes
            // into the same offset, so the last one in the chunk decides the result.
            ChunkIterator trackOps = operations.openChunkRange(startTime, true, currentTime, true);
            while (trackOps.hasNext()) {
                Op op = trackOps.next();
                if (op instanceof TrackOp) {
                    ((TrackOp) op).interpolatePoint(currentTime, offset);
                }
            }
            lastTime = currentTime;
        }

        if (!hidden) {
            DisplayViewport vp = getViewport();
            if (vp != null) {
                // The float offset is truncated to whole pixels.
                vp.setOffsetScaled((int) offset[0], (int) offset[1]);
            }
        }

        if (active) {
            int state = canvas.save();
            // Indicators are laid out in source coordinates, so the frame matrix is applied, and
            // the saved canvas state is restored afterwards.
            canvas.concat(matrix);
            drawIndicators(canvas);
            canvas.restoreToCount(state);
        }
    }

    private void drawIndicators(Canvas canvas) {
        DisplayViewport vp = getViewport();
        if (vp != null) {
            if (vp.canScrollVertically()) {
                drawRightIndicator(canvas, vp, 1);
            }
            if (vp.canScrollHorizontally()) {
                drawBottomIndicator(canvas, vp, 1);
            }
        }
    }

    private void drawRightIndicator(Canvas canvas, DisplayViewport vp, float alpha) {
        // The strip thickness is leadDrawable's intrinsic width if present, else trailDrawable's,
        // else 0.
        int left = vp.getSourceWidth() - (leadDrawable != null ? leadDrawable.getIntrinsicWidth()
                : trailDrawable != null ? trailDrawable.getIntrinsicWidth() : 0);
        int bottom = vp.getSourceHeight();
        if (leadDrawable != null) {
            leadDrawable.setBounds(left, 0, vp.getSourceWidth(), bottom);
            leadDrawable.draw(canvas);
            leadDrawable.getPadding(paddingRect);
            boundsRect.set(left + paddingRect.left, 0 + paddingRect.top, vp.getSourceWidth() - paddingRect.right,
                    bottom - paddingRect.bottom);
        } else if (trailDrawable != null) {
            boundsRect.set(left, 0, vp.getSourceWidth(), bottom);
        }

        if (trailDrawable != null) {
            // The thumb's position and length are the viewport's offset and height scaled by the
            // strip height over the scroll height. Example: a 400-pixel strip, scroll height 2000,
            // offset 500 and view height 800 give a thumb from 100 to 260 below the strip top.
            int thumbTop = (int) ((float) boundsRect.height() / vp.getScrollHeight() * vp.getViewOffsetY())
                    + boundsRect.top;

            int thumbBottom = (int) ((float) boundsRect.height() / vp.getScrollHeight() * vp.getViewHeight())
                    + thumbTop;
            // The thumb is centered across the strip at trailDrawable's intrinsic width.
            trailDrawable.setBounds(boundsRect.centerX() - trailDrawable.getIntrinsicWidth() / 2, thumbTop, boundsRect.centerX()
                    + trailDrawable.getIntrinsicWidth() / 2, thumbBottom);
            trailDrawable.draw(canvas);
        }
    }

    private void drawBottomIndicator(Canvas canvas, DisplayViewport vp, float alpha) {
        // Same layout as the right indicator turned sideways, using heights where that one uses
        // widths.
        int top = vp.getSourceHeight() - (leadDrawable != null ? leadDrawable.getIntrinsicHeight()
                : trailDrawable != null ? trailDrawable.getIntrinsicHeight() : 0);
        int right = vp.getSourceWidth();
        if (leadDrawable != null) {
            leadDrawable.setBounds(0, top, right, vp.getSourceHeight());
            leadDrawable.draw(canvas);
            leadDrawable.getPadding(paddingRect);
            boundsRect.set(0 + paddingRect.left, top + paddingRect.top, right - paddingRect.right,
                    vp.getSourceHeight() - paddingRect.bottom);
        } else if (trailDrawable != null) {
            boundsRect.set(0, top, right, vp.getSourceHeight());
        }

        if (trailDrawable != null) {
            // Example: a 300-pixel strip, scroll width 1200, offset 400 and view width 600 put the
            // thumb from 100 to 250 right of the strip's left edge.
            int thumbLeft = (int) ((float) boundsRect.width() / vp.getScrollWidth() * (float) vp.getViewOffsetX()
            ) + boundsRect.left;
            int thumbRight = (int) ((float) boundsRect.width() / vp.getScrollWidth() * (float) vp.getViewWidth()) + thumbLeft;

            trailDrawable.setBounds(thumbLeft, boundsRect.centerY() - trailDrawable.getIntrinsicHeight() / 2,
                    thumbRight, boundsRect.centerY() + trailDrawable.getIntrinsicHeight() / 2);
            trailDrawable.draw(canvas);
        }
    }

    private void refreshTimestamp() {
        // Acts only while active: stores the elapsed realtime when either axis can scroll,
        // otherwise 0, then asks for a redraw.
        if (active) {
            DisplayViewport vp = getViewport();
            if (vp != null && (vp.canScrollHorizontally() || vp.canScrollVertically())) {
                visibleSince = SystemClock.elapsedRealtime();
            } else {
                visibleSince = 0;
            }
            invalidate();
        }
    }

}
