/*
 * Extension helpers for the player UI: pixel conversions, click wiring, duration text, orientation
 * checks, activity lookup, window flags and a playing check. None of them keeps state of its own.
 */
package com.syverex.la.playerui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.support.v7.app.AppCompatActivity
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import la.syverex.player.Player
import java.util.Locale

/**
 * 获取屏幕宽度 pixel
 */
internal fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

internal fun View.onClick(clickBlock: (View)->Unit) {
    // Clicks go through ViewClickListener, so the block always receives this view.
    setOnClickListener(ViewClickListener(this, clickBlock))
}

/**
 * 毫秒 Duration 转化为 时分秒字符串
 */
fun Long.formatDuration(): String {
    // Milliseconds are truncated to whole seconds. For example, 3,725,000 gives h 1, m 2, s 5 and
    // "01:02:05", while 59,000 gives "00:59" with no hour field.
    var duration = this / 1000
    val h = duration / 3600
    duration -= h*3600
    val m = duration / 60 % 60
    duration -= m * 60
    val s = duration % 60

    return if (h > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
    }else {
        String.format(Locale.getDefault(), "%02d:%02d", m, s)
    }
}

internal fun Context?.isLandscape(): Boolean {
    // A null context counts as not landscape.
    return this?.let {
        it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    } == true
}

internal fun Configuration?.isLandscape(): Boolean {
    return this?.let {
        it.orientation == Configuration.ORIENTATION_LANDSCAPE
    } == true
}

fun Context?.findAppCompatActivity(): AppCompatActivity? {
    // Theme wrappers are unwrapped through their base contexts until an AppCompatActivity is
    // found; any other context type yields null.
    return when (this) {
        is AppCompatActivity -> this
        is android.support.v7.view.ContextThemeWrapper -> baseContext.findAppCompatActivity()
        is ContextThemeWrapper -> baseContext.findAppCompatActivity()
        else -> null
    }
}

internal fun Activity?.setFullscreenFlags(fullscreen: Boolean) {
    // Below KitKat, or on a null activity, nothing changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && this != null) {
        val window = window
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}

internal fun Player?.isPlaying(): Boolean {
    return (this?.playerState == 3 || this?.playerState == 2) && playWhenReady
}

internal fun Int.dpToPx(context: Context): Int {
    val factor = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 30 dp at density 2.625 is 78.75,
    // which becomes 79.
    return (this*factor + 0.5F).toInt()
}
