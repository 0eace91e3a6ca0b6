/*
 * Hosts the lecture player fragment and serves as the view side of the player presenter. After
 * views bind, a first load is posted to the presenter, which calls back playVideo, showTitle and
 * the loading and error methods. Each callback is forwarded to the MediaPlayFragment found in the
 * layout or to its player view. The error view's retry reloads through the presenter, and back
 * press asks for confirmation before finishing.
 */
package com.syverex.la.lecture.modules.player

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.framework.base.BaseViewActivity
import com.syverex.la.kernal.log.Log2
import com.syverex.la.lecture.modules.player.error.PlaybackException
import com.syverex.la.playerui.KklPlayerView
import com.valvotro.opencourse.R
import javax.inject.Inject
import la.syverex.player.source.KklCourseMediaSource
import la.syverex.ui.dialog.MessageDialogFragment

/**
 * @desc 公开课视频播放的Activity
 *
 */
@Route(path = "/lecture/player")
class LecturePlayerActivity : BaseViewActivity(), PlayerContract.PlayerView {
	/**
	 * Injected; it must be set before the load posted in afterViewBind runs.
	 */
	@Inject
	lateinit var presenter: PlayerContract.PlayerTask

	private fun getMediaPlayFragment(): MediaPlayFragment {
		// Looked up on every call; the cast throws if the layout's fragment is not a
		// MediaPlayFragment.
		return this.supportFragmentManager.findFragmentById(R.id.media_play_fragment) as MediaPlayFragment
	}

	private fun getPlayerView(): KklPlayerView {
		return getMediaPlayFragment().playerView
	}

	override fun getRootLayoutId(): Int = R.layout.activity_lecture_player

	override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
		// The play error view's retry action calls load again. The presenter reads the route's
		// lectureId only after the views are bound (MvpActivity.onCreate), so the first load is posted.
		window.decorView.post { presenter.load() }
	}

	override fun playVideo(manifestPath: String) {
		// Wraps the manifest path in a new media source each time, replacing what the fragment
		// showed.
		getMediaPlayFragment().showMediaSource(KklCourseMediaSource(manifestPath))
	}

	override fun showTitle(s: String?) {
		getMediaPlayFragment().setTitle(s)
	}

	override fun showLoading(msg: String?, isEmpty: Boolean) {
		// Runs before the spinner is shown; msg and isEmpty are not used.
		getPlayerView().refreshErrorView()
		getPlayerView().showProgressIndicator(true)
	}

	override fun dismissLoading(isSuccess: Boolean) {
		getPlayerView().showProgressIndicator(false)
	}

	override fun showPlayError(message: String?, canRetry: Boolean) {
		// The retry callback calls load again, the same entry as the first load.
		getPlayerView().showError(PlaybackException(message, canRetry), {
			presenter.load()
		})
	}

	override fun onBackPressed() {
		MessageDialogFragment
			.newBuilder()
			.buttons(R.string.lecture_player_dialog_btn_cancel, R.string.lecture_player_dialog_btn_confirm)
			.contentText(getString(R.string.lecture_player_dialog_quit))
			.buttonStyles("default")
			.build()
			.setButtonListener(object : MessageDialogFragment.ButtonClickListener {
				override fun onButtonClick(dialog: MessageDialogFragment, buttonTitle: Int, buttonIndex: Int) {
					// Only the confirm button finishes the activity; either button dismisses the
					// dialog.
					if (buttonTitle == R.string.lecture_player_dialog_btn_confirm) {
						// The portrait request before finish applies only on API levels 26 and 27.
						if (Build.VERSION.SDK_INT in 26..27) {
							requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
						}
						finish()
					}
					dialog.dismissAllowingStateLoss()
				}
			})
			.show(supportFragmentManager, "dialog")
	}

	companion object {
		private val logger = Log2.getLogger("com.valvotro.opencourselecture", "lecture")
	}
}
