/*
 * Base view that shows an audio waveform drawable and passes player events on to an
 * AudioStateListener. Each size change resizes and rebuilds the drawable and creates the gesture
 * detector from the drawable's gesture listener, so touch handling depends on a size change having
 * happened first. Player2 state codes are turned into either a position callback or a stop
 * callback on the listener.
 */
package la.syverex.courseplayer.audio

import android.content.Context
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import la.syverex.courseplayer.Player2

abstract class AbsVisualAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0):
        View(context, attrs, defStyleAttr), Player2.PlayerStateListener {

    internal val loudnessDrawable by lazy { AudioWaveformDrawable(context, this) }
    lateinit var timeline: Player2

    var state = State.PLAY
        private set

    private lateinit var gestureDetector: GestureDetectorCompat

    lateinit var toolkit: IAudioUtilToolkit
        private set

    private var listener: AudioStateListener? = null

    private var playbackState: Int = 0

    private val stateListeners = linkedMapOf<State, AudioStateListener?>()

    override fun onTimelineUpdated(player: Player2?, timelineMs: Long) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        Log.d(TAG, "onSizeChanged, init loudnessDrawable")
        // The drawable gets the view's new width and height before its base canvas is built.
        loudnessDrawable.setSize(intArrayOf(w, h))
        loudnessDrawable.buildBaseCanvas()

        gestureDetector = GestureDetectorCompat(context, loudnessDrawable.gestureListener)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false

        val consumed = gestureDetector.onTouchEvent(event)

        // ACTION_UP also goes straight to onSingleTapUp, so the drawable sees every finger lift
        // and not only the taps the detector recognises.
        if (event?.action == MotionEvent.ACTION_UP) {
            loudnessDrawable.gestureListener.onSingleTapUp(event)
        }

        return consumed || super.onTouchEvent(event)
    }

    fun notifyPosition(position: Int) {
        listener?.onPositionChanged(position)
    }

    fun notifyStopped() {
        listener?.onPlaybackStopped()
    }

    override fun onStateChanged(player: Player2?, stateChanged: Int, playWhenReady: Int) {
        Log.d(TAG, "onStateChanged: $playWhenReady, time: ${player?.getTime()}")
        playbackState = playWhenReady
        // Codes 0, 2, 3 and 4 all report a stop, and code 1 reports the player's current time as
        // an Int position, or 0 when the player is null.
        when (playWhenReady) {
            0, 2, 4 -> { notifyStopped() }
            1 -> { notifyPosition(player?.getTime()?.toInt() ?: 0) }
            3 -> { notifyStopped() }
            else -> {
                Log.d(TAG, "onStateChange: new state $playWhenReady not handled")
            }
        }
    }

    override fun onTimeChanged(player: Player2?, newPosition: Long) {
        listener?.onTimeChanged(player?.getTime() ?: 0L)
    }

    enum class State{
        RECORD, PLAY
    }

    companion object {
        private const val TAG = "KklAudioRecorder"
    }
}
