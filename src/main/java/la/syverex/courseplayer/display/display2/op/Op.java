/*
 * Base of all drawing operations: it holds a start and end time, declares the sized binary parse
 * each subtype implements, and orders ops by start time.
 */
package la.syverex.courseplayer.display.display2.op;

import android.support.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * 画图操作
 */

public abstract class Op implements Comparable {
    /**
     * 操作开始时间
     */
    public long startTime;
    /**
     * 操作结束时间
     */
    public long endTime;

    public abstract boolean readFrom(ByteBuffer buffer, int size);

    @Override
    public int compareTo(@NonNull Object o) {
        // Casting means comparing against a non-Op throws ClassCastException.
        return compareByTime((Op) o);
    }

    public int compareByTime(@NonNull Op o) {
        // Orders ops by the difference of their start times, earlier first.
        return (int) (startTime - o.startTime);
    }
}
