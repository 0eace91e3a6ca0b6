/*
 * Keeps the timed drawing operations of a display in two time-ordered sets and answers time-range
 * queries over them. parseOperations decodes a length-prefixed binary stream into allOps. Once the
 * controller is started, addOperation files single operations into staticOps and tells the
 * registered listeners about each one. In both sets, operations that share a time slot are merged
 * into one OpGroup. ChunkIterator walks the operations of a time range and unpacks groups; when
 * started, it reads allOps before firstKey and staticOps from there on. hitTest walks the same
 * sets backwards from a time to find the image under a point.
 */
package la.syverex.courseplayer.display.display2;

import android.graphics.RectF;
import android.net.Uri;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.display.display2.op.AddImageOp;
import la.syverex.courseplayer.display.display2.op.DeleteImageOp;
import la.syverex.courseplayer.display.display2.op.EraserOp;
import la.syverex.courseplayer.display.display2.op.FeruleOp;
import la.syverex.courseplayer.display.display2.op.ImageOp;
import la.syverex.courseplayer.display.display2.op.LineOp;
import la.syverex.courseplayer.display.display2.op.MoveImageOp;
import la.syverex.courseplayer.display.display2.op.Op;
import la.syverex.courseplayer.display.display2.op.OpGroup;
import la.syverex.courseplayer.display.display2.op.PathOp;
import la.syverex.courseplayer.display.display2.op.TimedIdOp;
import la.syverex.courseplayer.display.display2.op.TrackOp;

public class DisplayController {

    private boolean started = false;

    /**
     * Time boundary between the two sets. When started, times before firstKey are read from allOps
     * and times from it onward from staticOps, both in hitTest and in ChunkIterator.
     */
    private TimeKey firstKey = new TimeKey(-1);
    private TimeKey lastKey = new TimeKey(-1);
    // pending operations
    private LinkedList<Op> pendingOps = new LinkedList<>();
    // notified operations
    private TreeSet<Op> staticOps = new TreeSet<>();
    // parsed operations
    private TreeSet<Op> allOps = new TreeSet<>();

    /**
     * Counts accepted addOperation calls, not set entries, so an op merged into a group still adds
     * one; clear leaves it unchanged.
     */
    private int operationCount = 0;

    /**
     * Image id to Uri, filled through putImageUri and read by getImageUri; putting an id again
     * replaces its Uri.
     */
    private SparseArray<Uri> imageUris = new SparseArray<>();

    private List<OperationListener> listeners = new LinkedList<>();

    private List<ViewportListener> viewportListeners = new LinkedList<>();

    public void addOperation(Op operation) {
        // Until the controller is started, incoming operations are dropped entirely: nothing is
        // inserted, counted or notified.
        if (!started) {
            return;
        }
        insertSorted(operation, staticOps);
        operationCount++;
        // An accepted operation empties the pending list, so the viewport listeners below always
        // receive a pending count of zero.
        if (pendingOps.size() > 0) {
            pendingOps.clear();
        }
        dispatchOperation(operation);
        notifyViewportListeners(getPendingCount(), getOperationCount());
    }

    // Operations that share a time slot are merged into one group.
    private void insertSorted(Op operation, TreeSet<Op> collection) {
        // A ceiling at the same time absorbs the new op. A plain op found there is replaced by a
        // group holding it first and then the new op, keyed by the ceiling's start time.
        Op ceil = collection.ceiling(operation);
        // ceiling returns the smallest entry not below the new op in the set's ordering, and the
        // op is merged only when that entry matches it by time. Example: with a plain op A at time
        // 100 in the set, adding B at 100 swaps A for a group [A, B], and a later C at 100 is
        // appended to give [A, B, C].
        if (ceil == null || ceil.compareByTime(operation) != 0) {
            collection.add(operation);
        } else {
            if (ceil instanceof OpGroup) {
                ((OpGroup) ceil).addOp(operation);
            } else {
                // The plain op is taken out before the group goes in, so the set keeps one entry
                // per time slot.
                collection.remove(ceil);
                OpGroup group = new OpGroup(ceil.startTime);
                group.addOp(ceil);
                group.addOp(operation);
                collection.add(group);
            }
        }
    }

    public int getPendingCount() {
        return pendingOps.size();
    }

    public int getOperationCount() {
        return operationCount;
    }

    public Uri getImageUri(int id) {
        return imageUris.get(id);
    }

    public ChunkIterator openChunk(long startTime, long endTime) {
        // Half-open range: the start bound is inclusive and the end bound exclusive.
        return openChunkRange(startTime, true, endTime, false);
    }

