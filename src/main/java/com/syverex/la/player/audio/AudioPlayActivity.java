/*
 * Audio player screen with a rotating cover, a Lottie playing indicator, a seek bar, a buffering
 * spinner and a lag notice. It implements both player view contracts, so presenters push title,
 * cover, source, progress, playing and loading state into it. It forwards seek, play, volume and
 * release requests to the injected control presenter. A BufferingLagMonitor holds this activity as
 * its lag listener, and the onLag callbacks toggle the notice and, on reset, release playback. The
 * play button starts playback only after showSource has run. onDestroy stops the monitor and the
 * animators and removes any pending callback.
 */
package com.syverex.la.player.audio;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.mediaplay.BufferingLagMonitor;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayListeners;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.view.widget.MediaBufferLagView;
import com.valvotro.opencourse.R;

import java.util.HashMap;

import javax.inject.Inject;

import la.syverex.player.source.MediaSource;
import la.syverex.ui.dialog.MessageDialogFragment;

import org.jetbrains.annotations.Nullable;

/**
 * 音频播放页
 */

public class AudioPlayActivity extends MstNewBaseViewActivity implements View.OnClickListener,
        MediaPlayListeners.LagListener, BaseCallback,
        AudioPlayerContract.PlayerView, AudioPlayerContract.PlayerControlView {


    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_player_circle)
    ImageView mIvPlayerCircle;
    @BindView(R.id.lav_player)
    LottieAnimationView mLavPlayer;
    @BindView(R.id.tv_player)
    TextView mTvPlayer;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.sb_player)
    SeekBar mSbPlayer;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.btn_play_pause)
    Button mBtnPlayPause;
    @BindView(R.id.iv_buffering)
    ImageView mIvBuffering;
    @BindView(R.id.mbl_notify)
    MediaBufferLagView mblNotify;

    /**
     * In this class, only onBackPressed is called on this presenter.
     */
    @Inject
    AudioPlayerContract.PlayerPresenter mDataPresenter;
    /**
     * Receives every seek, play, volume, open-source and release request made by this screen.
     */
    @Inject
    AudioPlayerContract.PlayerControlPresenter mPlayPresenter;

    /**
     * Built lazily in animateCircle and kept, so that pausing and resuming continue from the same
     * angle.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Last angle reported by the cover animator. It becomes the start angle whenever the animator
     * is started afresh.
     */
    private float lastRotation;

    /**
     * Spinner animation for mIvBuffering, inflated on the first animateBuffering call.
     */
    private Animator bufferingAnimator;
    /**
     * The delayed hide of the buffering spinner. It is non-null only while a hide is posted and
     * has neither run nor been removed.
     */
    private Runnable hideBufferingRunnable;
    private boolean mediaStarted; // 标记是否已显示播放资源已初始化
    /**
     * Main-thread handler for the delayed spinner hide. onDestroy sets it to null, so nothing may
     * post through it after that.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lag monitor built with this activity as its listener. It is enabled in afterViewBind,
     * disabled in onDestroy, and told of every loading change by setLoading.
     */
    private MediaPlayListeners.PlaybackLagMonitor mediaPresenter = new BufferingLagMonitor(this);

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);

        // Seek bar events go straight to the control presenter: each progress change goes with its
        // fromUser flag, the progress at touch start goes as a seek, and the progress at touch end
        // goes as a volume value.
        mSbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPlayPresenter.seekToWithFlag(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mPlayPresenter.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPlayPresenter.setVolume(seekBar.getProgress());
            }
        });

        // 网络差时提示文字
        mblNotify.setNotifyContent(R.string.str_audio_buffering_stuck);
        // Tapping the lag notice resets the monitor through onBufferingClick.
        mblNotify.setClickListener(clickedView -> onBufferingClick(clickedView));

        // Monitoring starts only here, after the views are bound, because the lag callbacks change
        // mblNotify.
        mediaPresenter.setMonitoringEnabled(true);
    }

    private void onBufferingClick(View clickedView) {
        mediaPresenter.onPlaybackReset();
    }

    /**
     * AudioPlayActivity_ViewBinding attaches this listener to both the back icon and the
     * play/pause button through debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.btn_play_pause})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_play_pause:
                // Until showSource has run, this button does not start playback. It asks the data
                // presenter to handle a back press instead.
                if (mediaStarted) {
                    mPlayPresenter.play();
                } else {
                    mDataPresenter.onBackPressed();
                }
                break;
        }
    }

    @Override
    public void showTitle(String title) {
        // The title text is shown in the mTvCurrentTime view.
        mTvCurrentTime.setText(title);
    }

    @Override
    public void showError(String error) {
        mTvDuration.setText(error);
    }

    /**
     * Volume is shown as the seek bar's main progress, while showProgress below uses the secondary
     * progress.
     */
    @Override
    public void showVolume(int progress) {
        mSbPlayer.setProgress(progress);
    }

    @Override
    public void showProgress(int progress) {
        mSbPlayer.setSecondaryProgress(progress);
    }

    /**
     * The selected state marks the button as playing, and the cover spin and the Lottie indicator
     * follow the same flag.
     */
    @Override
    public void showPlaying(boolean playing) {
        mBtnPlayPause.setSelected(playing);
        animateCircle(playing);
    }

    /**
     * Builds the cover animator once and then starts, resumes or pauses it. The animator turns the
     * cover 0 to 360 degrees every 25 seconds, linearly and without end, and each frame stores the
     * angle in lastRotation.
     */
    private void animateCircle(boolean playing) {
        if (progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofFloat(mIvPlayerCircle, "rotation", 0, 360);
            progressAnimator.setDuration(25_000);
            progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lastRotation = (float) animation.getAnimatedValue();
                }
            });
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    // On a repeat, if an angle was stored, lastRotation is zeroed and the range
                    // reset to 0 to 360. A run that began partway, for example 200 to 360, then
                    // continues with full turns. floatToRawIntBits counts -0.0 as non-zero.
                    if (Float.floatToRawIntBits(lastRotation) != 0) {
                        lastRotation = 0F;
                        progressAnimator.setFloatValues(0, 360);
                    }
                }
            });
        }
        // While playing, the Lottie indicator is shown and runs. A started animator is resumed
        // only on KitKat and later, where pause and resume exist; otherwise the animator starts
        // afresh from lastRotation.
        if (playing) {
            mLavPlayer.setVisibility(View.VISIBLE);
            mLavPlayer.playAnimation();
            if (progressAnimator.isStarted()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    progressAnimator.resume();
                }
            } else {
                // Starting from the saved angle, for example 120 to 360, keeps the cover from
                // jumping back to 0 after a cancel.
                progressAnimator.setFloatValues(lastRotation, 360);
                progressAnimator.start();
            }
        } else {
            mLavPlayer.pauseAnimation();
            mLavPlayer.setVisibility(View.INVISIBLE);
            // On KitKat and later the animator pauses in place. On earlier versions it is
            // cancelled, isStarted turns false, and the next play restarts it from lastRotation.
            if (progressAnimator.isStarted()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    progressAnimator.pause();
                } else {
                    progressAnimator.cancel();
                }
            }
        }
    }

    @Override
    public void showSource(MediaSource source, int position) {
        // Hands the source and start position to the control presenter, then marks the media as
        // started so the play button calls play().
        mPlayPresenter.openSource(source,position,true);
        mediaStarted=true;
    }

    @Override
    public void showMessage(String message) {
        mTvPlayer.setText(message);
    }

    @Override
    public void showNextSource(MediaSource source, int position) {
        // Asks before playing the next source, using a dialog that cannot be cancelled and shows
        // the remind_not_wifi_play_media text. Continue plays the source via showSource, cancel
        // clears the loading state, and either choice dismisses the dialog.
        MessageDialogFragment.newBuilder()
                .contentText(mContext.getString(R.string.remind_not_wifi_play_media))
                .contentTextGravity(Gravity.CENTER)
                .buttons(R.string.cancel_play, R.string.continue_play)
                .buttonStyles("default", "strong")
                .cancelable(false)
                .build()
                .setButtonListener(new MessageDialogFragment.ButtonClickListener() {
                    @Override
                    public void onButtonClick(MessageDialogFragment fragment, int button, int index) {
                        // The switch compares the pressed button against string resource ids, so
                        // the cases must use the same ids that were passed to buttons().
                        switch (button) {
                            case R.string.continue_play:
                                showSource(source,position);
                                break;
                            case R.string.cancel_play:
                                setLoading(false);
                                break;
                        }
                        fragment.dismiss();
                    }
                }).show(getSupportFragmentManager(), "remind");
    }

    @Override
    public void showCover(Bitmap bitmap) {
        mIvPlayerCircle.setImageBitmap(bitmap);
    }

    /**
     * The thumbnail fills the background image, while showCover puts the cover on the rotating
     * circle.
     */
    @Override
    public void showThumbnail(Bitmap bitmap) {
        mIvBg.setImageBitmap(bitmap);
    }

    /**
     * While loading, the play button and seek bar are disabled, and the lag monitor hears of every
     * change. The spinner appears at once but hides only after a 300 ms delay.
     */
    @Override
    public void setLoading(boolean loading) {
        mBtnPlayPause.setEnabled(!loading);
        mSbPlayer.setEnabled(!loading);
        if (loading) {
            mediaPresenter.onPlayerStateChanged(true, 2);
            mIvBuffering.setVisibility(View.VISIBLE);
            animateBuffering(loading);
            // Removing a pending hide keeps a hide left over from the previous loading stop from
            // taking the spinner away during this new loading phase.
            if (hideBufferingRunnable != null) {
                handler.removeCallbacks(hideBufferingRunnable);
                hideBufferingRunnable = null;
            }
        } else {
            mediaPresenter.onPlayerStateChanged(false, 2);
            // 缓冲提示延迟隐藏
            hideBufferingRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable clears its own field first, so setLoading and onDestroy see no
                    // pending hide once it has run.
                    hideBufferingRunnable = null;
                    mIvBuffering.setVisibility(View.INVISIBLE);
                    animateBuffering(loading);
                }
            };
            // Example: if loading becomes false and then true 100 ms later, the true call removes
            // this runnable, and the spinner stays visible without a flicker.
            handler.postDelayed(hideBufferingRunnable, 300);
        }
    }

    /**
     * Stops the monitor, cancels both animators and drops them with their listeners, and removes
     * any pending hide before the handler is nulled. setLoading must not be called after this,
     * because the handler is gone.
     */
    @Override
    protected void onDestroy() {
        mediaPresenter.setMonitoringEnabled(false);
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
            progressAnimator = null;
        }
        if (bufferingAnimator != null) {
            bufferingAnimator.cancel();
            bufferingAnimator.removeAllListeners();
            bufferingAnimator = null;
        }
        if (hideBufferingRunnable != null) {
            handler.removeCallbacks(hideBufferingRunnable);
        }
        hideBufferingRunnable = null;
        handler = null;
        super.onDestroy();
    }

    /**
     * Inflates the rotate_0_360_infinite animator on first use and targets it at mIvBuffering.
     * Loading starts the animator if it is not already started, and otherwise a started spinner is
     * cancelled.
     */
    private void animateBuffering(boolean loading) {
        if (bufferingAnimator == null) {
            bufferingAnimator = AnimatorInflater.loadAnimator(this, R.animator.rotate_0_360_infinite);
            bufferingAnimator.setTarget(mIvBuffering);
            bufferingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

            });
        }
        if (loading) {
            if (!bufferingAnimator.isStarted()) {
                bufferingAnimator.start();
            }
        } else {
            if (bufferingAnimator.isStarted()) {
                bufferingAnimator.cancel();
            }
        }
    }

    @Override
    protected boolean needTint() {
        return false;
    }

    public static void start(Context context, String resourceType, String bizId, String picUrl,
                             String audioName, String resourceId, String sStudyId, String sLessonId, String sourceType) {
        // Every argument goes into the intent as a string extra, and sStudyId and sLessonId are
        // stored under courseId and lessonId. String.valueOf turns a null into the text "null"
        // rather than leaving the extra missing.
        Intent intent = new Intent(context, AudioPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bizId", bizId);
        bundle.putString("resourceType", resourceType);
        bundle.putString("picUrl", picUrl);
        bundle.putString("audioName", audioName);
        bundle.putString("sourceType",sourceType);
        bundle.putString("resourceId", resourceId);
        bundle.putString("courseId", String.valueOf(sStudyId));
        bundle.putString("lessonId", String.valueOf(sLessonId));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    @Nullable
    public HashMap<String, Object> extra() {
        // Returns a new empty map on each call, so no extra values are supplied.
        return new HashMap<>();
    }

    @Override
    public void onLagShown() {
        // Called through the LagListener interface, which is registered with the
        // BufferingLagMonitor built in the field initializer.
        mblNotify.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLagCleared() {
        mblNotify.setVisibility(View.GONE);
    }

    @Override
    public void onLagReset() {
        // A reset hides the notice first and then asks the control presenter to release playback.
        onLagCleared();
        mPlayPresenter.release();
    }
}
