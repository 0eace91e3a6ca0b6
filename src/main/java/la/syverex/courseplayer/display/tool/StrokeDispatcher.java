/*
 * Sends each touch gesture to one StrokeTool. On ACTION_DOWN it builds a new tool for the current
 * toolType and copies in the current settings, so later setter calls affect only later gestures.
 * Moves go to the active tool. Up or cancel calls onUp, then reset, then drops the tool. Other
 * actions are ignored.
 */
package la.syverex.courseplayer.display.tool;

import android.view.MotionEvent;

import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.layer.PathLayer;

public class StrokeDispatcher {
    private DisplayController document;
    private PathLayer layer;

    /**
     * Non-null only between down and the matching up or cancel.
     */
    private StrokeTool tool;
    /**
     * A value outside 1 to 4 leaves tool null, since tool is always cleared after up, so the whole
     * gesture is ignored.
     */
    private byte toolType;

    private int size;
    private byte style;
    private float pressure;

    public void setSize(int size) {
        this.size = size;
    }

    public void setStyle(byte style) {
        this.style = style;
    }

    public void setToolType(byte toolType) {
        this.toolType = toolType;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void onTouch(MotionEvent event, long timeStamp) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // tool types: 1 solid path, 2 straight line, 3 pressure stroke, 4 brush with cursor
                switch (toolType) {
                    case 1:
                        SolidStroke solid = new SolidStroke(document, layer);
                        solid.setSize(size);
                        solid.setStyle(style);
                        tool = solid;
                        break;
                    case 2:
                        PointerTool pointer = new PointerTool(document, layer);
                        pointer.setSize(size);
                        pointer.setStyle(style);
                        tool = pointer;
                        break;
                    case 3:
                        PressureStroke pressureStroke = new PressureStroke(document, layer);
                        // This tool gets only the pressure; its size and style stay 0.
                        pressureStroke.setPressure(pressure);
                        tool = pressureStroke;
                        break;
                    case 4:
                        BrushStroke brush = new BrushStroke(document, layer);
                        // This tool gets its size from CursorRenderer.getCursorColor(), not from
                        // the size field.
                        brush.setSize(CursorRenderer.getCursorColor());
                        brush.setStyle(style);
                        tool = brush;
                        break;
                }
                if (tool != null) {
                    tool.onDown(event, timeStamp);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a cancelled gesture still adds its operation to the
            // document.
            case MotionEvent.ACTION_CANCEL:
                if (tool != null) {
                    tool.onUp(event, timeStamp);
                    // Runs after onUp, which has already released the pooled buffer in the
                    // buffering tools, so reset finds nothing left.
                    tool.reset();
                    tool = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tool != null) {
                    tool.onMove(event, timeStamp);
                }
                break;
        }

    }

}