    public ChunkIterator openChunkRange(long startTime, boolean startInclusive, long endTime, boolean endInclusive) {
        // A negative start, or an end before the start, throws; an empty range such as (40, 40) is
        // accepted.
        if (startTime < 0 || endTime < startTime) {
            throw new IllegalArgumentException(String.format("Invalid time range of chunk: %d - %d", startTime, endTime));
        }
        return new ChunkIterator(startTime, startInclusive, endTime, endInclusive);
    }

    /**
     * Returns the id of the image under (x, y) as of currentTime, or -1, and on a hit copies that
     * image's bounds into bounds when it is not null. Ids of zero or below never count as hits,
     * since each check needs hitId > 0.
     */
    public int hitTest(float x, float y, long currentTime, RectF bounds) {
        int hitId = -1;
        // tmp is a pooled rectangle that the ops fill while being tested; the finally block
        // returns it to the pool on every exit path.
        RectF tmp = BufferPool.obtainRect();
        try {
            // The search covers times 0 through currentTime, both inclusive.
            TimeKey startKey = new TimeKey(0);
            TimeKey endKey = new TimeKey(currentTime);
            // stateMap records each image id the first time it is met. Both passes below share it,
            // so an image already decided in staticOps is not looked at again in allOps.
            SparseArray<Boolean> stateMap = new SparseArray<>();
            if (started) {
                // descendingIterator walks from the newest operation to the oldest, so the first
                // op met for an image is its latest state.
                hitId = hitTestIterator(staticOps.subSet(startKey, true, endKey, true).descendingIterator(), x, y, tmp,
                        stateMap);
                if (hitId > 0) {
                    if (bounds != null) {
                        bounds.set(tmp);
                    }
                    return hitId;
                }
                // The second pass reads allOps up to the earlier of firstKey and currentTime, the
                // part of the timeline that staticOps does not cover.
                TimeKey staticStart = firstKey.compareByTime(endKey) <= 0 ? firstKey : endKey;
                hitId = hitTestIterator(allOps.subSet(startKey, true, staticStart, true).descendingIterator(), x, y, tmp, stateMap);
                if (hitId > 0) {
                    if (bounds != null) {
                        bounds.set(tmp);
                    }
                    return hitId;
                }
                return hitId;
            } else {
                // Before start, allOps alone holds the timeline.
                hitId = hitTestIterator(allOps.subSet(startKey, true, endKey, true).descendingIterator(), x, y, tmp, stateMap);
                if (hitId > 0) {
                    if (bounds != null) {
                        bounds.set(tmp);
                    }
                    return hitId;
                }
                return hitId;
            }
        } finally {
            BufferPool.releaseRect(tmp);
        }
    }

    private int hitTestIterator(Iterator<Op> iterator, float x, float y, RectF bounds, SparseArray<Boolean> stateMap) {
        int hitId = -1;
        Op op;
        while (iterator.hasNext()) {
            op = iterator.next();
            hitId = hitTestOperation(op, x, y, bounds, stateMap);
            if (hitId > 0) {
                return hitId;
            }
        }
        return -1;
    }

