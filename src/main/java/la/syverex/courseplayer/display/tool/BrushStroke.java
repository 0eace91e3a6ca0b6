/*
 * Records a brush stroke. On down it starts a SEGMENT preview on the PathLayer and begins
 * collecting x, y pairs in a FloatBuffer from BufferPool. Each move extends the preview and
 * appends every historical and current sample. On up it copies the buffer into a FeruleOp that
 * spans the down and up times, and adds it to the document. The buffer goes back to the pool on up
 * or on reset.
 */
package la.syverex.courseplayer.display.tool;

import android.view.MotionEvent;

import java.nio.FloatBuffer;

import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.op.FeruleOp;
import la.syverex.courseplayer.display.layer.PathLayer;

public class BrushStroke extends StrokeTool {
    /**
     * Interleaved x, y floats; null between strokes.
     */
    private FloatBuffer points;
    private long startTime;

    public BrushStroke(DisplayController document, PathLayer layer) {
        super(document, layer);
    }

    @Override
    void onDown(MotionEvent event, long timeStamp) {
        // A buffer left over from a down without an up is cleared and reused, not taken again from
        // the pool.
        if (points == null) {
            this.points = BufferPool.obtain();
        } else {
            points.clear();
        }
        this.startTime = timeStamp;
        float px = event.getX();
        float py = event.getY();
        // size is passed where startSegment takes a color.
        layer.startSegment(px, py, size, style);
        points.put(px).put(py);
    }

    @Override
    void onMove(MotionEvent event, long timeStamp) {
        int count = event.getHistorySize();
        for (int i = 0; i < count; ++i) {
            float px = event.getHistoricalX(i);
            float py = event.getHistoricalY(i);
            // Historical samples extend the line without moving the cursor; only the current point
            // below updates the cursor position.
            layer.extendPath(px, py);
            points.put(px).put(py);
        }
        float px = event.getX();
        float py = event.getY();
        layer.extendSegment(px, py);
        this.points.put(px).put(py);
    }

    @Override
    void onUp(MotionEvent event, long timeStamp) {
        // The preview ends first; the final samples go only into the operation.
        layer.endSegment();
        int count = event.getHistorySize();
        for (int i = 0; i < count; ++i) {
            float px = event.getHistoricalX(i);
            float py = event.getHistoricalY(i);
            points.put(px).put(py);
        }
        float px = event.getX();
        float py = event.getY();
        points.put(px).put(py);
        FeruleOp op = new FeruleOp();
        op.startTime = startTime;
        op.endTime = timeStamp;
        op.penId = size;
        op.brushType = style;
        // flip sets the limit to the write position, so remaining gives the exact float count:
        // three points give 6.
        points.flip();
        float[] array = new float[points.remaining()];
        this.points.get(array);
        op.points = array;
        BufferPool.recycle(this.points);
        // Nulled so that the reset StrokeDispatcher calls right after onUp does not recycle the
        // buffer a second time.
        this.points = null;
        document.addOperation(op);
    }

    @Override
    void reset() {
        if (points != null) {
            points.clear();
            BufferPool.recycle(this.points);
            this.points = null;
        }
    }


}
