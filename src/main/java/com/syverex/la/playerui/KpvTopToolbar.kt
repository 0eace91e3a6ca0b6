/*
 * Top toolbar for the player: it inflates an optional menu from XML, turns the navigation button
 * into either exit-fullscreen or back, and fades in and out. show() and hide() use the same alpha
 * fade as the bottom bar, but there is no timer here, so the caller decides when to hide.
 * showForever turns hide() into a no-op.
 */
package com.syverex.la.playerui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.support.annotation.MenuRes
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 播放器顶部菜单栏
 */
open class KpvTopToolbar : Toolbar {

    /**
     * 为true时调用隐藏也不消失
     */
    var showForever: Boolean = false

    /**
     * -1 means no menu; any value above -1 is inflated in the constructor.
     */
    @MenuRes
    private var menuId: Int = -1


    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.run {
            val attr = context.theme?.obtainStyledAttributes(attrs, R.styleable.KpvTopToolbar, 0, 0)
            attr?.run {
                try {
                    menuId = getResourceId(R.styleable.KpvTopToolbar_kpvt_menuId, -1)
                } finally {
                    recycle()
                }
            }
        }
        if (menuId > -1) {
            inflateMenu(menuId)
        }
        // Routes the click to an overridable method, so subclasses can change navigation behavior.
        setNavigationOnClickListener { onNavigationClick(it) }
    }

    /**
     * 点击事件
     * @param navigationView View
     * @return Unit
     */
    protected open fun onNavigationClick(navigationView: View) {
        val activity = context.findAppCompatActivity()
        activity?.let {
            // In landscape the button leaves fullscreen by forcing portrait; in portrait it acts
            // as back. Without an activity from the context nothing happens.
            if (context.isLandscape()) {
                // Unlike the controller's exit button, this requests fixed portrait, not sensor
                // portrait.
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                it.onBackPressed()
            }
        }
    }

    /**
     * 显示菜单栏
     * @return Unit
     */
    open fun show() {
        if (!isVisible()) {
            animate().cancel()
            animate()
                    .alpha(1F)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            visibility = View.VISIBLE
                            alpha = 0F
                        }
                    }).start()
        }
    }

    /**
     * 可见吗
     * @return Boolean
     */
    open fun isVisible(): Boolean {
        return alpha > 0.5F && visibility == View.VISIBLE
    }

    /**
     * 隐藏
     * @return Unit
     */
    open fun hide() {
        // showForever takes precedence over isVisible(), so a pinned toolbar never fades.
        if (!showForever && isVisible()) {
            animate().cancel()
            visibility = View.VISIBLE
            alpha = 1F
            animate()
                    .alpha(0F)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }
                    }).start()
        }
    }


    /**
     * 设置播放器顶栏的菜单
     * @param id Int
     * @return Unit
     */
    fun setToolbarMenu(@MenuRes id: Int) {
        // Clearing first stops items of the old menu from piling up; passing -1 leaves the toolbar
        // with no menu.
        menu?.clear()
        if (id !=-1) {
            inflateMenu(id)
        }
    }

}