    // Only the latest operation of each image decides whether it can be hit.
    private int hitTestOperation(Op op, float x, float y, RectF bounds, SparseArray<Boolean> stateMap) {
        int hitId = -1;
        if (op instanceof OpGroup) {
            OpGroup group = (OpGroup) op;
            // Children are tested last to first, matching the newest-first order of the outer
            // walk.
            for (int n = group.size() - 1; n >= 0; n--) {
                Op childOp = group.getOp(n);
                hitId = hitTestOperation(childOp, x, y, bounds, stateMap);
                if (hitId > 0) {
                    return hitId;
                }
            }
        } else if (op instanceof TimedIdOp) {
            int id = ((TimedIdOp) op).imageId;
            // Example: image 3 is added at 10, moved at 20 and deleted at 30, and the test runs at
            // time 40. The delete is met first and stores false; the move and add are then skipped
            // because the id is already present, so image 3 cannot be hit.
            if (stateMap.get(id) == null) {
                stateMap.put(id, op instanceof DeleteImageOp ? false : true);
                // Only ImageOp instances are tested against the point. A latest op of any other
                // TimedIdOp type still marks its id as decided.
                if (op instanceof ImageOp) {
                    ((ImageOp) op).fillBounds(bounds);
                    if (bounds.contains(x, y)) {
                        if (stateMap.get(id).booleanValue()) {
                            hitId = id;
                            return hitId;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Each record is a 4-byte big-endian length, a 1-byte type and length bytes of payload.
     * Example: 00 00 00 03, then 01, then three payload bytes yields a PathOp that reads those
     * three bytes. Records that read successfully are merged into allOps through insertSorted.
     */
    public void parseOperations(ByteBuffer source) {
        // Sets big-endian reads on the caller's buffer, and the buffer keeps that order after
        // return.
        source.order(ByteOrder.BIG_ENDIAN);
        int length, type;
        Op op;
        // More than five bytes must remain, room for a header plus payload; a trailing fragment of
        // five bytes or fewer is left unread.
        while (source.remaining() > 5) {
            length = source.getInt();
            // get returns a signed byte, so type codes above 127 arrive negative and match no case
            // in createOperation.
            type = source.get();
            // A negative length, or one that runs past the buffer, ends parsing; records already
            // read stay in allOps.
            if (length < 0 || source.remaining() < length) {
                break;
            }
            op = createOperation(type);
            // When no op matches the type or readFrom rejects the record, the position is moved
            // forward by length so the next header can be read. The call goes through Buffer so it
            // links to Buffer.position(int) rather than the covariant ByteBuffer override found on
            // later Java runtimes.
            if (op == null || !op.readFrom(source, length)) {
                ((Buffer) source).position(source.position() + length);
            } else {
                insertSorted(op, allOps);
            }
        }
    }

    public void putImageUri(int id, Uri uri) {
        imageUris.put(id, uri);
    }

    /**
     * Maps the one-byte type code to a fresh, empty op for readFrom to fill. Codes 2 and 3 both
     * build a LineOp that differs only in its constructor byte, and any code outside 1 to 9 yields
     * null.
     */
    private Op createOperation(int type) {
        switch (type) {
            case 1:
                return new PathOp();
            case 2:
                return new LineOp((byte) 1);
            case 3:
                return new LineOp((byte) 2);
            case 4:
                return new FeruleOp();
            case 5:
                return new EraserOp();
            case 6:
                return new AddImageOp();
            case 7:
                return new MoveImageOp();
            case 8:
                return new DeleteImageOp();
            case 9:
                return new TrackOp();
        }
        return null;
    }


    /**
     * Empties both operation sets, the listener list and the pending list. operationCount,
     * imageUris and viewportListeners are kept, and layers added through addListener must be added
     * again to keep receiving callbacks.
     */
    public void clear() {
        allOps.clear();
        staticOps.clear();
        listeners.clear();
        listeners.clear();
        pendingOps.clear();
    }

    public synchronized void addListener(OperationListener listener) {
        listeners.add(listener);
    }

    private synchronized void dispatchOperation(Op op) {
        // Each listener gets one callback per op with the op's start and end times. TimedIdOp
        // types go to onTimedOperation, TrackOp to onLoopOperation and everything else to
        // onPlainOperation.
        if (op instanceof TimedIdOp) {
            notifyTimedListeners(op.startTime, op.endTime);
        } else if (op instanceof TrackOp) {
            notifyLoopListeners(op.startTime, op.endTime);
        } else {
            notifyPlainListeners(op.startTime, op.endTime);
        }
    }

    /**
     * These notifiers hold the controller's monitor, the same lock addListener takes, so another
     * thread cannot add a listener while the list is walked.
     */
    private synchronized void notifyPlainListeners(long startTime, long endTime) {
        for (OperationListener listener : listeners) {
            listener.onPlainOperation(startTime, endTime);
        }
    }

    private synchronized void notifyTimedListeners(long startTime, long endTime) {
        for (OperationListener listener : listeners) {
            listener.onTimedOperation(startTime, endTime);
        }
    }

    private synchronized void notifyLoopListeners(long startTime, long endTime) {
        for (OperationListener listener : listeners) {
            listener.onLoopOperation(startTime, endTime);
        }
    }

    private synchronized void notifyViewportListeners(int pendingOpCount, int totalOpCount) {
        for (ViewportListener listener : viewportListeners) {
            listener.onViewportChanged(pendingOpCount, totalOpCount);
        }
    }

    public interface ViewportListener {
        void onViewportChanged(int pendingCount, int operationCount);
    }

    public interface OperationListener {
        void onPlainOperation(long startTime, long endTime);

        void onTimedOperation(long startTime, long endTime);

        void onLoopOperation(long startTime, long endTime);
    }


    /**
     * An Op holding a single point in time, used as a search bound for subSet and lower calls on
     * the operation sets. It never parses data, because readFrom always reports failure.
     */
    private final class TimeKey extends Op {
        TimeKey() {

        }

        TimeKey(long time) {
            setTime(time);
        }

        public void setTime(long time) {
            // Start and end are set to the same time, so the key is a single instant.
            endTime = startTime = time;
        }

        @Override
        public boolean readFrom(ByteBuffer source, int length) {
            return false;
        }
    }

    /**
     * Yields the operations of one time range one at a time, returning the children of each
     * OpGroup in insertion order. Callers must call hasNext before each next. Only hasNext drops
     * an exhausted group or primary iterator; without it, next would ask a finished group for an
     * index past its end.
     */
    public class ChunkIterator {

        /**
         * Only startTime is set on these keys; findStart reads that field when walking back.
         */
        private TimeKey startKey = new TimeKey();

        private TimeKey endKey = new TimeKey();

        private Iterator<Op> primaryIterator;

        private Iterator<Op> secondaryIterator;

        private OpGroup currentGroup;

        private int groupIndex;

        public ChunkIterator(long startTime, boolean startInclusive, long endTime, boolean endInclusive) {
            startKey.startTime = startTime;
            endKey.startTime = endTime;
            // When started, the range is served from allOps, staticOps or both, split at firstKey.
            if (started) {
                // The whole range starts at or after firstKey, so staticOps alone covers it.
                if (firstKey.compareByTime(startKey) <= 0) {
                    primaryIterator = staticOps.subSet(findStart(staticOps,
                            startKey), startInclusive, endKey, endInclusive).iterator();
                } else if (firstKey.compareByTime(endKey) > 0) {
                    primaryIterator = allOps.subSet(findStart(allOps,
                            startKey), startInclusive, endKey, endInclusive).iterator();
                } else {
                    // Example: with firstKey at 500 and a range of 300 to 800, primary walks
                    // allOps from 300 up to but not including 500, and secondary then walks
                    // staticOps from 300 to 800.
                    primaryIterator = allOps.subSet(findStart(allOps,
                            startKey), startInclusive, firstKey, false).iterator();

                    // This lower bound is always inclusive, whatever startInclusive says.
                    secondaryIterator = staticOps.subSet(findStart(staticOps,
                            startKey), true, endKey, endInclusive).iterator();
                }
            } else {
                primaryIterator = allOps.subSet(findStart(allOps,
                        startKey), startInclusive, endKey, endInclusive).iterator();
            }
        }

        public boolean hasNext() {
            // An unfinished group is drained before the underlying iterators advance.
            if (currentGroup != null) {
                if (groupIndex < currentGroup.size()) {
                    return true;
                } else {
                    currentGroup = null;
                }
            }
            if (primaryIterator != null) {
                if (primaryIterator.hasNext()) {
                    return true;
                } else {
                    // Nulling the exhausted primary iterator is what makes next fall through to
                    // the secondary one.
                    primaryIterator = null;
                }
            }
            if (secondaryIterator != null) {
                if (secondaryIterator.hasNext()) {
                    return true;
                }
            }
            return false;
        }

        public Op next() {
            Op op;
            if (currentGroup != null) {
                op = currentGroup.getOp(groupIndex++);
            } else if (primaryIterator != null) {
                op = primaryIterator.next();
                // A group is opened and its first child returned; its remaining children come from
                // currentGroup on later calls.
                if (op instanceof OpGroup) {
                    currentGroup = (OpGroup) op;
                    groupIndex = 0;
                    op = currentGroup.getOp(groupIndex++);
                }
            } else if (secondaryIterator != null) {
                op = secondaryIterator.next();
                if (op instanceof OpGroup) {
                    currentGroup = (OpGroup) op;
                    groupIndex = 0;
                    op = currentGroup.getOp(groupIndex++);
                }
            } else {
                // With no open group and both iterators null, next returns null instead of
                // throwing.
                op = null;
            }
            return op;
        }

        // Walks back to the earliest operation that still lasts until the key's start time.
        private Op findStart(TreeSet<Op> set, Op key) {
            // Example: A lasts 0 to 50, B 40 to 120 and C 100 to 110, in that order, and the key
            // is at 105. C ends at 110 and B at 120, both still running at 105, so the walk
            // reaches B; A ended at 50, so it stops and returns B. The walk stops at the first
            // earlier op that has ended, even if an op before that one is still running. If no
            // earlier op qualifies, the key itself is returned.
            Op start = key, lower = start;
            while ((lower = set.lower(start)) != null) {
                if (lower.endTime < key.startTime) {
                    break;
                }
                start = lower;
            }
            return start;
        }
    }
}
