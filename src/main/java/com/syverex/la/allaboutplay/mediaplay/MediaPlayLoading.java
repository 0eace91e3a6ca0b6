/*
 * Overlay view shown while the player loads: setLoading passes each state change to a lag monitor
 * built with this view, then shows or hides the overlay. Monitoring is enabled only while the view
 * is attached to a window. The lag notice is shown and hidden through the LagListener callbacks,
 * tapping it asks the monitor to reset playback, and onLagReset hides the notice and passes the
 * tap on to the report listener the caller set.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.syverex.la.framework.view.widget.MediaBufferLagView;
import com.syverex.la.playerui.LoadingStateListener;
import com.valvotro.opencourse.R;

public class MediaPlayLoading extends FrameLayout implements MediaPlayListeners.LagListener, LoadingStateListener {

  private final Context context;

  private AnimationDrawable loadingAnimation;

  /**
   * Receives every setLoading call, so it follows the player state even when the overlay's own
   * visibility does not change.
   */
  private MediaPlayListeners.PlaybackLagMonitor loadingStateHandler = new BufferingLagMonitor(this);

  private final View rootView;

  @BindView(R.id.logo)
  ImageView mLogoView;
  @BindView(R.id.loading_anim)
  ImageView mLoadingAnimView;
  @BindView(R.id.loading_msg)
  TextView mLoadingMsgView;
  @BindView(R.id.mbLagNotify)
  MediaBufferLagView mLagNotify;
  private OnClickListener reportListener;

  public MediaPlayLoading(@NonNull Context context) {
    this(context, null);
  }

  public MediaPlayLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MediaPlayLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;

    // Because inflate attaches the layout to this view and returns it, rootView is this view
    // itself; ButterKnife can only bind the fields after this inflation.
    rootView = LayoutInflater.from(context).inflate(R.layout.layout_mediaplay_loading, this);
    ButterKnife.bind(this);

    // Being clickable makes the overlay consume touches so they don't reach the views beneath it.
    setClickable(true);
  }

  @Override
  public void setLoading(boolean isLoading, int playbackState) {
    loadingStateHandler.onPlayerStateChanged(isLoading, playbackState);

    if (!isLoading) {
      // 加载完毕
      setVisibility(View.GONE);
    } else {
      // Styling and the animation are set up only on the change from hidden to visible, so
      // repeated loading calls while shown leave the running animation alone.
      if (getVisibility() != View.VISIBLE) {
        // 开始加载
        setVisibility(View.VISIBLE);

        // Playback states 1 and 5 get an opaque black backdrop with the message and logo; any
        // other state gets only a translucent backdrop.
        if (playbackState == 1
            || playbackState == 5) {
          ViewCompat.setBackground(rootView, new ColorDrawable(Color.BLACK));

          mLoadingMsgView.setVisibility(View.VISIBLE);
          mLoadingMsgView.setText(R.string.loading_pls_wait);
          mLogoView.setVisibility(View.VISIBLE);
          mLogoView.setImageResource(R.drawable.kkl_logo);
        } else {
          ViewCompat.setBackground(rootView, ContextCompat.getDrawable(context, R.color.black_translucent_1));

          mLoadingMsgView.setVisibility(View.GONE);
          mLogoView.setVisibility(View.GONE);
        }

        // 加载动画
        mLoadingAnimView.setVisibility(View.VISIBLE);
        mLoadingAnimView.setImageResource(R.drawable.anim_player_loading);
        // The previous animation is stopped before its reference is replaced; the cast requires
        // anim_player_loading to be an animation-list drawable.
        if (loadingAnimation != null)
          loadingAnimation.stop();
        loadingAnimation = (AnimationDrawable) mLoadingAnimView.getDrawable();
        loadingAnimation.start();
      }
    }
  }

  public void setReportListener(OnClickListener listener) {
    this.reportListener = listener;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    mLagNotify.setClickListener(view -> {
      onLagNotifyClicked(view);
    });
    loadingStateHandler.setMonitoringEnabled(true);
  }

  private void onLagNotifyClicked(View v) {
    loadingStateHandler.onPlaybackReset();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    loadingStateHandler.setMonitoringEnabled(false);
  }

  @Override
  public void onLagShown() {
    mLagNotify.setVisibility(View.VISIBLE);
  }

  @Override
  public void onLagCleared() {
    mLagNotify.setVisibility(View.GONE);
  }

  @Override
  public void onLagReset() {
    onLagCleared();

    if (reportListener != null) {
      reportListener.onClick(mLagNotify);
    }
  }
}
