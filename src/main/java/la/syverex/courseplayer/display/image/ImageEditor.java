package la.syverex.courseplayer.display.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of an image element on the display: draws a frame around the image and moves the image
 * when it is dragged. The bounds given by setBounds are the element's own rect and are moved in
 * place.
 */
public class ImageEditor implements EditorHandler {
    private final float frameWidth;
    private final RectF frame = new RectF();
    private final List<EditorListener> listeners = new ArrayList<>();
    private RectF bounds;
    private boolean dragging;
    private float lastX, lastY;

    public ImageEditor(Context context) {
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        frameWidth = 2 * density;
    }

    @Override
    public void setBounds(RectF newBounds) {
        bounds = newBounds;
    }

    @Override
    public void registerListener(EditorListener editorListener) {
        if (editorListener != null && !listeners.contains(editorListener)) {
            listeners.add(editorListener);
        }
    }

    @Override
    public void prepare(RectF imageBounds) {
        frame.set(imageBounds);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Paint.Style style = paint.getStyle();
        float width = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(frameWidth);
        canvas.drawRect(frame, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(width);
    }

    /**
     * A press inside the image starts a drag; each move shifts the image by the finger's travel.
     * Returns whether the event belonged to a drag.
     */
    @Override
    public boolean handleTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = bounds != null && bounds.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    bounds.offset(x - lastX, y - lastY);
                    frame.offset(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return dragging;
    }
}
