/*
 * Android view that hosts a display renderer, a viewport and a touch handler and wires them
 * together. Touch and hover events go to the touch handler first, drawing is delegated to the
 * renderer with the whole view as the dirty area, and scrollbar values come from the viewport. The
 * view listens to the viewport and scrolls itself to match its offset. The renderer and touch
 * handler are handed the current viewport whenever either of them is replaced.
 */
package la.syverex.courseplayer.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import la.syverex.courseplayer.BufferPool;

public class DisplayRendererView extends View implements DisplayViewport.ViewportListener {
    private DisplayViewport viewport;
    private DisplayRenderer renderer;
    private DisplayTouchHandler touchHandler;
    private boolean redrawing;

    public DisplayRendererView(Context context) {
        super(context);
    }

    public DisplayRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the listener registration from the old viewport to the new one, then gives it to the
     * renderer and scrolls to its stored offset, so the view matches before any offset event
     * arrives. Passing null only unregisters and clears the field.
     */
    public void setDisplay(DisplayViewport viewport) {
        if (this.viewport != viewport) {
            if (this.viewport != null) {
                this.viewport.removeListener(this);
            }
            this.viewport = viewport;
            if (viewport != null) {
                viewport.addListener(this);

                if (renderer != null) {
                    renderer.setViewport(viewport);
                }
                scrollTo(viewport.getOffsetX(), viewport.getOffsetY());
            }
        }
    }

    /**
     * The old renderer has its view and viewport cleared before the new one is attached, so a
     * replaced renderer stops invalidating this view; the new one gets whatever viewport is
     * current, possibly null.
     */
    public void setRenderer(DisplayRenderer renderer) {
        if (this.renderer != renderer) {
            if (this.renderer != null) {
                this.renderer.setView(null);
                this.renderer.setViewport(null);
            }
            this.renderer = renderer;
            if (this.renderer != null) {
                this.renderer.setView(this);
                this.renderer.setViewport(viewport);
            }
        }
    }

    /**
     * The touch handler receives the viewport only here, not in setDisplay, so setDisplay must run
     * first for the handler to see a viewport.
     */
    public void setTouchHandler(DisplayTouchHandler touchHandler) {
        if (this.touchHandler != touchHandler) {
            if (this.touchHandler != null) {
                this.touchHandler.setViewport(null);
            }
            this.touchHandler = touchHandler;
            if (this.touchHandler != null) {
                this.touchHandler.setViewport(viewport);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (viewport != null) {
            viewport.setSourceSize(w, h);
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (touchHandler != null) {
            if (touchHandler.handleHover(event)) {
                return true;
            }
        }
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchHandler != null) {
            if (touchHandler.handleTouch(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (renderer != null) {
            // The rect comes from a pool and goes back after drawing; it is reset to the full view
            // each time because renderer.draw maps it in place.
            RectF dirty = BufferPool.obtainRect();
            dirty.set(0, 0, getWidth(), getHeight());
            renderer.draw(canvas, dirty);
            BufferPool.recycleRect(dirty);
        }

        // While the flag is set, each frame queues the next, giving a continuous draw loop until
        // stopRedraw clears it.
        if (redrawing) {
            invalidate();
        }
    }

    /**
     * The guard keeps a second call from queueing an extra invalidate; stopRedraw only clears the
     * flag, so the loop ends after the next onDraw.
     */
    public void startRedraw() {
        if (!redrawing) {
            redrawing = true;
            invalidate();
        }
    }

    public void stopRedraw() {
        redrawing = false;
    }

    /**
     * These six overrides return the viewport's range, offset and extent for each axis, all in the
     * units of the viewport's view and scroll sizes, and fall back to the View defaults when there
     * is no viewport.
     */
    @Override
    protected int computeHorizontalScrollRange() {
        if (viewport != null) {
            return viewport.getHorizontalScrollRange();
        }
        return super.computeHorizontalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        if (viewport != null) {
            return viewport.getHorizontalScrollOffset();
        }
        return super.computeHorizontalScrollOffset();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        if (viewport != null) {
            return viewport.getHorizontalScrollExtent();
        }
        return super.computeHorizontalScrollExtent();
    }

    @Override
    protected int computeVerticalScrollRange() {
        if (viewport != null) {
            return viewport.getVerticalScrollRange();
        }
        return super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        if (viewport != null) {
            return viewport.getVerticalScrollOffset();
        }
        return super.computeVerticalScrollOffset();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        if (viewport != null) {
            return viewport.getVerticalScrollExtent();
        }
        return super.computeVerticalScrollExtent();
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        /* ignored */
    }

    @Override
    public void onScrollSizeChanged(int width, int height) {
        /* ignored */
    }

    @Override
    public void onSourceSizeChanged(int width, int height) {
        /* ignored */
    }

    @Override
    public void onOffsetChanged(int x, int y) {
        // Keeps the view's scroll position equal to the viewport offset, the same raw value
        // setDisplay scrolls to.
        scrollTo(x, y);
    }
}
