/*
 * Records a stroke whose width comes from setPressure. Down starts a STYLED preview and takes a
 * FloatBuffer from BufferPool. Each move appends every historical and current sample to both the
 * preview and the buffer. Up copies the points into an EraserOp carrying the down and up times and
 * the width, then adds it to the document. The buffer is returned to the pool on up or on reset.
 */
package la.syverex.courseplayer.display.tool;

import android.view.MotionEvent;

import java.nio.FloatBuffer;

import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.op.EraserOp;
import la.syverex.courseplayer.display.layer.PathLayer;

public class PressureStroke extends StrokeTool {
    private FloatBuffer points;
    private long startTime;
    private float pressure;

    public PressureStroke(DisplayController document, PathLayer layer) {
        super(document, layer);
    }

    /**
     * Must be set before onDown; one value sets both the preview stroke width and the operation's
     * width.
     */
    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    @Override
    void onDown(MotionEvent event, long timeStamp) {
        // A buffer left over from an unfinished stroke is cleared and reused.
        if (points == null) {
            this.points = BufferPool.obtain();
        } else {
            points.clear();
        }
        this.startTime = timeStamp;
        float px = event.getX();
        float py = event.getY();
        layer.startStyled(px, py, pressure);
        points.put(px).put(py);
    }

    @Override
    void onMove(MotionEvent event, long timeStamp) {
        int count = event.getHistorySize();
        for (int i = 0; i < count; ++i) {
            float px = event.getHistoricalX(i);
            float py = event.getHistoricalY(i);
            // Each sample, historical or current, extends the preview, and each extendStyled call
            // invalidates.
            layer.extendStyled(px, py);
            points.put(px).put(py);
        }
        float px = event.getX();
        float py = event.getY();
        layer.extendStyled(px, py);
        this.points.put(px).put(py);
    }

    @Override
    void onUp(MotionEvent event, long timeStamp) {
        // The preview is cleared before the final samples are added; they appear only in the
        // operation.
        layer.endStyled();
        int count = event.getHistorySize();
        for (int i = 0; i < count; ++i) {
            float px = event.getHistoricalX(i);
            float py = event.getHistoricalY(i);
            points.put(px).put(py);
        }
        float px = event.getX();
        float py = event.getY();
        points.put(px).put(py);
        EraserOp op = new EraserOp();
        op.startTime = startTime;
        op.endTime = timeStamp;
        op.width = pressure;
        // After flip, remaining is the number of floats written: two per point, so 4 points give
        // 8.
        points.flip();
        float[] array = new float[points.remaining()];
        this.points.get(array);
        op.points = array;
        BufferPool.recycle(this.points);
        // Nulled so the following reset does not recycle it again.
        this.points = null;
        document.addOperation(op);
    }

    @Override
    void reset() {
        // Returns the buffer when a stroke ends without onUp.
        if (points != null) {
            points.clear();
            BufferPool.recycle(this.points);
            this.points = null;
        }
    }
}
