/*
 * Collects ops that share one start time into a single list-backed op, which callers fill through
 * addOp and walk through size and getOp.
 */
package la.syverex.courseplayer.display.display2.op;

import java.nio.ByteBuffer;
import java.util.LinkedList;

/**
 * 绘制操作组
 */

public class OpGroup extends Op {
    private LinkedList<Op> ops = new LinkedList<>();
    private long maxEnd;

    public OpGroup(long startTime) {
        this.startTime = startTime;
    }

    public int size() {
        return ops.size();
    }

    public Op getOp(int idx) {
        return ops.get(idx);
    }

    /**
     * Each member must share the group's start time; a mismatch throws IllegalArgumentException.
     */
    public void addOp(Op op) {
        if (op.startTime != startTime) {
            throw new IllegalArgumentException();
        }
        ops.add(op);
        maxEnd = Math.max(maxEnd, op.endTime);
    }

    @Override
    public boolean readFrom(ByteBuffer buffer, int size) {
        // Groups are assembled in memory through addOp rather than parsed, so reading one from a
        // buffer always throws.
        throw new UnsupportedOperationException();
    }
}
