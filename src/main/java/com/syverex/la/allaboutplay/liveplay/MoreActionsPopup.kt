/*
 * A popup with volume and screen-brightness seek bars. On creation it binds the bars and sets each
 * one from the current music-stream volume or window brightness. It then attaches listeners that
 * write each change back, scaled to the bar's max. Volume goes to the music stream, and brightness
 * goes to the host activity's window only.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.SeekBar
import butterknife.BindView
import butterknife.ButterKnife
import com.syverex.la.framework.ui.ActivityUtils
import com.valvotro.opencourse.R
import la.syverex.ui.widget.CustomPopupWindow

/**
 * @Title: MoreActionsPopup
 * @Package com.syverex.la.allaboutplay.liveplay
 */
class MoreActionsPopup(context: Context) : CustomPopupWindow(LayoutInflater.from(context).inflate(R.layout.popup_live_more_actions, null), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) {
    private val hostContext = context
    /**
     * Read at most once, and only when the window has no brightness of its own. It falls back to
     * 127 when there is no content resolver or no stored setting.
     */
    private val systemBrightnessDelegate = lazy { hostContext.contentResolver?.let { resolver -> Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 127) } ?: 127 }
    private val systemBrightness: Int
        get() = systemBrightnessDelegate.value
    @BindView(R.id.volumeProgress)
    lateinit var volumeSeekBar: SeekBar
    @BindView(R.id.brightnessProgress)
    lateinit var brightnessSeekBar: SeekBar

    init {
        // This must run before the bars are used, because they are lateinit and set only by
        // binding.
        ButterKnife.bind(this, contentView)
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        isOutsideTouchable = true
        // The progress is set before the listener is attached, so this first value does not change
        // the volume.
        volumeSeekBar.progress = getVolumeProgress()
        volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(volumeBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (volumeBar == null) {
                    return
                }
                val audioManager = hostContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Example: progress 50 of 100 with a stream max of 15 gives 7.5, which truncates
                // to 7. Flags 0 means the system volume UI is not shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (progress / volumeBar.max.toFloat() * maxVolume).toInt(), 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // The same order as for volume: the progress is set before the listener, so the window is
        // not changed here.
        brightnessSeekBar.progress = getBrightnessProgress()
        brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (bar == null) {
                    return
                }
                val activity = ActivityUtils.getActivity(hostContext)
                val window = activity?.window
                val layoutParams = window?.attributes
                layoutParams?.let {
                    // The bar is turned into a 0 to 1 fraction, for example 30 of 100 gives 0.3.
                    val value = progress / bar.max.toFloat()
                    Log.d(this@MoreActionsPopup::class.simpleName, "brightness progress: $value")
                    // The attributes are assigned back to the window, because changing the object
                    // alone does not update the window.
                    window?.attributes = layoutParams.apply { screenBrightness = value }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    private fun getVolumeProgress(): Int {
        val audioManager = hostContext.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val progress = currentVolume.toFloat()
        // Example: volume 7 of 15 with a bar max of 100 gives 46.67, which truncates to 46.
        return (progress * volumeSeekBar.max / max).toInt()
    }

    private fun getBrightnessProgress(): Int {
        val activity = ActivityUtils.getActivity(hostContext)
        val window = activity?.window
        val layoutParams = window?.attributes
        layoutParams?.let {
            // A negative value means the window has no brightness of its own, so the system
            // setting on its 0 to 255 scale is used. For example, 127/255 ≈ 0.498 gives 49 on a
            // bar of 100.
            val value = if (layoutParams.screenBrightness < 0) systemBrightness / 255f else layoutParams.screenBrightness
            return (value * brightnessSeekBar.max).toInt()
        }
        // Without an activity window the bar starts at its middle.
        return brightnessSeekBar.max / 2
    }

}
