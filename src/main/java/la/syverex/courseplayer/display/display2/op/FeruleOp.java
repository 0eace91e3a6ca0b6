/*
 * Pointer (cursor) trail: it draws like PathOp with the cursor's width, and it draws the cursor
 * glyph at the trail's last point while the window's end falls inside the op's time span.
 */
package la.syverex.courseplayer.display.display2.op;

import android.graphics.Canvas;

import la.syverex.courseplayer.display.tool.CursorRenderer;

/**
 * 教鞭
 */

public class FeruleOp extends PathOp {
    public boolean isActive(long currentTime) {
        // Stays active from its start until 2000 time units after its end, so the pointer can
        // linger once the motion stops.
        return currentTime >= startTime && currentTime - endTime < 2000;
    }

    @Override
    protected void drawTail(Canvas canvas, long windowStart, long windowEnd, float x, float y) {
        // The cursor is drawn only while windowEnd lies in [startTime, endTime), so it disappears
        // once the motion is complete.
        if (windowEnd >= startTime && windowEnd < endTime) {
            CursorRenderer.drawCursor(canvas, x, y);
        }
    }

    @Override
    protected float getWidth() {
        return CursorRenderer.getCursorWidth();
    }

    @Override
    public String toString() {
        return String.format("[FeruleOp: time:%d] ", startTime);
    }
}
