/*
 * Instant operation naming an image by id, read from a 12-byte record of time then id.
 */
package la.syverex.courseplayer.display.display2.op;

import java.nio.ByteBuffer;

/**
 * 带时间和编号的操作
 */

public abstract class TimedIdOp extends Op {
    public int imageId;

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // 12 bytes = 8 (time) + 4 (id).
        if (size != 12) {
            return false;
        }

        // A single timestamp serves as both start and end.
        startTime = endTime = buffer.getLong();
        imageId = buffer.getInt();
        return true;
    }
}
