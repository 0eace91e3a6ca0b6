/*
 * Turns touch input on the display into image edits, recorded stylus strokes and recorded scroll
 * tracks. handleTouch first offers each event, mapped by the viewport, to a loaded image element.
 * Otherwise finger events drive a gesture detector whose scroll callback moves the viewport, and
 * stylus events feed the stroke dispatcher while recording and playing. Scroll positions collected
 * while recording in state 1 are buffered from the first successful scroll until the pointer
 * lifts, then become a TrackOp added to the display controller. A long press while recording
 * selects the image under the finger and notifies the listeners.
 */
package la.syverex.courseplayer.display;

import android.graphics.RectF;
import android.net.Uri;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import la.syverex.courseplayer.AppHolder;
import la.syverex.courseplayer.BufferPool;
import la.syverex.courseplayer.Player2;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.op.TrackOp;
import la.syverex.courseplayer.display.image.ImageEditor;
import la.syverex.courseplayer.display.image.ImageElement;
import la.syverex.courseplayer.display.layer.ImageLayer;
import la.syverex.courseplayer.display.layer.IndicatorLayer;
import la.syverex.courseplayer.display.layer.PathLayer;
import la.syverex.courseplayer.display.tool.StrokeDispatcher;

public class DisplayTouchHandler implements GestureDetector.OnGestureListener, Player2.PlayerStateListener, ImageElement.ImageListener {
    private Player2 playbackClock;
    private DisplayController displayController;
    private StrokeDispatcher strokeDispatcher;

    private DisplayViewport viewport;
    private List<MediaSelectionListener> listeners = new ArrayList<>();

    private Uri imageUri;
    /**
     * Set only by loadImage; while true, every touch goes to imageElement before anything else.
     */
    private boolean loaded;
    private int loadedImageId;

    private ImageLayer imageLayer;
    private IndicatorLayer indicatorLayer;
    private ImageElement imageElement;

    /**
     * playing mirrors whether the player's last reported state was 1.
     */
    private boolean recording, playing;
    private GestureDetectorCompat gestureDetector;
    /**
     * Id of the pointer whose stroke or gesture is followed, or -1 once an up, cancel or move from
     * another pointer has ended it.
     */
    private int activePointerId;

    /**
     * Player time when the current scroll track began; 0 means no track is open. pointBuffer holds
     * the track's points and is taken from and returned to the pool along with it.
     */
    private long recordStartTime;
    private FloatBuffer pointBuffer;
    private float[] scrolledPoint;

    private int brushColor;
    private byte brushMode;
    private byte brushStyle;
    private int brushWidth;

    private PathLayer pathLayer;

    public void setViewport(DisplayViewport viewport) {
        this.viewport = viewport;
    }

    private void excludeImageId(int id) {
        if (imageLayer != null) {
            imageLayer.setExcludedId(id);
        }
    }

    /**
     * Does nothing unless both the path layer and the viewport are set. Otherwise it creates the
     * image element on first use, gives it the image and bounds, routes the path layer's callback
     * to it, and passes the image's id to the image layer as its excluded id.
     */
    public void loadImage(int id, Uri uri, RectF bounds) {
        if (pathLayer != null && viewport != null) {
            ensureImageElement();

            imageUri = uri;
            imageElement.setImage(uri, bounds);
            pathLayer.setCallback(imageElement);
            loaded = true;

            excludeImageId(id);
            loadedImageId = id;
        }
    }

    private void ensureImageElement() {
        if (imageElement == null) {
            imageElement = new ImageElement(viewport, new ImageEditor(AppHolder.getInstance().getContext()));
            imageElement.addListener(this);
        }
    }

    public boolean handleTouch(MotionEvent event) {
        if (loaded) {
            // Only the clone is transformed, leaving the original event in view coordinates for
            // the code below. Since loaded is set only by loadImage, the viewport is non-null
            // here.
            final MotionEvent clone = MotionEvent.obtainNoHistory(event);
            if (imageElement.handleTouch(viewport.transformEvent(clone))) {
                clone.recycle();
                return true;
            }
            clone.recycle();
        }

        // Returns true when the event is consumed. Secondary pointer down and up actions match no
        // case and return false.
        final int index = event.getActionIndex();
        final int pointerId = event.getPointerId(index);
        final int pointerFlags = event.getToolType(index);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = pointerId;
                // Finger touches go to the gesture detector and stylus touches to recordPoint;
                // other tool types are still consumed but otherwise ignored.
                if (activePointerId >= 0) {
                    if (pointerFlags == MotionEvent.TOOL_TYPE_FINGER) {
                        forwardToGestureDetector(event, activePointerId);
                    } else if (pointerFlags == MotionEvent.TOOL_TYPE_STYLUS) {
                        recordPoint(event, activePointerId);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerId >= 0 && activePointerId == pointerId) {
                    if (pointerFlags == MotionEvent.TOOL_TYPE_FINGER) {
                        forwardToGestureDetector(event, activePointerId);
                    } else if (pointerFlags == MotionEvent.TOOL_TYPE_STYLUS) {
                        recordPoint(event, activePointerId);
                    }
                    return true;
                }
                // falls through: a move from another pointer ends the current track
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An open scroll track is closed here: flipping the buffer makes its written
                // floats readable, they are copied into the op together with the span from the
                // start time to now, and the buffer goes back to the pool before the op is added.
                if (recordStartTime > 0) {
                    TrackOp newOp = new TrackOp();
                    newOp.startTime = recordStartTime;
                    newOp.endTime = playbackClock.getTime();

                    ((Buffer) pointBuffer).flip();
                    newOp.points = new float[pointBuffer.remaining()];
                    pointBuffer.get(newOp.points);

                    BufferPool.recycleFloatBuffer(pointBuffer);
                    pointBuffer = null;

                    recordStartTime = 0;
                    displayController.addOperation(newOp);
                    updateControls();
                }

                // After a track is closed, the active pointer's own event is still forwarded, so
                // the gesture detector or stroke sees its end; any other pointer clears the active
                // id and the event is not consumed.
                if (pointerId >= 0 && activePointerId == pointerId) {
                    if (pointerFlags == MotionEvent.TOOL_TYPE_FINGER) {
                        forwardToGestureDetector(event, activePointerId);
                    } else if (pointerFlags == MotionEvent.TOOL_TYPE_STYLUS) {
                        recordPoint(event, activePointerId);
                    }
                    return true;
                } else {
                    activePointerId = -1;
                }
                break;
        }

        return false;
    }

