/*
 * Draws the layer manager's content at the player's current time onto a view's canvas, through an
 * optional viewport transform. As a player observer it starts or stops the view's redraw loop on
 * state changes and invalidates the view on every time change or time set. The view is held weakly
 * and supplied by the view itself. The viewport is passed on to the layer manager whenever it
 * changes.
 */
package la.syverex.courseplayer.display;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.lang.ref.WeakReference;

import la.syverex.courseplayer.Player2;
import la.syverex.courseplayer.PlayerObserver;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.layer.LayerManager;

public class DisplayRenderer extends PlayerObserver<DisplayController> {

    private LayerManager drawer;
    /**
     * Weak, so the renderer does not keep a detached view reachable; each use reads it through
     * get() and skips a cleared reference.
     */
    private WeakReference<DisplayRendererView> view;
    private DisplayViewport viewport;
    private boolean playing;

    public void setViewport(DisplayViewport viewport) {
        if (this.viewport != viewport) {
            this.viewport = viewport;
            drawer.setViewport(viewport);
        }

    }

    public void setView(DisplayRendererView view) {
        this.view = view != null ? new WeakReference<>(view) : null;
    }

    /**
     * Nothing is drawn when there is no player or its time is negative. With a viewport, the
     * canvas is shifted by the viewport offset and the inverse matrix is applied, and dirty is
     * mapped through the forward matrix in place, so the caller's rect changes. save and restore
     * keep these transforms from leaking to later drawing.
     */
    public void draw(Canvas canvas, RectF dirty) {
        Player2 clock = getPlayer();
        if (clock != null) {
            long playbackTime = clock.getTime();
            if (playbackTime >= 0) {
                canvas.save();
                if (viewport != null) {
                    canvas.translate(viewport.getOffsetX(), viewport.getOffsetY());
                    canvas.concat(viewport.getInverseMatrix());
                    viewport.getMatrix().mapRect(dirty);
                }
                drawer.draw(canvas, dirty, viewport != null ? viewport.getMatrix() : null, playbackTime);
                canvas.restore();
            }
        }
    }

    public void invalidateView() {
        DisplayRendererView view = this.view != null ? this.view.get() : null;
        if (view != null) {
            view.postInvalidate();
        }
    }

    @Override
    public void onStateChanged(Player2 clock, int oldState, int newState) {
        // Only state 1 counts as playing, and redraw is toggled only when that changes, so
        // repeated calls with the same state do nothing.
        boolean newPlaying = newState == 1;
        if (newPlaying != playing) {
            playing = newPlaying;
            DisplayRendererView view = this.view != null ? this.view.get() : null;
            if (view != null) {
                if (playing) {
                    view.startRedraw();
                } else {
                    view.stopRedraw();
                }
            }
        }
    }

    @Override
    public void onTimeChanged(Player2 clock, long playbackTime) {
        invalidateView();
    }

    @Override
    public void onTimeSet(Player2 clock, long playbackTime) {
        invalidateView();
    }
}
