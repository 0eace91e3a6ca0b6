/*
 * Receives playback position, time and stop events from a visual audio view.
 */
package la.syverex.courseplayer.audio

interface AudioStateListener {

    fun onPositionChanged(position: Int)

    fun onTimeChanged(time: Long)

    fun onPlaybackStopped()
}
