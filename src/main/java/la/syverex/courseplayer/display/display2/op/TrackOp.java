/*
 * Recorded x,y track sampled evenly over its time span; interpolatePoint picks the sample for a
 * given time.
 */
package la.syverex.courseplayer.display.display2.op;

import java.nio.ByteBuffer;

/**
 * 轨迹操作
 */

public class TrackOp extends Op {
    public float[] points;

    public boolean interpolatePoint(long time, float[] out) {
        // At or before the start there is no position yet; it returns false and leaves out
        // untouched.
        if (time <= startTime) {
            return false;
        }
        if (time > endTime) {
            time = endTime;
        }
        float pos = (time - startTime) / (float) (endTime - startTime);
        // It picks the nearest earlier sample instead of blending two samples: e.g. 5 pairs at pos
        // 0.6 gives index (int)2.4 = 2.
        int idx = (int) ((points.length / 2 - 1) * pos);
        out[0] = points[idx * 2];
        out[1] = points[idx * 2 + 1];
        return true;
    }

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // 16-byte header (two longs); at least 8 more bytes ensure one x,y pair.
        if (size < 24 || (size - 16) % 4 != 0) {
            return false;
        }
        startTime = buffer.getLong();
        endTime = buffer.getLong();
        points = new float[(size - 16) / 4];
        buffer.asFloatBuffer().get(points);
        buffer.position(buffer.position() + points.length * 4);
        return true;
    }
}
