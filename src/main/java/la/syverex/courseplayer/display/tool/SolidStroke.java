/*
 * Records a free-hand path. Down starts a PATH preview and takes a FloatBuffer from BufferPool.
 * Each move extends the preview with every historical and current sample and appends them to the
 * buffer. Up copies the points into a PathOp with the down and up times, size as penId and style
 * as brushType, then adds it to the document. The buffer is returned to the pool on up or on
 * reset.
 */
package la.syverex.courseplayer.display.tool;

import android.view.MotionEvent;

import java.nio.FloatBuffer;

import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.op.PathOp;
import la.syverex.courseplayer.display.layer.PathLayer;

public class SolidStroke extends StrokeTool {
    private FloatBuffer points;
    private long startTime;

    public SolidStroke(DisplayController document, PathLayer layer) {
        super(document, layer);
    }

    @Override
    void onDown(MotionEvent event, long timeStamp) {
        // A buffer kept from a down that had no up is cleared and reused.
        if (points == null) {
            this.points = BufferPool.obtain();
        } else {
            points.clear();
        }
        this.startTime = timeStamp;
        float px = event.getX();
        float py = event.getY();
        // size is passed where startPath takes a color.
        layer.startPath(px, py, size, style);
        points.put(px).put(py);
    }

    @Override
    void onMove(MotionEvent event, long timeStamp) {
        int count = event.getHistorySize();
        for (int i = 0; i < count; ++i) {
            float px = event.getHistoricalX(i);
            float py = event.getHistoricalY(i);
            layer.extendPath(px, py);
            points.put(px).put(py);
        }
        float px = event.getX();
        float py = event.getY();
        layer.extendPath(px, py);
        this.points.put(px).put(py);
    }

    @Override
    void onUp(MotionEvent event, long timeStamp) {
        // The preview ends first; the up event's samples are recorded only in the operation.
        layer.endPath();
        int count = event.getHistorySize();
        for (int i = 0; i < count; ++i) {
            float px = event.getHistoricalX(i);
            float py = event.getHistoricalY(i);
            points.put(px).put(py);
        }
        float px = event.getX();
        float py = event.getY();
        points.put(px).put(py);
        PathOp op = new PathOp();
        op.startTime = startTime;
        op.endTime = timeStamp;
        op.penId = size;
        op.brushType = style;
        // flip limits reads to what was written, so the array is exactly two floats per point: 5
        // points give 10.
        points.flip();
        float[] array = new float[points.remaining()];
        this.points.get(array);
        op.points = array;
        BufferPool.recycle(this.points);
        // Nulled so the reset that follows onUp does not recycle the buffer again.
        this.points = null;
        document.addOperation(op);
    }

    @Override
    void reset() {
        // Returns the buffer when a stroke is abandoned before onUp.
        if (points != null) {
            points.clear();
            BufferPool.recycle(this.points);
            this.points = null;
        }
    }


}
