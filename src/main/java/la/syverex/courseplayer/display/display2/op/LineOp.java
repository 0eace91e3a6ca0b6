/*
 * Straight segment drawn with a pen and brush type, parsed from a fixed 28-byte record holding one
 * time, the pen id and two endpoints. draw strokes the segment only when its start time lies
 * inside the requested window. It builds a pooled Path, fills the caller's bound from it, strokes
 * it and returns the Path to the pool.
 */
package la.syverex.courseplayer.display.display2.op;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import java.nio.ByteBuffer;

import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.display.paint.PaintPool;

/**
 * 直线操作
 */

public class LineOp extends Op {
    public byte brushType;
    /**
     * Brush id
     */
    public int penId;

    /**
     * Each is a two-element x,y array, filled by readFrom.
     */
    public float[] from, to;

    public LineOp(byte brushType) {
        this.brushType = brushType;
    }

    public void draw(Canvas canvas, RectF bound, long windowStart, long windowEnd) {
        // The window is half-open: a line at exactly windowEnd is left for the next window.
        if (startTime >= windowStart && startTime < windowEnd) {
            Path path = BufferPool.obtainPath();
            path.moveTo(from[0], from[1]);
            path.lineTo(to[0], to[1]);
            path.computeBounds(bound, true);
            canvas.drawPath(path, PaintPool.getStrokePaint(penId, brushType));
            // The pooled path goes back to the pool only after drawPath and computeBounds have
            // finished with it.
            BufferPool.recyclePath(path);
        }
    }

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // 28 bytes = 8 (time) + 4 (pen id) + 4 floats × 4 (two endpoints).
        if (size != 28) {
            return false;
        }

        startTime = endTime = buffer.getLong();
        penId = buffer.getInt();
        from = new float[2];
        to = new float[2];
        from[0] = buffer.getFloat();
        from[1] = buffer.getFloat();
        to[0] = buffer.getFloat();
        to[1] = buffer.getFloat();
        return true;
    }

    @Override
    public String toString() {
        return String.format("[LineOp: time:%d] ", startTime);
    }
}
