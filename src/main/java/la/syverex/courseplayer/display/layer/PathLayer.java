/*
 * Holds the live preview for the stroke tools, in one mode at a time: free path, segment with
 * cursor, anchored straight line, styled stroke, or drawing handed to an ImageElement. Each start
 * method resets the previous mode first. The extend or redraw calls then grow the shared Path and
 * request a redraw. The matching end call clears the state only if its mode is still current. draw
 * chooses the paint for the current mode.
 */
package la.syverex.courseplayer.display.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import la.syverex.courseplayer.display.image.ImageElement;
import la.syverex.courseplayer.display.paint.PaintPool;
import la.syverex.courseplayer.display.tool.CursorRenderer;

public class PathLayer extends LayerManager.Layer implements ImageElement.ImageListener {
    /**
     * Shared by the four path modes and reset whenever one of them ends or another begins.
     */
    private Path path;
    private int mode;
    private byte style;
    private int color;
    private float strokeWidth;
    /**
     * Cursor position for SEGMENT mode, updated only by startSegment and extendSegment.
     */
    private float[] lastPoint;
    /**
     * Anchor for ANCHOR mode, kept because redrawAnchor rebuilds the path from scratch on every
     * call.
     */
    private float[] startPoint;
    private ImageElement callback;

    public void startPath(float x, float y, int color, byte style) {
        beginMode( Mode.PATH);
        this.color = color;
        this.style = style;
        path.moveTo(x, y);
    }

    /**
     * Does not check the mode. BrushStroke calls it during SEGMENT for historical samples, which
     * extends the line without moving the cursor.
     */
    public void extendPath(float x, float y) {
        path.lineTo(x, y);
        invalidate();
    }

    /**
     * Thanks to the mode check, a late end call is harmless once another mode has taken over.
     */
    public void endPath() {
        if (mode == Mode.PATH) resetState();
    }

    public void startSegment(float x, float y, int color, byte style) {
        beginMode( Mode.SEGMENT);
        this.color = color;
        this.style = style;
        path.moveTo(x, y);
        lastPoint[0] = x;
        lastPoint[1] = y;
    }

    public void extendSegment(float x, float y) {
        path.lineTo(x, y);
        lastPoint[0] = x;
        lastPoint[1] = y;
        invalidate();
    }

    public void endSegment() {
        if (mode == Mode.SEGMENT) resetState();
    }

    public void startAnchor(float x, float y, int color, byte style) {
        beginMode( Mode.ANCHOR);
        this.color = color;
        this.style = style;
        startPoint[0] = x;
        startPoint[1] = y;
    }

    /**
     * Rebuilds rather than appends, so the preview is always a single line from the anchor to (x,
     * y).
     */
    public void redrawAnchor(float x, float y) {
        path.reset();
        path.moveTo(startPoint[0], startPoint[1]);
        path.lineTo(x, y);
        invalidate();
    }

    public void endAnchor() {
        if (mode == Mode.ANCHOR) resetState();
    }

    /**
     * Sets no color or style; draw uses a fixed PaintPool paint in which only the width varies.
     */
    public void startStyled(float x, float y, float width) {
        beginMode( Mode.STYLED);
        this.strokeWidth = width;
        path.moveTo(x, y);
    }

    public void extendStyled(float x, float y) {
        path.lineTo(x, y);
        invalidate();
    }

    public void endStyled() {
        if (mode == Mode.STYLED) resetState();
    }

    /**
     * Registers this layer as a listener on the element; resetState removes it when the mode
     * changes.
     */
    public void setCallback(ImageElement callback) {
        beginMode( Mode.CALLBACK);
        this.callback = callback;
        callback.addListener(this);
    }

    public PathLayer() {
        this.path = new Path();
        this.lastPoint = new float[2];
        this.startPoint = new float[2];
    }

    /**
     * Whatever mode was active is reset first, clearing its path or its listener, so no two modes
     * ever share state.
     */
    private void beginMode(int mode) {
        if (this.mode != Mode.NONE) resetState();
        setMode(mode);
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * NONE matches no case, so only the mode assignment runs.
     */
    private void resetState() {
        switch (mode) {
            case Mode.PATH:
            case Mode.ANCHOR:
            case Mode.SEGMENT:
            case Mode.STYLED:
                path.reset();
                break;
            case Mode.CALLBACK:
                if (callback != null) {
                    callback.removeListener(this);
                    this.callback = null;
                }
                break;
        }
        mode = Mode.NONE;
    }

    @Override
    boolean isActive(long time) {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF rect, Matrix matrix, long time) {
        // In CALLBACK mode the element draws itself, and a null callback draws nothing.
        if (mode == Mode.CALLBACK) {
            if (callback != null) callback.draw(canvas, paint);
            return;
        }
        // Also covers NONE, because every path-mode reset empties the path.
        if (path.isEmpty()) return;
        if (mode == Mode.STYLED) {
            canvas.drawPath(path, PaintPool.getStyledPaint(1073741824, (byte) 1, strokeWidth));
        } else if (mode == Mode.SEGMENT) {
            // SEGMENT mode uses CursorRenderer's shared stroke paint, then draws the cursor bitmap
            // at the last point.
            canvas.drawPath(path, CursorRenderer.getStrokePaint());
            CursorRenderer.drawCursor(canvas, lastPoint[0], lastPoint[1]);
        } else {
            canvas.drawPath(path, PaintPool.getStrokePaint(color, style));
        }
    }

    /**
     * NONE is 0, the int default, so a new layer starts in NONE.
     */
    public static class Mode {
        public static final int NONE = 0;
        public static final int PATH = 1;
        public static final int ANCHOR = 2;
        public static final int SEGMENT = 3;
        public static final int STYLED = 4;
        public static final int CALLBACK = 5;
    }
}
