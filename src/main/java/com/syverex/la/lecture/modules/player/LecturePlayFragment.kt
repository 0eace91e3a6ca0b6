/*
 * Adds a fling-and-drag scroll gesture on top of the lecture player view in the landscape player
 * fragment. When the player is created and is a CourseOverlayController, a FlingGestureHandler is
 * built on the player view and handed to it. Registered display listeners on the handler receive
 * scroll deltas: directly from GestureDetector drags, or frame by frame from an OverScroller that
 * a ValueAnimator advances during a fling. Touches feed the gestures only while the player is not
 * playing and its state is not 4. Playback state changes stop a running fling and switch the
 * listeners' scrollbar, and onDestroyView stops the fling and drops the handler.
 */
package com.syverex.la.lecture.modules.player

import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.view.GestureDetectorCompat
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment
import com.syverex.la.allaboutplay.liveplay.LivePlayEventAdapter
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.lecture.modules.player.di.LectureMediaPlayPresenter
import com.syverex.la.playerui.KpvPlayerController
import com.valvotro.moses2.media.MediaTracker
import com.valvotro.opencourse.R
import la.syverex.player.Player
import la.syverex.player.impl.exo.CourseDisplayHost
import la.syverex.player.impl.exo.CourseOverlayController

/**
 * @desc 公开课播放界面
 *
 */
class LecturePlayFragment : LandscapePlayFragment() {
	/**
	 * Builds a new presenter on every call, bound to this fragment.
	 */
	override fun getPresenter(): LectureMediaPlayPresenter {
		return LectureMediaPlayPresenter(this)
	}

	override fun createPlayerListener(): PlaybackListener {
		// Starts empty; the listener returns this same map from getTrackParams.
		val traceInfo = mutableMapOf<String, String>()
		return PlaybackListener(traceInfo, mContext)
	}

	inner class PlaybackListener(
		private val map: Map<String, String>,
		context: Context
	) : MediaPlayFragment.MediaPlayPlayerListener(context) {
		override fun onStateChanged(playerState: Int, playWhenReady: Boolean) {
			super.onStateChanged(playerState, playWhenReady)
			mPlayerView.isEnabled = true
			// Once playback is requested in state 3 and the position is past 0, any running fling
			// is stopped and listeners get onScrollEnd.
			if (playWhenReady && playerState == 3 && playerView.position > 0) {
				flingHandler?.stopFlingAndNotifyScrollEnd()
			}
			// The scrollbar is on only in state 3 with playWhenReady false; every other
			// combination turns it off.
			flingHandler?.notifyScrollbarEnabled(!playWhenReady && playerState == 3)
		}

		override fun onPlayerCreated(player: Player?) {
			super.onPlayerCreated(player)
			playerView.topToolbar?.hide()
			(playerView.player as? CourseOverlayController)?.let { player ->
				if (flingHandler == null) {
					flingHandler = FlingGestureHandler(playerView)
					// Hands the handler, which implements CourseDisplayHost, to the player.
					player.applyRendererSettings(flingHandler!!)
				}
			}
		}

		override fun getTrackParams(): Map<String, String> {
			return map
		}

		override fun createMediaTracker(): MediaTracker {
			return LivePlayEventAdapter()
		}
	}

	private var cache: HashMap<Any, Any>? = null

	fun clearCache() {
		cache?.clear()
	}

	override fun initPlayerView() {
		super.initPlayerView()
		playerView.setControllerEventListener(object: KpvPlayerController.OnControllerEventListener {
			override fun onPlayClicked() {
				// The default play handling runs first; the restart below is added on top of it.
				super.onPlayClicked()
				// 播放结束后点击播放则从头开始
				playerView.player?.let {
					if (it.playerState == 4) {
						playerView.seekTo(0)
						playerView.startPlayer()
					}
				}
			}
		})
	}

	/**
	 * 实现上下惯性滚动手势
	 */
	inner class FlingGestureHandler(private val targetView: View) : GestureDetector.OnGestureListener,
		CourseDisplayHost {
		/**
		 * Delivers detected gestures to this handler's own OnGestureListener methods.
		 */
		private val gestureDetector = GestureDetectorCompat(mContext, this)
		/**
		 * Each listener receives onScroll deltas, onScrollEnd and setScrollbarEnabled calls, in
		 * registration order.
		 */
		private val listeners = mutableListOf<CourseDisplayHost.CourseDisplayListener>()
		private val scroller = OverScroller(targetView.context)
		/**
		 * Serves only as a frame clock: its 0..1 value is never read, and each update pulls the
		 * position from the scroller; 5 seconds caps how long a fling can deliver deltas.
		 */
		private val flingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
			duration = 5 * 1000
		}
		/**
		 * isScrolling is set by onScroll and startFling, isDragging by a touch-down that
		 * interrupts a fling; both reset on ACTION_UP.
		 */
		private var isScrolling = false
		private var isDragging = false

