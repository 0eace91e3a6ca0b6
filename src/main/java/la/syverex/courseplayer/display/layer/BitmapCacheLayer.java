/*
 * Caches finished strokes in an offscreen bitmap, so each frame draws only the operations since
 * the previous frame. draw reads the chunk from lastTime to the current time, paints path, line
 * and eraser ops into the bitmap, then stretches the bitmap over the viewport. Ferule ops are not
 * baked in; they are kept in a set and painted on top each frame while active. Going back in time,
 * a change of scroll offset, or a new plain operation at or before lastTime wipes the bitmap, and
 * the next draw replays from time 0.
 */
package la.syverex.courseplayer.display.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.DisplayController.ChunkIterator;
import la.syverex.courseplayer.display.display2.DisplayController.OperationListener;
import la.syverex.courseplayer.display.display2.op.EraserOp;
import la.syverex.courseplayer.display.display2.op.FeruleOp;
import la.syverex.courseplayer.display.display2.op.LineOp;
import la.syverex.courseplayer.display.display2.op.Op;
import la.syverex.courseplayer.display.display2.op.PathOp;

public class BitmapCacheLayer extends LayerManager.Layer implements OperationListener {

    /**
     * Time the bitmap has been drawn up to; -1 means the bitmap is empty and the next draw replays
     * from 0.
     */
    private long lastTime = -1;

    private DisplayController operations;

    private Canvas canvas;

    private boolean dirty;

    /**
     * Scroll offsets the cache was drawn at; if they change, the cached strokes no longer line up
     * and the bitmap is wiped.
     */
    private int cachedX = -1, cachedY = -1;

    /**
     * The bitmap is made at this fraction of the view size and stretched back over the viewport;
     * for example, a 1000 x 600 view gets a 900 x 540 bitmap.
     */
    private float scale = 0.9f;

    private Matrix inverse = new Matrix();

    private Bitmap bitmap;

    /**
     * A set, so a ferule met again after a cache wipe is held only once.
     */
    private Set<FeruleOp> pendingOperations = new HashSet<>();

    public BitmapCacheLayer(DisplayController operations) {
        this.operations = operations;
        // Registering here is how operations added after playback has passed their time reach
        // onPlainOperation.
        this.operations.addListener(this);
    }

    @Override
    protected void onViewSizeChanged(int viewWidth, int viewHeight) {
        // The bitmap is sized from the view, so it is dropped here and rebuilt at the new size on
        // the next draw.
        releaseCache();
        invalidate();
    }

    @Override
    public void onPlainOperation(long startTime, long endTime) {
        // A plain operation that starts after lastTime is picked up by the next incremental step
        // anyway; only one at or before lastTime needs the cache wiped.
        if (startTime <= lastTime) {
            clearCache();
            invalidate();
        }
    }

    @Override
    public void onTimedOperation(long startTime, long endTime) {
    }

    @Override
    public void onLoopOperation(long startTime, long endTime) {
    }

    @Override
    boolean isActive(long currentTime) {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF viewport, Matrix matrix, long currentTime) {
        if (bitmap == null) {
            int w = getViewWidth();
            int h = getViewHeight();
            // Before layout the view has no size, and nothing is drawn until it does.
            if (w == 0 || h == 0) {
                return;
            }
            bitmap = createBitmap((int) (w * scale), (int) (h * scale));
            this.canvas = new Canvas(bitmap);
        }

        if (lastTime > currentTime ||
                cachedX != getOffsetX() || cachedY != getOffsetY()) {
            clearCache();
        }
        // Example: frames at 100 and then 150 draw the operations from 0 up to 100, then from 100
        // up to 150, since openChunk excludes the end time.
        if (lastTime != currentTime) {
            long startTime = lastTime >= 0 ? lastTime : 0;
            ChunkIterator chunk = operations.openChunk(startTime, currentTime);
            if (chunk.hasNext()) {
                // The frame matrix is inverted and applied after the bitmap scale; if it cannot be
                // inverted, only the scale is used.
                this.canvas.save();
                this.canvas.scale(scale, scale);
                if (matrix.invert(inverse)) {
                    this.canvas.concat(inverse);
                }
                do {
                    Op op = chunk.next();
                    if (op instanceof FeruleOp) {
                        FeruleOp ferule = ((FeruleOp) op);
                        // Ferules already over by currentTime are skipped and never enter the set.
                        if (ferule.isActive(currentTime)) {
                            pendingOperations.add(ferule);
                            dirty = true;
                        }
                    } else if (op instanceof PathOp) {
                        // Each stroke op is handed the window start and currentTime, so only its
                        // part within this step is drawn; the pooled rectangle is returned right
                        // after.
                        RectF rect = BufferPool.obtainRect();
                        ((PathOp) op).draw(this.canvas, rect, startTime, currentTime);
                        BufferPool.releaseRect(rect);
                    } else if (op instanceof LineOp) {
                        RectF rect = BufferPool.obtainRect();
                        ((LineOp) op).draw(this.canvas, rect, startTime, currentTime);
                        BufferPool.releaseRect(rect);
                    } else if (op instanceof EraserOp) {
                        RectF rect = BufferPool.obtainRect();
                        ((EraserOp) op).draw(this.canvas, rect, startTime, currentTime);
                        BufferPool.releaseRect(rect);
                    }
                } while (chunk.hasNext());
                this.canvas.restore();
            }
            // The time and offsets are stored even when the chunk was empty, so the next frame
            // starts from here.
            lastTime = currentTime;
            cachedX = getOffsetX();
            cachedY = getOffsetY();
        }

        // A null source rect takes the whole bitmap, scaled to fill the viewport.
        canvas.drawBitmap(bitmap, null, viewport, paint);

        if (dirty) {
            drawPending(canvas, paint, viewport, currentTime);
        }
    }

    // Ferule operations are drawn directly on every frame until they expire.
    private void drawPending(Canvas canvas, Paint paint, RectF viewport, long currentTime) {
        // Ferules are drawn straight onto the frame canvas with start time 0, so each one is
        // painted whole every frame; ferules no longer active are removed.
        Iterator<FeruleOp> pending = pendingOperations.iterator();
        while (pending.hasNext()) {
            FeruleOp ferule = pending.next();
            if (!ferule.isActive(currentTime)) {
                pending.remove();
                continue;
            }
            RectF rect = BufferPool.obtainRect();
            ferule.draw(canvas, rect, 0, currentTime);
            BufferPool.releaseRect(rect);
        }
        // dirty stays set while any ferule is live, so draw keeps calling back here.
        if (pendingOperations.size() == 0) {
            dirty = false;
        }
    }

    private void clearCache() {
        // CLEAR mode makes every pixel transparent.
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        lastTime = -1;
    }

    private Bitmap createBitmap(int viewWidth, int viewHeight) {
        return Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
    }

    private void releaseCache() {
        if (bitmap != null) {
            // The bitmap is recycled, and both it and its canvas are dropped; draw builds new ones
            // on its next call.
            bitmap.recycle();
            bitmap = null;
        }
        canvas = null;
        lastTime = -1;
    }


}
