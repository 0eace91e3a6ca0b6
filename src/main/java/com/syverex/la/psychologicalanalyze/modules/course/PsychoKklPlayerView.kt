/*
 * Player view that also drives the host activity's system bars when the player switches status bar
 * visibility. Showing the bars turns off the player's immersive fullscreen and sets layout flags,
 * and hiding them sets the fullscreen flag. Both paths end by calling saveSystemUiFlags.
 */
package com.syverex.la.psychologicalanalyze.modules.course

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.syverex.la.framework.ui.ActivityUtils
import com.syverex.la.playerui.KklPlayerView

class PsychoKklPlayerView constructor(cxt:Context, attrs: AttributeSet?):KklPlayerView(cxt,attrs){
    override fun setStatusBarVisible(visible: Boolean) {
        setAutoImmersiveFullscreen(!visible)
        enableImmersiveFullscreenSimple(!visible)

        // Without a resolvable activity there is no window to change, so only the player's own
        // fullscreen settings are applied.
        val activity = ActivityUtils.getActivity(context) ?: return
        val decorView = activity.window.decorView
        if (visible) {
            // SYSTEM_UI_FLAG_IMMERSIVE exists only from KitKat on, so older versions get the same
            // flags without it.
            val uiOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // When the fullscreen flag is cleared and the screen is in portrait,
            // restoreSystemUiFlags runs 4000 ms later.
            decorView.setOnSystemUiVisibilityChangeListener {
                if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0 && !ActivityUtils.isLandscape(context)) {
                    postDelayed(
                        this::restoreSystemUiFlags,
                        4000
                    )
                }
            }
            decorView.systemUiVisibility = uiOptions
        } else {
            decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        saveSystemUiFlags()
    }
}
