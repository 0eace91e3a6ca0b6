/*
 * Bottom-end hint offering to switch playback to the definition listed right after the current
 * one. updateDefinitions picks that next source, fills the button text and shows the view. The
 * change button then passes the stored source to changeDefinitionBlock, and both buttons hide the
 * view.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syverex.la.framework.ui.ScreenUtil
import com.valvotro.opencourse.R
import la.syverex.player.source.MediaSource

class ChangeDefinitionHintView(context: Context?, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    var changeDefinitionBlock: ((MediaSource) -> Unit)? = null

    private lateinit var newMediaSource: MediaSource

    private var changeDefinitionFormat: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_change_definition_hint, this)
        setBackgroundResource(R.drawable.shape_live_definition_hint)
        orientation = LinearLayout.VERTICAL
        // The view sets its own FrameLayout params: 215 dp wide, anchored bottom-end, 48 dp above
        // the bottom.
        layoutParams = FrameLayout.LayoutParams(ScreenUtil.dipToPx(context, 215f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = ScreenUtil.dipToPx(context, 48f)
            gravity = Gravity.BOTTOM or Gravity.END
        }
        hideView()
        findViewById<TextView>(R.id.notNow).setOnClickListener {
            hideView()
        }
        findViewById<TextView>(R.id.changeTo).setOnClickListener {
            // Guards a tap on the button before updateDefinitions has stored a next source.
            if (this::newMediaSource.isInitialized) {
                changeDefinitionBlock?.invoke(newMediaSource)
            }
            hideView()
        }
    }

    fun updateDefinitions(definitions: List<MediaSource>, currentCode: String) {
        definitions.forEachIndexed { index, mediaSource ->
            if (mediaSource is BitrateUriSource) {
                // Example: codes [sd, hd, fhd] with current hd offer fhd; when the current code is
                // last or not found, nothing changes, so any earlier hint and source stay as they
                // were.
                if (currentCode == mediaSource.getCode() && index + 1 < definitions.size) {
                    val nextSource = definitions[index + 1] as BitrateUriSource
                    newMediaSource = nextSource
                    // The format string is read from resources once and then reused.
                    if (changeDefinitionFormat.isEmpty()) {
                        changeDefinitionFormat = context.getString(R.string.liveplay_formatter_change_definition)
                    }
                    with(findViewById<TextView>(R.id.changeTo)) {
                        text = String.format(changeDefinitionFormat, nextSource.getName())
                    }
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun hideView() {
        visibility = View.GONE
    }
}
