/*
 * Carries one decoded result from CourseDecoder to its consumer: a time, viewport and canvas
 * dimensions, and the DisplayController built for that sample. The decoder sets every field before
 * the buffer is queued, and release() clears the controller's content.
 */
package la.syverex.player.impl.exo.course;

import com.google.android.exoplayer2.decoder.OutputBuffer;

import la.syverex.courseplayer.display.display2.DisplayController;

public class CourseOutputBuffer extends OutputBuffer {

    private int viewportWidth;
    private int viewportHeight;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Holds the manifest duration in microseconds, as set by the decoder.
     */
    private long timeUs;
    /**
     * Stays null until the decoder calls setDisplay.
     */
    private DisplayController display;


    public void setViewportSize(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    public long getTimeUs() {
        return timeUs;
    }

    public void setDisplay(DisplayController display) {
        this.display = display;
    }

    public DisplayController getDisplay() {
        return display;
    }

    @Override
    public void release() {
        // The guard lets release run on a buffer that was never filled by a decode.
        if (display != null) {
            display.clear();
        }
    }
}