    private void forwardToGestureDetector(MotionEvent event, int pointerId) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(AppHolder.getInstance().getContext(), this);
        }
        gestureDetector.onTouchEvent(event);
    }

    /**
     * Stylus points are dropped unless both recording and playing. The event is mapped by the
     * viewport matrix and stamped with the current player time; on down the brush fields are
     * pushed into the dispatcher before the first point is sent.
     */
    private void recordPoint(MotionEvent event, int pointerId) {
        if (recording && playing) {
            if (viewport != null) {
                event = viewport.transformEvent(event);
            }
            final long time = playbackClock.getTime();

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    strokeDispatcher.setSize(brushColor);
                    strokeDispatcher.setStyle(brushMode);
                    strokeDispatcher.setPressure(brushWidth);
                    strokeDispatcher.setToolType(brushStyle);
                    strokeDispatcher.onTouch(event, time);
                    break;
                case MotionEvent.ACTION_MOVE:
                    strokeDispatcher.onTouch(event, time);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    strokeDispatcher.onTouch(event, time);
                    break;
            }
        }
    }

    @Override
    public void onStateChanged(Player2 clock, int oldState, int newState) {
        // Only state 1 counts as playing; the indicator is refreshed on every state change.
        playing = newState == 1;
        updateControls();
    }

    @Override
    public void onTimeChanged(Player2 clock, long playbackTime) {
        // do nothing
    }

    @Override
    public void onTimeSet(Player2 clock, long playbackTime) {
        // do nothing
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        if (viewport != null) {
            // The viewport scrolls only while recording or in player state 2. Distances are
            // truncated to int, so a move of under one pixel on both axes asks scrollBy for
            // nothing and is not handled.
            if (recording || playbackClock.getState() == 2) {
                handled = viewport.scrollBy((int) distanceX, (int) distanceY, scrolledPoint);
            }

            // A track opens on the first successful scroll while recording in state 1, taking the
            // start time and a pooled buffer; each scroll then appends the two floats scrollBy
            // wrote, the new offset in view units. Example: with scale 2 and the offset moved to
            // (50, 0), the pair (100, 0) is appended.
            if (handled && recording && playbackClock.getState() == 1) {
                if (recordStartTime <= 0) {
                    recordStartTime = playbackClock.getTime();
                    pointBuffer = BufferPool.obtainFloatBuffer();
                    updateControls();
                }

                pointBuffer.put(scrolledPoint);
            }
        }

        return handled;
    }

    private void updateControls() {
        int state = playbackClock.getState();

        // The indicator stays on while a scroll track is open; otherwise it is on only in player
        // state 2, whether or not recording.
        if (recordStartTime > 0) {
            indicatorLayer.setActive(true);
        } else {
            if (recording) {
                indicatorLayer.setActive(state == 2);
            } else {
                indicatorLayer.setActive(state == 2);
            }
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // do nothing
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Only while recording. The finger position is mapped through the viewport matrix before
        // hit-testing at the current time. A positive id with a known URI loads that image into
        // the editor and notifies the listeners, and the pooled rect, which receives the hit
        // bounds, is returned afterwards.
        if (recording) {
            float[] point = new float[]{e.getX(), e.getY()};

            if (viewport != null) {
                viewport.getMatrix().mapPoints(point);
            }

            RectF rect = BufferPool.obtainRect();

            int imageId = displayController.hitTest(point[0], point[1], playbackClock.getTime(), rect);
            if (imageId > 0) {
                Uri uri = displayController.getImageUri(imageId);
                if (uri != null) {
                    loadImage(imageId, uri, rect);

                    notifyListeners();
                }
            }

            BufferPool.recycleRect(rect);
        }
    }

    public boolean handleHover(MotionEvent event) {
        return false;
    }

    private void notifyListeners() {
        for (MediaSelectionListener listener : listeners) {
            listener.onMediaSelected();
        }
    }

    public interface MediaSelectionListener {
        void onMediaSelected();
    }
}
