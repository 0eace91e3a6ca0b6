package la.syverex.courseplayer;

import android.graphics.Path;
import android.graphics.RectF;

import java.nio.FloatBuffer;
import java.util.ArrayDeque;

/**
 * Pools of the scratch objects the display code takes and gives back on every draw, hit test and
 * stroke: rects, paths and point buffers. A taken object is reset; pools are bounded, so objects
 * given back beyond the bound are left to the collector.
 */
public final class BufferPool {

    /** Floats in a point buffer: 64K x, y pairs. */
    private static final int FLOAT_BUFFER_CAPACITY = 128 * 1024;
    private static final int MAX_POOLED = 16;

    private static final ArrayDeque<RectF> RECTS = new ArrayDeque<>();
    private static final ArrayDeque<Path> PATHS = new ArrayDeque<>();
    private static final ArrayDeque<FloatBuffer> FLOAT_BUFFERS = new ArrayDeque<>();

    private BufferPool() {
    }

    public static RectF obtainRect() {
        synchronized (RECTS) {
            RectF rect = RECTS.poll();
            if (rect == null) {
                return new RectF();
            }
            rect.setEmpty();
            return rect;
        }
    }

    public static void recycleRect(RectF rect) {
        if (rect == null) {
            return;
        }
        synchronized (RECTS) {
            if (RECTS.size() < MAX_POOLED && !containsSame(RECTS, rect)) {
                RECTS.push(rect);
            }
        }
    }

    /** Same as recycleRect. */
    public static void releaseRect(RectF rect) {
        recycleRect(rect);
    }

    public static Path obtainPath() {
        synchronized (PATHS) {
            Path path = PATHS.poll();
            if (path == null) {
                return new Path();
            }
            path.reset();
            return path;
        }
    }

    public static void recyclePath(Path path) {
        if (path == null) {
            return;
        }
        synchronized (PATHS) {
            if (PATHS.size() < MAX_POOLED && !containsSame(PATHS, path)) {
                PATHS.push(path);
            }
        }
    }

    /** A cleared buffer for x, y point pairs. */
    public static FloatBuffer obtainFloatBuffer() {
        synchronized (FLOAT_BUFFERS) {
            FloatBuffer buffer = FLOAT_BUFFERS.poll();
            if (buffer == null) {
                return FloatBuffer.allocate(FLOAT_BUFFER_CAPACITY);
            }
            buffer.clear();
            return buffer;
        }
    }

    public static void recycleFloatBuffer(FloatBuffer buffer) {
        if (buffer == null) {
            return;
        }
        synchronized (FLOAT_BUFFERS) {
            if (FLOAT_BUFFERS.size() < MAX_POOLED && !containsSame(FLOAT_BUFFERS, buffer)) {
                FLOAT_BUFFERS.push(buffer);
            }
        }
    }

    /** Same as obtainFloatBuffer. */
    public static FloatBuffer obtain() {
        return obtainFloatBuffer();
    }

    /** Same as recycleFloatBuffer. */
    public static void recycle(FloatBuffer buffer) {
        recycleFloatBuffer(buffer);
    }

    /** By identity: pooled objects compare equal by value, and one object must not be pooled twice. */
    private static <T> boolean containsSame(ArrayDeque<T> pool, T object) {
        for (T pooled : pool) {
            if (pooled == object) {
                return true;
            }
        }
        return false;
    }
}
