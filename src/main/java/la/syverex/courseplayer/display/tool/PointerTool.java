/*
 * Draws straight lines. Down anchors a preview at the touch point, and each move redraws the line
 * from the anchor to the current point. Up adds a LineOp from the start point to the up point to
 * the document. Only current coordinates are read; historical move samples are ignored.
 */
package la.syverex.courseplayer.display.tool;

import android.view.MotionEvent;

import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.op.LineOp;
import la.syverex.courseplayer.display.layer.PathLayer;

public class PointerTool extends StrokeTool {

    private long startTime;
    private float[] startPoint = new float[2];

    public PointerTool(DisplayController document, PathLayer layer) {
        super(document, layer);
    }

    @Override
    void onDown(MotionEvent event, long timeStamp) {
        this.startTime = timeStamp;
        float px = event.getX();
        float py = event.getY();
        layer.startAnchor(px, py, size, style);
        startPoint[0] = px;
        startPoint[1] = py;
    }

    @Override
    void onMove(MotionEvent event, long timeStamp) {
        float px = event.getX();
        float py = event.getY();
        layer.redrawAnchor(px, py);
    }

    @Override
    void onUp(MotionEvent event, long timeStamp) {
        layer.endAnchor();
        LineOp op = new LineOp( style );
        op.startTime = startTime;
        // Both times are the down time, so the operation has zero duration.
        op.endTime = startTime;
        op.penId = size;
        // Fresh arrays are made because startPoint is reused by the next stroke.
        op.from = new float[] {startPoint[0], startPoint[1]};
        op.to = new float[] {event.getX(), event.getY()};
        document.addOperation(op);
    }

    @Override
    void reset() {}

}
