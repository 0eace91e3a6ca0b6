/*
 * Base of the touch drawing tools. It holds the document, the PathLayer preview, and a size and
 * style set before onDown. StrokeDispatcher calls onDown, any number of onMove calls, then onUp
 * followed by reset. Each subclass previews on the layer and adds one operation to the document in
 * onUp.
 */
package la.syverex.courseplayer.display.tool;

import android.view.MotionEvent;

import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.layer.PathLayer;

public abstract class StrokeTool {
    protected DisplayController document;
    protected PathLayer layer;
    /**
     * Several tools pass this to the layer as the color and store it as penId.
     */
    protected int size;
    protected byte style;

    protected StrokeTool(DisplayController document, PathLayer layer) {
        this.document = document;
        this.layer = layer;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStyle(byte style) {
        this.style = style;
    }

    abstract void onDown(MotionEvent event, long timeStamp);

    abstract void onMove(MotionEvent event, long timeStamp);

    abstract void onUp(MotionEvent event, long timeStamp);

    abstract void reset();
}
