/*
 * Keeps three size pairs, view, scroll and source, plus a scroll offset, and derives a scale and a
 * transform matrix from them. The scale is view size over source size. The offset is stored in
 * unscaled units and multiplied by the scale when turned into view pixels, scrollbar values or the
 * matrix translation. Each setter acts only on a real change, recomputes what depends on it, then
 * notifies the registered listeners in order.
 */
package la.syverex.courseplayer.display;

import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class DisplayViewport {

    private int viewWidth;
    private int viewHeight;

    private int scrollWidth;
    private int scrollHeight;

    private int sourceWidth;
    private int sourceHeight;

    private int offsetX;
    private int offsetY;

    /**
     * View size divided by source size on each axis, or 0 while that source size is 0.
     */
    private float scaleX;
    private float scaleY;

    /**
     * Both matrices are recomputed in place and handed out by reference, so callers see later
     * changes and must not modify them.
     */
    private Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();

    private float[] point = new float[2];
    private float[] matrixValues = new float[9];

    private List<ViewportListener> listeners = new ArrayList<>();

    public void setViewSize(int width, int height) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            updateScale();
            notifyViewSizeChanged();
        }
    }

    private void updateScale() {
        scaleX = sourceWidth > 0 ? (float) viewWidth / sourceWidth : 0f;
        scaleY = sourceHeight > 0 ? (float) viewHeight / sourceHeight : 0f;
        updateMatrix();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setScrollSize(int width, int height) {
        if (scrollWidth != width || scrollHeight != height) {
            scrollWidth = width;
            scrollHeight = height;

            notifyScrollSizeChanged();
        }
    }

    public int getScrollWidth() {
        return scrollWidth;
    }

    public int getScrollHeight() {
        return scrollHeight;
    }

    public void setSourceSize(int width, int height) {
        if (sourceWidth != width || sourceHeight != height) {
            sourceWidth = width;
            sourceHeight = height;

            updateScale();
            notifySourceSizeChanged();
        }
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    /**
     * Converts a view-pixel offset to unscaled units by dividing by the scale and truncating
     * toward zero. Example: scale 2 and x 25 give offsetX 12. With a zero scale the float division
     * yields infinity, which casts to Integer.MAX_VALUE, or NaN for 0, which casts to 0.
     */
    public void setOffsetScaled(int x, int y) {
        setOffset((int) (x / scaleX), (int) (y / scaleY));
    }

    public void setOffset(int x, int y) {
        if (offsetX != x || offsetY != y) {
            offsetX = x;
            offsetY = y;

            updateMatrix();
            notifyOffsetChanged();
        }
    }

    /**
     * Moves the offset by dx, dy unscaled units, clamped between 0 and the scroll size minus the
     * view size divided by the scale. It returns false, changing nothing and leaving outMoved
     * alone, only when no axis can move in its requested direction. Example: scroll width 300,
     * view width 200 and scale 2 give maxX 50; from offset 45, dx 10 clamps to 50 and outMoved[0]
     * becomes 100.
     */
    public boolean scrollBy(int dx, int dy, float[] outMoved) {
        int maxX = (int)((scrollWidth - viewWidth) / scaleX);
        int maxY = (int)((scrollHeight - viewHeight) / scaleY);

        if ((dx > 0 && offsetX < maxX) || (dx < 0 && offsetX > 0) ||
                (dy > 0 && offsetY < maxY) || (dy < 0 && offsetY > 0)) {
            int x = Math.max(0, Math.min(offsetX + dx, maxX));
            int y = Math.max(0, Math.min(offsetY + dy, maxY));

            if (outMoved != null) {
                outMoved[0] = x * scaleX;
                outMoved[1] = y * scaleY;
            }

            setOffset(x, y);
            return true;
        } else {
            return false;
        }
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getViewOffsetX() {
        return (int) (offsetX * scaleX);
    }

    public int getViewOffsetY() {
        return (int) (offsetY * scaleY);
    }

    /**
     * Scales first, then translates by the offset in view pixels, so x maps to x * scaleX +
     * offsetX * scaleX. When the matrix cannot be inverted, as with a zero scale, Matrix.invert
     * leaves inverseMatrix unchanged.
     */
    private void updateMatrix() {
        matrix.reset();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(offsetX * scaleX, offsetY * scaleY);
        matrix.invert(inverseMatrix);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Matrix getInverseMatrix() {
        return inverseMatrix;
    }

    /**
     * Applies the forward matrix to the event itself and returns the same object, so callers that
     * still need the original coordinates must pass a copy.
     */
    public MotionEvent transformEvent(MotionEvent event) {
        event.transform(matrix);
        return event;
    }

    public boolean canScrollVertically() {
        return scrollHeight > viewHeight;
    }

    public boolean canScrollHorizontally() {
        return scrollWidth > viewWidth;
    }

    public int getHorizontalScrollRange() {
        return scrollWidth;
    }

    public int getHorizontalScrollOffset() {
        return getViewOffsetX();
    }

    public int getHorizontalScrollExtent() {
        return viewWidth;
    }

    public int getVerticalScrollRange() {
        return scrollHeight;
    }

    public int getVerticalScrollOffset() {
        return getViewOffsetY();
    }

    public int getVerticalScrollExtent() {
        return viewHeight;
    }

    /**
     * There is no duplicate check: a listener added twice is called twice, and each remove drops
     * one entry.
     */
    public void addListener(ViewportListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ViewportListener listener) {
        listeners.remove(listener);
    }

    private void notifyViewSizeChanged() {
        for (ViewportListener listener : listeners) {
            listener.onViewSizeChanged(viewWidth, viewHeight);
        }
    }

    private void notifyScrollSizeChanged() {
        for (ViewportListener listener : listeners) {
            listener.onScrollSizeChanged(scrollWidth, scrollHeight);
        }
    }

    private void notifySourceSizeChanged() {
        for (ViewportListener listener : listeners) {
            listener.onSourceSizeChanged(sourceWidth, sourceHeight);
        }
    }

    private void notifyOffsetChanged() {
        for (ViewportListener listener : listeners) {
            listener.onOffsetChanged(offsetX, offsetY);
        }
    }

    public interface ViewportListener {
        void onViewSizeChanged(int width, int height);

        void onScrollSizeChanged(int width, int height);

        void onSourceSizeChanged(int width, int height);

        void onOffsetChanged(int x, int y);
    }
}
