/*
 * Stacks drawing layers over one canvas and keeps them in step with a DisplayViewport. As a
 * viewport listener it stores the view size, content size and scroll offset. It passes size
 * changes on to every layer, but only when the values differ. Offset changes, and any layer's
 * invalidate call, go to the optional DisplayRenderer. Layers read the shared sizes and offset
 * through their manager reference, which is set when they are added. draw fills the canvas white
 * and paints each layer, but only when at least one layer is active at that time.
 */
package la.syverex.courseplayer.display.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import la.syverex.courseplayer.display.DisplayRenderer;
import la.syverex.courseplayer.display.DisplayViewport;

public class LayerManager implements DisplayViewport.ViewportListener {
    private DisplayViewport viewport;
    private List<Layer> layers;
    private int viewWidth, viewHeight;
    private int contentWidth, contentHeight;
    private int offsetX, offsetY;
    /**
     * One Paint with anti-aliasing, bitmap filtering and dithering is passed to every layer's
     * draw.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    @Nullable
    private DisplayRenderer listener;

    public LayerManager(@Nullable DisplayRenderer listener) {
        this.listener = listener;
    }

    public LayerManager() {
        this(null);
    }

    /**
     * Detaches from the old viewport before attaching, so a replaced viewport's events stop
     * arriving. Passing the same viewport again does nothing. The current sizes are pulled in
     * before the listener is added: the source size feeds the view fields and the view size feeds
     * the content fields, the same mapping the callbacks below use.
     */
    public void setViewport(DisplayViewport viewport) {
        if (this.viewport != viewport) {
            if (this.viewport != null) {
                this.viewport.removeListener(this);
            }
            this.viewport = viewport;
            if (viewport != null) {
                updateViewSize(viewport.getSourceWidth(), viewport.getSourceHeight());
                updateContentSize(viewport.getViewWidth(), viewport.getViewHeight());
                viewport.addListener(this);
            }
        }
    }

    @Override
    public void onScrollSizeChanged(int scrollWidth, int scrollHeight) {
        // ignore
    }

    @Override
    public void onViewSizeChanged(int viewWidth, int viewHeight) {
        updateContentSize(viewWidth, viewHeight);
    }

    @Override
    public void onSourceSizeChanged(int sourceWidth, int sourceHeight) {
        updateViewSize(sourceWidth, sourceHeight);
    }

    @Override
    public void onOffsetChanged(int offsetX, int offsetY) {
        updateOffset(offsetX, offsetY);
    }

    /**
     * The equality check skips the dispatch when nothing changed. Since the fields start at 0, a 0
     * by 0 size is never dispatched.
     */
    private void updateViewSize(int viewWidth, int viewHeight) {
        if (this.viewWidth != viewWidth || this.viewHeight != viewHeight) {
            this.viewWidth  = viewWidth;
            this.viewHeight = viewHeight;
            dispatchViewSize(viewWidth, viewHeight);
        }
    }

    private void updateContentSize(int contentWidth, int contentHeight) {
        if (this.contentWidth != contentWidth || this.contentHeight != contentHeight) {
            this.contentWidth  = contentWidth;
            this.contentHeight = contentHeight;
            dispatchContentSize(contentWidth, contentHeight);
        }
    }

    /**
     * Unlike the size updates, every offset call invalidates, even when the offset is unchanged.
     */
    private void updateOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        invalidate();
    }

    /**
     * Returns quietly until the first layer is added.
     */
    public void dispatchViewSize(int viewWidth, int viewHeight) {
        if (layers == null) return;
        for (Layer it : layers) it.onViewSizeChanged(viewWidth, viewHeight);
    }

    public void dispatchContentSize(int contentWidth, int contentHeight) {
        if (layers == null) return;
        for (Layer it : layers) it.onContentSizeChanged(contentWidth, contentHeight);
    }

    /**
     * Layers draw in the order added, with the first at the bottom. The list is created only here,
     * so draw needs at least one added layer.
     */
    public void addLayer(Layer layer) {
        if (this.layers == null) {
            this.layers = new ArrayList<>();
        }
        layers.add(layer);
        layer.setManager(this);
    }

    /**
     * When no layer is active, the method returns without touching the canvas, so the previous
     * frame stays. Otherwise the white fill erases that frame before the layers draw, bottom
     * first.
     */
    public void draw(Canvas canvas, RectF rect, Matrix matrix, long time) {
        boolean active = false;
        for (Layer layer : layers) {
            if (layer.isActive(time)) {
                active = true;
                break;
            }
        }
        if (!active) return;
        canvas.drawColor( Color.WHITE);
        for (Layer layer : layers) layer.draw(canvas, paint, rect, matrix, time);
    }

    public void invalidate() {
        if (listener != null) listener.invalidateView();
    }

    /**
     * Base of drawable layers. isActive and draw are package-private, so only code in this
     * package, such as LayerManager, calls them.
     */
    public abstract static class Layer {
        @Nullable
        LayerManager manager;

        public void setManager(LayerManager manager) {
            this.manager = manager;
        }

        protected void onViewSizeChanged(int viewWidth, int viewHeight) {
            // nothing
        }

        protected void onContentSizeChanged(int contentWidth, int contentHeight) {
            // nothing
        }

        /**
         * These accessors return 0 or null until the layer has been added to a manager.
         */
        public int getViewWidth() {
            return manager != null ? manager.viewWidth : 0;
        }

        public int getViewHeight() {
            return manager != null ? manager.viewHeight : 0;
        }

        public int getOffsetX() {
            return manager != null ? manager.offsetX : 0;
        }

        public int getOffsetY() {
            return manager != null ? manager.offsetY : 0;
        }

        public DisplayViewport getViewport() {
            return manager != null ? manager.viewport : null;
        }

        /**
         * Does nothing before a manager is set.
         */
        public void invalidate() {
            if (manager != null) manager.invalidate();
        }

        abstract boolean isActive(long time);

        abstract void draw(Canvas canvas, Paint paint, RectF rect, Matrix matrix, long time);
    }
}
