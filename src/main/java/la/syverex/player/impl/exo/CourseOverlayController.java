package la.syverex.player.impl.exo;

/**
 * Takes the display host that feeds scroll gestures to the course renderer.
 */
public interface CourseOverlayController {

    void applyRendererSettings(CourseDisplayHost host);

    /**
     * Asks the player to draw a new frame, e.g. after the viewport was scrolled while paused.
     */
    interface CourseOverlayCallback {
        void requestRender();
    }
}
