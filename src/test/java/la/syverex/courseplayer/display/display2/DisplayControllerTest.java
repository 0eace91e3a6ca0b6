/*
 * Builds operation files byte by byte in a ByteBuffer, parses them with
 * DisplayController.parseOperations and reads back, through openChunk's iterator, the ops due in a
 * time window. Each record is an int payload length, one type byte and the payload, which starts
 * with a long start time in milliseconds. The tests expect a record of unknown type and a record
 * longer than the bytes left to yield no op. They also expect ops written out of time order to be
 * due by their own start times.
 */
package la.syverex.courseplayer.display.display2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import la.syverex.courseplayer.display.display2.op.AddImageOp;
import la.syverex.courseplayer.display.display2.op.LineOp;
import la.syverex.courseplayer.display.display2.op.Op;
import la.syverex.courseplayer.display.display2.op.PathOp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The operations file of a lecture package: records read in time order, what is due by a playback time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayControllerTest {

    @Test
    public void operationsAreDueByTheirStartTimeAndBadRecordsAreSkippedOrEndTheFile() {
        ByteBuffer file = ByteBuffer.allocate(256);
        // Payload of 28 bytes: the 8-byte start time 1000, a 4-byte int and four 4-byte floats;
        // the asserts expect this type-2 record to give the LineOp.
        record(file, 2, 28).putLong(1000).putInt(1).putFloat(1).putFloat(2).putFloat(3).putFloat(4);
        record(file, 1, 28).putLong(1000).putLong(1500).putInt(2).putFloat(5).putFloat(6);
        // Type 42 with a 3-byte payload is expected to give no op while the record after it still
        // parses.
        record(file, 42, 3).put((byte) 0).put((byte) 0).put((byte) 0);
        record(file, 6, 28).putLong(3000).putInt(7).putFloat(0).putFloat(0).putFloat(10).putFloat(10);
        // Claims 100 payload bytes but only the 8-byte time follows, so this record runs past the
        // end of the file and must give no op.
        record(file, 1, 100).putLong(4000);
        // flip makes the 120 written bytes readable from position 0: three 33-byte records, one of
        // 8 bytes and one of 13.
        file.flip();

        DisplayController controller = new DisplayController();
        controller.parseOperations(file);

        List<Op> dueBy2s = ops(controller, 0, 2000);
        assertEquals(2, dueBy2s.size());
        assertTrue(dueBy2s.get(0) instanceof LineOp || dueBy2s.get(1) instanceof LineOp);
        assertTrue(dueBy2s.get(0) instanceof PathOp || dueBy2s.get(1) instanceof PathOp);
        // Both ops start at 1000, yet the window ending at 1000 returns none, so a window's end is
        // not included.
        assertEquals(0, ops(controller, 0, 1000).size());
        List<Op> later = ops(controller, 2000, 10000);
        assertEquals(1, later.size());
        assertTrue(later.get(0) instanceof AddImageOp);
        // startTime is the long written right after the type byte.
        assertEquals(3000, later.get(0).startTime);
    }

    @Test
    public void anEarlierOpAfterALaterOneIsDueByItsOwnTime() {
        ByteBuffer file = ByteBuffer.allocate(128);
        record(file, 6, 28).putLong(3000).putInt(7).putFloat(0).putFloat(0).putFloat(10).putFloat(10);
        record(file, 2, 28).putLong(1000).putInt(1).putFloat(1).putFloat(2).putFloat(3).putFloat(4);
        file.flip();

        DisplayController controller = new DisplayController();
        controller.parseOperations(file);

        // The 1000 op, written second, is still due by 2000 although the 3000 op came first in the
        // file.
        List<Op> dueBy2s = ops(controller, 0, 2000);
        assertEquals(1, dueBy2s.size());
        assertTrue(dueBy2s.get(0) instanceof LineOp);
        assertEquals(1, ops(controller, 2000, 10000).size());
    }

    private static ByteBuffer record(ByteBuffer file, int type, int length) {
        // Writes a record head, the int length and then the type byte, and returns the buffer so
        // the payload can be chained on.
        return file.putInt(length).put((byte) type);
    }

    private static List<Op> ops(DisplayController controller, long start, long end) {
        List<Op> ops = new ArrayList<>();
        // Collects every op the iterator gives for the window; the first test accepts the line and
        // path ops in either order.
        DisplayController.ChunkIterator chunk = controller.openChunk(start, end);
        while (chunk.hasNext()) {
            ops.add(chunk.next());
        }
        return ops;
    }
}
