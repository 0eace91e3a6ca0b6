/*
 * Bottom playback bar that inflates a configurable layout, wires its buttons and seek bar to a
 * listener wrapper, and fades itself in and out. Clicks pass through onViewClickListener, which
 * restarts the auto-hide timer and dispatches to ControllerListenerWrapper. The wrapper acts on
 * the shared player and the activity orientation for play, pause, seeking and fullscreen, then
 * forwards to the user's OnControllerEventListener or to a no-op one. show() fades in, refreshes
 * progress and buttons, and posts hideRunnable after showTimeOutMs; hide() fades out and reports
 * to visibilityChangeListener. Views are looked up through findViewByIdCached, so every id in the
 * layout is optional.
 */
package com.syverex.la.playerui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import la.syverex.player.Player

/**
 * 底部控制栏
 */
open class KpvPlayerController(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Read on each progress, play/pause and seek step; while it is null those steps skip the
     * player, but clicks still reach the listener.
     */
    var player: Player? = null


    /**
     * 多久后自动隐藏界面的时间（毫秒）
     */
    var showTimeOutMs: Long = 5000

    /**
     * 播放按钮图标
     */
    var playDrawable: Drawable? = null
        set(value) {
            field = value
            // Null keeps the button's current icon, so the layout's own icon stays. Before
            // inflation the lookup finds nothing and the value is only stored.
            if (field != null) {
                findViewByIdCached<ImageButton>(R.id.kpvc_play)?.setImageDrawable(field)
            }
        }

    /**
     * 暂停按钮图标
     */
    var pauseDrawable: Drawable? = null
        set(value) {
            field = value
            if (field != null) {
                findViewByIdCached<ImageButton>(R.id.kpvc_pause)?.setImageDrawable(field)
            }
        }

    /**
     * 进入全屏图标
     */
    var enterFullscreenDrawable: Drawable? = null
        set(value) {
            field = value
            if (field != null) {
                findViewByIdCached<ImageButton>(R.id.kpvc_fullscreen)?.setImageDrawable(field)
            }
        }

    /**
     * 退出全屏图标
     */
    var exitFullscreenDrawable: Drawable? = null
        set(value) {
            field = value
            if (field != null) {
                findViewByIdCached<ImageButton>(R.id.kpvc_fullscreen_exit)?.setImageDrawable(field)
            }
        }

    /**
     * 底部进度条的drawable
     */
    var seekBarProgressDrawable: Drawable? = null
        set(value) {
            field = value
            if (field != null) {
                // Not read from attributes, so it only takes effect when set after construction.
                findViewByIdCached<SeekBar>(R.id.kpvc_seekBar)?.progressDrawable = field
            }
        }

    /**
     * 缓存的viewbyid
     */
    private var viewsById: HashMap<Int, View>? = null

    /**
     * 控制器事件监听
     */
    private var listener: ControllerListenerWrapper = ControllerListenerWrapper(NoOpControllerEventListener())

    /**
     * 底部控制条的布局
     */
    private var controllerLayoutId: Int = R.layout.kpv_simple_controller_view


    /**
     * 底部视图监听
     */
    private val onViewClickListener = { it: View ->
        cancelHide()
        scheduleHide()
        when (it.id) {
            // Each branch reads the listener field at click time, so a listener set later through
            // onControllerEventListener is used without rebinding the buttons; ids not listed here
            // are ignored.
            R.id.kpvc_play -> listener.onPlayClicked()
            R.id.kpvc_pause -> listener.onPauseClicked()
            R.id.kpvc_fullscreen -> listener.onFullscreenClicked()
            R.id.kpvc_fullscreen_exit -> listener.onFullscreenExitClicked()
            R.id.kpvc_next -> listener.onNextClicked()
            R.id.kpvc_previous -> listener.onPreviousClicked()
            R.id.kpvc_fastForward -> listener.onFastForwardClicked()
            R.id.kpvc_fastRewind -> listener.onFastRewindClicked()
            R.id.kpvc_customize_1 -> listener.onCustomize1Clicked()
            R.id.kpvc_customize_2 -> listener.onCustomize2Clicked()
        }
        Unit
    }

    /**
     * 底部控制条是否可见监听器
     */
    var visibilityChangeListener: VisibilityChangeListener? = null

    /**
     * 控制播放事件监听
     */
    var onControllerEventListener: OnControllerEventListener? = null
        set(value) {
            field = value
            // Setting the same listener again skips the rebuild; a null value installs a fresh
            // no-op wrapper.
            if (listener.delegate == value) {
                return
            }
            listener = ControllerListenerWrapper(value ?: NoOpControllerEventListener())
            val findViewById = findViewByIdCached<SeekBar>(R.id.kpvc_seekBar)
            // The seek bar holds the wrapper instance itself, so it must be registered again;
            // button clicks need no rebinding because they read the field on each click.
            findViewById?.setOnSeekBarChangeListener(listener)
        }

    /**
     * 延迟隐藏任务
     */
    private val hideRunnable = Runnable { hide() }

    constructor(context: Context) : this(context, null)

    init {
        // Attributes are read before inflating so that a kpvc_controllerLayoutId from XML picks
        // the layout. Drawables read here are only stored, because the buttons do not exist yet.
        readAttributes(attrs)
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        // Re-applies icons read from attributes now that the buttons exist.
        playDrawable = playDrawable
        pauseDrawable = pauseDrawable
        enterFullscreenDrawable = enterFullscreenDrawable
        exitFullscreenDrawable = exitFullscreenDrawable
        // Each button present in the inflated layout forwards its clicks to onViewClickListener;
        // an id missing from the layout is skipped.
        findViewByIdCached<ImageButton>(R.id.kpvc_play)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_play)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_pause)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_fullscreen)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_fullscreen_exit)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_previous)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_next)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_fastForward)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<ImageButton>(R.id.kpvc_fastRewind)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<TextView>(R.id.kpvc_customize_1)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        findViewByIdCached<TextView>(R.id.kpvc_customize_2)?.let { it.setOnClickListener(ViewClickListener(it, onViewClickListener)) }
        // At this point the wrapper comes from the field initializer and wraps the no-op listener.
        findViewByIdCached<SeekBar>(R.id.kpvc_seekBar)?.setOnSeekBarChangeListener(listener)
    }


    /**
     * 读取需要的属性
     * @return Unit
     */
    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.theme?.obtainStyledAttributes(it, R.styleable.KpvPlayerController, 0, 0)
            typedArray?.run {
                try {
                    playDrawable = getDrawable(R.styleable.KpvPlayerController_kpvc_playDrawable)
                    pauseDrawable = getDrawable(R.styleable.KpvPlayerController_kpvc_pauseDrawable)
                    enterFullscreenDrawable = getDrawable(R.styleable.KpvPlayerController_kpvc_enterFullscreenDrawable)
                    exitFullscreenDrawable = getDrawable(R.styleable.KpvPlayerController_kpvc_exitFullscreenDrawable)
                    // The defaults match the field initializers, so absent attributes keep 5000 ms
                    // and the simple layout.
                    showTimeOutMs = getInt(R.styleable.KpvPlayerController_kpvc_showTimeOutMs, 5000).toLong()
                    controllerLayoutId = getResourceId(R.styleable.KpvPlayerController_kpvc_controllerLayoutId,
                            controllerLayoutId)
                } finally {
                    // The typed array is recycled even if a lookup throws.
                    recycle()
                }
            }
        }

    }


    /**
     * 显示底部菜单
     * @return Unit
     */
    open fun show() {
        // Cancelling first means repeated show() calls, such as one per tap, push the hide
        // deadline back instead of stacking callbacks.
        cancelHide()
        // A bar that is already visible skips the fade and the refresh and only restarts its
        // timer.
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
            // Listeners hear about it only when the bar actually becomes visible, not when a
            // visible bar is shown again.
            visibilityChangeListener?.onVisibilityChanged(true)
            updateProgress()
            updateButtons()
        }
        scheduleHide()
    }

    /**
     * 更新全部按钮
     * @return Unit
     */
    fun updateButtons() {
        updatePlayPauseButtons()
        updateFullscreenButtons()
    }

    /**
     * 更新全屏按钮
     * @return Unit
     */
    private fun updateFullscreenButtons() {
        // Landscape is treated as fullscreen: the exit button shows only in landscape and the
        // enter button only in portrait.
        val inLandscape = context.isLandscape()

        val enterButton = findViewByIdCached<ImageButton>(R.id.kpvc_fullscreen)
        enterButton?.visibility = if (inLandscape) View.GONE else View.VISIBLE
        val exitButton = findViewByIdCached<ImageButton>(R.id.kpvc_fullscreen_exit)
        exitButton?.visibility = if (inLandscape) View.VISIBLE else View.GONE
    }

    /**
     * 更新播放与暂停按钮
     * @return Unit
     */
    fun updatePlayPauseButtons() {
        // With no player the buttons keep whatever visibility they had.
        player?.run {
            val playing = isPlaying()
            findViewByIdCached<ImageButton>(R.id.kpvc_play)?.visibility = if (playing) View.GONE else View.VISIBLE
            findViewByIdCached<ImageButton>(R.id.kpvc_pause)?.visibility = if (playing) View.VISIBLE else View.GONE
        }
    }

    /**
     * 隐藏底部控制栏
     * @return Unit
     */
    open fun hide() {
        cancelHide()
        // A bar that is gone, or already past the middle of a fade-out, is left alone; a timeout
        // of zero or less disables hiding.
        if (isVisible() && showTimeOutMs > 0) {
            animate().cancel()
            // Forces a fully opaque starting point, so a bar caught partway through a fade-in
            // jumps to opaque before fading out.
            visibility = View.VISIBLE
            alpha = 1F
            animate()
                    .alpha(0F)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // GONE after the fade frees the layout space and makes isVisible()
                            // false.
                            visibility = View.GONE
                        }
                    }).start()
            visibilityChangeListener?.onVisibilityChanged(false)
        }
    }

    /**
     * 可见吗
     */
    open fun isVisible(): Boolean {
        // Because of the 0.5 threshold, a bar counts as visible during the first half of a
        // fade-out and once a fade-in passes halfway.
        return alpha > 0.5F && visibility == View.VISIBLE
    }



    /**
     * 更新进度
     * @return Unit
     */
    open fun updateProgress() {
        val seekBar = findViewByIdCached<SeekBar>(R.id.kpvc_seekBar)
        if (seekBar != null) {
            val player = player
            if (player != null) {
                // Progress is the played fraction scaled to the bar's max: position 30000 of
                // duration 120000 with max 100 gives 25.
                seekBar.progress = (player.getCurrentPosition().toFloat() / player.getDuration() * seekBar.max).toInt()
                // The labels change only when updateProgress() runs, which happens through show(),
                // onAttachedToWindow or the host.
                findViewByIdCached<TextView>(R.id.kpvc_current_position)?.text = player.getCurrentPosition().toLong().formatDuration()
                findViewByIdCached<TextView>(R.id.kpvc_duration)?.text = player.getDuration().toLong().formatDuration()
            }
        }
    }


    /**
     * 设置扩展进度
     * @param i Int
     * @return Unit
     */
    open fun setSecondaryProgress(i: Int) {
        // The value is in seek bar units, on the same scale as progress.
        findViewByIdCached<SeekBar>(R.id.kpvc_seekBar)?.secondaryProgress = i
    }



    /**
     * 设置进度条是否可用
     * @param enable Boolean
     * @return Unit
     */
    open fun setSeekBarEnabled(enable: Boolean) {
        findViewByIdCached<SeekBar>(R.id.kpvc_seekBar)?.isEnabled = enable
    }

    /**
     * 从window脱落
     * @return Unit
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending hide while detached; onAttachedToWindow restarts it.
        cancelHide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a visible bar restarts its timer and refreshes here, since a hidden one gets both
        // from show().
        if (isVisible()) {
            cancelHide()
            scheduleHide()
            updateProgress()
            updateButtons()
        }
    }

    
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A hidden bar skips this, and show() later refreshes the fullscreen buttons through
        // updateButtons().
        if (visibility == View.VISIBLE) {
            updateFullscreenButtons()
        }
    }

    /**
     * 延迟隐藏
     * @return Unit
     */
    protected fun scheduleHide() {
        // Callers cancel first, so only one hide is pending at a time.
        postDelayed(hideRunnable, showTimeOutMs)
    }

    /**
     * 取消延迟隐藏
     * @return Unit
     */
    protected fun cancelHide() {
        removeCallbacks(hideRunnable)
    }


    /**
     * 从缓存中找viewbyid或者没有就找并缓存
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdCached(id: Int): T? {
        // The map is created on first use and holds only successful lookups, so an id missing from
        // the layout is searched again on every call. The cast is unchecked, so a wrong T only
        // fails where the caller uses the result.
        val map = viewsById ?: HashMap<Int, View>().apply { viewsById = this }
        var viewById = map[id]
        if (viewById == null) {
            viewById = findViewById(id)
            if (viewById != null) {
                map[id] = viewById
            }
        }
        return viewById as T?
    }


    /**
     * 底部控制监听器
     */
    interface OnControllerEventListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Every method has an empty default, so implementers override only the events they need.
         * It extends the seek bar listener because the same wrapper object is registered on the
         * seek bar.
         */
        fun onPlayClicked() {}

        fun onPauseClicked() {}

        fun onFullscreenClicked() {}

        fun onNextClicked() {}

        fun onPreviousClicked() {}

        fun onFullscreenExitClicked() {}

        fun onFastForwardClicked() {}

        fun onFastRewindClicked() {}

        fun onCustomize1Clicked() {}

        fun onCustomize2Clicked() {}

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }


    /**
     * 可见将改变监听
     */
    interface VisibilityChangeListener {
        /**
         * Receives true when a fade-in is started and false when a fade-out is started, not when
         * the fade finishes.
         */
        fun onVisibilityChanged(isShowing: Boolean)
    }


    /**
     * Puts the controller's built-in behavior in front of the user listener: the player or the
     * activity orientation is changed first, then the event is forwarded. As an inner class it
     * reads the controller's current player on each event.
     */
    private inner class ControllerListenerWrapper(delegate: OnControllerEventListener)
        : KpvPlayerController.OnControllerEventListener {

        val delegate: OnControllerEventListener

        init {
            this.delegate = delegate
        }

        override fun onPlayClicked() {
            player?.setPlayWhenReady(true)
            delegate.onPlayClicked()
        }

        override fun onPauseClicked() {
            player?.setPlayWhenReady(false)
            delegate.onPauseClicked()
        }

        override fun onFullscreenClicked() {
            // Fullscreen here means a sensor-landscape orientation request, and the buttons follow
            // the orientation through updateFullscreenButtons(). Without an activity from the
            // context the orientation stays, but the delegate is still told.
            context.findAppCompatActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            delegate.onFullscreenClicked()
        }

        override fun onFullscreenExitClicked() {
            context.findAppCompatActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            delegate.onFullscreenExitClicked()
        }

        /**
         * The remaining buttons have no built-in action and only forward.
         */
        override fun onNextClicked() {
            delegate.onNextClicked()
        }

        override fun onPreviousClicked() {
            delegate.onPreviousClicked()
        }

        override fun onFastForwardClicked() {
            delegate.onFastForwardClicked()
        }

        override fun onFastRewindClicked() {
            delegate.onFastRewindClicked()
        }

        override fun onCustomize1Clicked() {
            delegate.onCustomize1Clicked()
        }

        override fun onCustomize2Clicked() {
            delegate.onCustomize2Clicked()
        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            delegate.onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            delegate.onStartTrackingTouch(seekBar)
            // Keeps the bar on screen while the user drags.
            cancelHide()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.run {
                // Progress is read as a percentage: progress 50 gives 0.5, which with duration
                // 200000 seeks to 100000.
                val percentage = progress * 0.01F
                player?.run {
                    val position = (getDuration() * percentage).toInt()
                    player?.seekTo(position)
                    // The hide timer restarts and the delegate hears the stop only when a player
                    // is set.
                    scheduleHide()
                    delegate.onStopTrackingTouch(seekBar)
                }
            }
        }
    }

    /**
     * 一个不操作的监听器
     */
    open class NoOpControllerEventListener : OnControllerEventListener {
    }

    companion object
}
