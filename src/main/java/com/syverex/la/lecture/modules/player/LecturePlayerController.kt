/*
 * Adds a player control bar that keeps its own visibility flag through show and hide and redraws
 * the seek bar and time labels from the player's position and duration. isVisible reports that
 * flag rather than the view's visibility.
 */
package com.syverex.la.lecture.modules.player

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import com.syverex.la.playerui.KpvPlayerController
import com.valvotro.opencourse.R
import java.util.Locale
import kotlin.math.roundToInt

class LecturePlayerController : KpvPlayerController {
	/**
	 * Starts true, so isVisible reports true before any show or hide call.
	 */
	private var active = true

	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

	override fun show() {
		super.show()
		active = true
	}

	override fun hide() {
		super.hide()
		active = false
	}

	override fun isVisible(): Boolean = active

	override fun updateProgress() {
		val seekBar = findViewById<SeekBar>(R.id.kpvc_seekBar) ?: return
		val player = player ?: return
		// Position as a fraction of duration, scaled to the bar's max: 30000 of 120000 ms with max
		// 1000 gives 250.
		seekBar.progress = (player.currentPosition.toFloat() / player.duration * seekBar.max).toInt()
		findViewById<TextView>(R.id.kpvc_current_position)?.let {
			it.text = formatTime(player.currentPosition.toLong())
		}

		findViewById<TextView>(R.id.kpvc_duration)?.let {
			it.text = formatTime(player.duration.toLong())
		}
	}

	private fun formatTime(t: Long): String {
		// Milliseconds round to whole seconds first: 3725600 ms gives 3726 s, which prints
		// 01:02:06, and 59600 ms gives 60 s, which prints 01:00.
		val totalSeconds = (t / 1000.0f).roundToInt().toFloat()
		val hours = (totalSeconds / (60 * 60)).toInt()
		val minutes = (totalSeconds / 60).toInt() % 60
		val seconds = totalSeconds % 60

		return if (hours > 0) {
			String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds.roundToInt())
		} else {
			String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds.roundToInt())
		}
	}
}
