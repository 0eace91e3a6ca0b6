/*
 * Instant image operation carrying an image id and a rectangle given by its top-left and
 * bottom-right corners, read from a fixed 28-byte record.
 */
package la.syverex.courseplayer.display.display2.op;

import android.graphics.RectF;

import java.nio.ByteBuffer;

/**
 * A rectangle
 */

public abstract class ImageOp extends TimedIdOp {
    public float[] topLeft;
    public float[] bottomRight;

    public void fillBounds(RectF bound) {
        bound.set(topLeft[0], topLeft[1], bottomRight[0], bottomRight[1]);
    }

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // 28 bytes = 8 (time) + 4 (id) + 4 floats × 4 (two corners).
        if (size != 28) {
            return false;
        }

        // An image op is instantaneous, so its start and end times are the same.
        startTime = endTime = buffer.getLong();
        imageId = buffer.getInt();
        topLeft = new float[2];
        bottomRight = new float[2];
        topLeft[0] = buffer.getFloat();
        topLeft[1] = buffer.getFloat();
        bottomRight[0] = buffer.getFloat();
        bottomRight[1] = buffer.getFloat();
        return true;
    }
}
