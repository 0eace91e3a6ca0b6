/*
 * Freehand stroke for a pen: points is a flat x,y array sampled evenly over [startTime, endTime].
 * draw clamps the window to that span, maps it onto a range of points, and rebuilds the cached
 * Path only when the clamped range changes. It strokes the path, calls the drawTail hook with the
 * last point reached and fills the bound. Subclasses change the look through drawTail and
 * getWidth.
 */
package la.syverex.courseplayer.display.display2.op;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import java.nio.ByteBuffer;

import la.syverex.courseplayer.display.paint.PaintPool;

/**
 * 路径操作
 */

public class PathOp extends Op {

    /**
     * Brush id
     */
    public int penId;

    public byte brushType;

    public float[] points;
    private Path path;

    /**
     * Clamped window of the cached path; -1 forces the first draw to build it.
     */
    private long lastStart = -1, lastEnd = -1;
    private float[] lastPoint = new float[2];

    public void draw(Canvas canvas, RectF bound, long windowStart, long windowEnd) {
        if (points.length == 0) {
            bound.setEmpty();
            return;
        }
        if (path == null) {
            path = new Path();
        }

        long start = windowStart;
        if (start < startTime) {
            start = startTime;
        }

        long end = windowEnd;
        if (end > endTime) {
            end = endTime;
        }

        if (lastStart != start || lastEnd != end) {
            path.reset();
            // Same linear time-to-index mapping as the eraser: e.g. 8 floats (4 pairs), times
            // 0–300, end 300 gives index 3.
            int startIndex = (int) ((start - startTime) / (float) (endTime - startTime) * (points.length / 2 - 1));
            int endIndex = (int) ((end - startTime) / (float) (endTime - startTime) * (points.length / 2 - 1));

            path.moveTo(points[startIndex * 2], points[startIndex * 2 + 1]);
            for (int i = startIndex + 1; i <= endIndex; i++) {
                // Even indices close a quadratic curve that uses the previous point as its
                // control. An odd end index gets a straight lineTo so the path still reaches it.
                // E.g. 0→3: i=1 skipped, i=2 quadTo(p1,p2), i=3 lineTo(p3).
                if (i % 2 == 0) {
                    path.quadTo(points[(i - 1) * 2], points[(i - 1) * 2 + 1], points[i * 2], points[i * 2 + 1]);
                } else if (i == endIndex) {
                    path.lineTo(points[i * 2], points[i * 2 + 1]);
                }
            }

            lastStart = start;
            lastEnd = end;
            // The last point is cached with the path, so drawTail gets it even when the path is
            // not rebuilt.
            lastPoint[0] = points[endIndex * 2];
            lastPoint[1] = points[endIndex * 2 + 1];
        }

        canvas.drawPath(path, PaintPool.getSolidPaint(penId, getWidth()));
        // The tail gets the requested window, not the clamped one
        drawTail(canvas, windowStart, windowEnd, lastPoint[0], lastPoint[1]);
        path.computeBounds(bound, true);
    }

    /**
     * No-op hook, called after the stroke with the last visible point; subclasses draw extras
     * there.
     */
    protected void drawTail(Canvas canvas, long windowStart, long windowEnd, float lastX, float lastY) {
    }

    /**
     * Stroke width hook; plain paths use 2.0.
     */
    protected float getWidth() {
        return 2.0f;
    }

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // 20-byte header = two longs (8 + 8) plus the int pen id (4); point floats follow.
        if (size < 20 || (size - 20) % 4 != 0) {
            return false;
        }
        startTime = buffer.getLong();
        endTime = buffer.getLong();
        penId = buffer.getInt();
        points = new float[(size - 20) / 4];
        buffer.asFloatBuffer().get(points);
        buffer.position(buffer.position() + points.length * 4);
        return true;
    }

    @Override
    public String toString() {
        return String.format("[PathOp: time:%d] ", startTime);
    }
}