		init {
			targetView.setOnTouchListener { _, event ->
				var handled = false
				if (!playerView.isPlaying
					&& playerView.player?.playerState != 4) {
					// 用户开始触摸
					if (event?.actionMasked == MotionEvent.ACTION_DOWN && !scroller.isFinished) {
						// A finger landing mid-fling stops it without sending onScrollEnd.
						stopFling()
						isDragging = true
					}
					gestureDetector.onTouchEvent(event)
					if (isScrolling) {
						if (playerView.kpvController?.isVisible() == true) {
							playerView.hideController()
						}
					}
					// DOWN and UP are left unconsumed so they still reach the view's own
					// onTouchEvent; every other action is consumed.
					handled = event?.actionMasked != MotionEvent.ACTION_DOWN && event.actionMasked != MotionEvent.ACTION_UP
				}
				// 用户停手了
				if (event?.actionMasked == MotionEvent.ACTION_UP && (isDragging || isScrolling || !scroller.isFinished)) {
					isScrolling = false
					isDragging = false
					handled = true
				}
				handled
			}
		}

		override fun addDisplayListener(listener: CourseDisplayHost.CourseDisplayListener) {
			listeners.add(listener)
		}

		override fun removeDisplayListener(listener: CourseDisplayHost.CourseDisplayListener) {
			listeners.remove(listener)
		}

		/**
		 * Because of the short-circuit, once one listener returns true the later ones are not
		 * called for that delta.
		 */
		private fun dispatchToListeners(x: Float, y: Float): Boolean {
			var handled = false
			for (listener in listeners) {
				handled = handled || listener.onScroll(x, y)
			}
			return handled
		}

		fun stopFlingAndNotifyScrollEnd() {
			stopFling()
			for (listener in listeners) {
				listener.onScrollEnd()
			}
		}

		fun notifyScrollbarEnabled(enabled: Boolean) {
			for (listener in listeners) {
				listener.setScrollbarEnabled(enabled)
			}
		}

		/**
		 * Cancelling first also removes the previous fling's update listener, so only the one
		 * added below dispatches.
		 */
		private fun startFling(velocityX: Int, velocityY: Int, startX: Float, startY: Float) {
			isScrolling = true
			stopFling()
			// X stays within 0..width and Y within four view heights either way, with no
			// overscroll; for a 1080-pixel-high view Y is bounded to -4320..4320.
			scroller.fling(
				startX.toInt(), startY.toInt(), velocityX, velocityY, 0,
				targetView.width, -targetView.height * 4, targetView.height * 4, 0, 0
			)
			flingAnimator.start()
			var lastX = startX
			var lastY = startY
			var currX = 0.0f
			var currY = 0.0f

			// Each frame sends the change since the last one, so a scroller moving from 300 to 340
			// dispatches 40.
			flingAnimator.addUpdateListener { va ->
				if (scroller.computeScrollOffset()) {
					currX = scroller.currX.toFloat()
					currY = scroller.currY.toFloat()

					dispatchToListeners(currX - lastX, currY - lastY)

					lastX = currX
					lastY = currY
				} else {
					lastX = 0.0f
					lastY = 0.0f
					flingAnimator.cancel()
				}
			}
		}

		/**
		 * Returns true only if the scroller was still running.
		 */
		private fun stopFling(): Boolean {
			flingAnimator.cancel()
			flingAnimator.removeAllUpdateListeners()
			return if (!scroller.isFinished) {
				scroller.forceFinished(true)
				true
			} else {
				false
			}
		}

		override fun onShowPress(e: MotionEvent) {
		}

		override fun onSingleTapUp(e: MotionEvent): Boolean {
			return true
		}

		override fun onDown(e: MotionEvent): Boolean {
			return false
		}

		override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
			return if (e1 != null && e2 != null) {
				// Negated so fling deltas take the same sign as onScroll's distances, which are
				// last position minus current.
				startFling(-velocityX.toInt(), -velocityY.toInt(), e1.x, e1.y)
				true
			} else {
				false
			}
		}

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
			isScrolling = true
			return dispatchToListeners(distanceX, distanceY)
		}

		override fun onLongPress(e: MotionEvent) {
		}
	}

	/**
	 * Set in onPlayerCreated, cleared in onDestroyView.
	 */
	private var flingHandler: FlingGestureHandler? = null

	override fun getRootLayoutId(): Int = R.layout.fragment_lecture_play

	/**
	 * 菜单设置为-1
	 */
	override fun getMenuResId(): Int {
		return -1
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Listeners get onScrollEnd before the reference is dropped, so the next view builds a
		// fresh handler.
		flingHandler?.stopFlingAndNotifyScrollEnd()
		flingHandler = null
		clearCache()
	}

	override fun initOverlay() {

	}
}
