/*
 * Eraser stroke that clears canvas pixels along a polyline of recorded points. readFrom fills the
 * times, width and flat x,y point array. draw maps the requested time window onto a range of
 * points and rebuilds the cached Path only when that clamped window changes. It then strokes the
 * path with a clear transfer mode and reports the stroke's bounds.
 */
package la.syverex.courseplayer.display.display2.op;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;

import java.nio.ByteBuffer;

import la.syverex.courseplayer.display.paint.PaintPool;

/**
 * 擦除操作
 */

public class EraserOp extends Op {

    public float width;
    public float[] points;

    private Path path;
    private long cachedEnd = -1, cachedStart = -1;

    public void draw(Canvas canvas, RectF bound, long windowStart, long windowEnd) {
        // Fewer than two floats means not even one x,y pair, so nothing is drawn and the bound is
        // emptied.
        if (points.length < 2) {
            bound.setEmpty();
            return;
        }
        if (path == null) {
            path = new Path();
        }

        if (windowStart < startTime) {
            windowStart = startTime;
        }

        if (windowEnd > endTime) {
            windowEnd = endTime;
        }

        // The path is rebuilt only when the clamped window differs from the last one drawn.
        if (cachedStart != windowStart || cachedEnd != windowEnd) {
            path.reset();

            // The fraction of the op's duration maps linearly onto the pair indices; e.g. 10
            // floats (5 pairs), times 0–1000, window start 500 gives 0.5 × 4 = pair 2.
            int startIndex = (int) ((windowStart - startTime) / (float) (endTime - startTime) * (points.length / 2 - 1));
            int endIndex = (int) ((windowEnd - startTime) / (float) (endTime - startTime) * (points.length / 2 - 1));

            path.moveTo(points[startIndex * 2], points[startIndex * 2 + 1]);
            for (int i = startIndex + 1; i <= endIndex; i++) {
                path.lineTo(points[i * 2], points[i * 2 + 1]);
            }

            cachedStart = windowStart;
            cachedEnd = windowEnd;
        }

        path.computeBounds(bound, true);
        Paint p = PaintPool.getStyledPaint(0, (byte) 1, width);
        // The pooled paint's transfer mode is saved and restored so that it does not keep clearing
        // pixels if the same paint is handed out again.
        Xfermode xfermode = p.getXfermode();
        p.setXfermode(CLEAR_MODE);
        canvas.drawPath(path, p);
        p.setXfermode(xfermode);
    }

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // The 20-byte header is two longs (8 + 8) and the float width (4); the rest must be whole
        // 4-byte floats.
        if (size < 20 || (size - 20) % 4 != 0) {
            return false;
        }
        startTime = buffer.getLong();
        endTime = buffer.getLong();
        width = buffer.getFloat();
        points = new float[(size - 20) / 4];
        // asFloatBuffer reads through a view without moving this buffer, so the position is
        // advanced by hand past the floats.
        buffer.asFloatBuffer().get(points);
        buffer.position(buffer.position() + points.length * 4);
        return true;
    }

    @Override
    public String toString() {
        return String.format("[EraserOp: time:%d] ", startTime);
    }

    public static final Xfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
}
