/*
 * ButterKnife binding for AudioPlayActivity. The constructor looks up each required view under the
 * given root, stores it in the activity's fields, and wires the play/pause button and the back
 * icon to the activity's onClick through debouncing listeners. unbind() reverses this: it nulls
 * the fields, detaches both listeners and drops the target. unbind() is meant to be called once,
 * and a second call throws.
 */
package com.syverex.la.player.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syverex.la.framework.view.widget.MediaBufferLagView;
import com.valvotro.opencourse.R;

public class AudioPlayActivity_ViewBinding<T extends AudioPlayActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the play/pause button so that unbind() can remove its click listener.
     */
    private View view2131361981;
    /**
     * Holds the back icon view so that unbind() can remove its click listener.
     */
    private View view2131362961;

    @UiThread
    public AudioPlayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvPlayerCircle = Utils.findRequiredViewAsType(source, R.id.iv_player_circle, "field 'mIvPlayerCircle'", ImageView.class);
        target.mLavPlayer = Utils.findRequiredViewAsType(source, R.id.lav_player, "field 'mLavPlayer'", LottieAnimationView.class);
        target.mTvPlayer = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'mTvPlayer'", TextView.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
        target.mSbPlayer = Utils.findRequiredViewAsType(source, R.id.sb_player, "field 'mSbPlayer'", SeekBar.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        // Looked up with findRequiredView instead of the typed lookup, because the same view is
        // both stored as a field and given a click listener. castView then checks that it is a
        // Button.
        View view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'mBtnPlayPause' and method 'onClick'");
        target.mBtnPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'mBtnPlayPause'", Button.class);
        view2131361981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvBuffering = Utils.findRequiredViewAsType(source, R.id.iv_buffering, "field 'mIvBuffering'", ImageView.class);
        target.mblNotify = Utils.findRequiredViewAsType(source, R.id.mbl_notify, "field 'mblNotify'", MediaBufferLagView.class);
        // The back icon has no field, only the onClick binding, so only its view reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131362961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and throwing stops a second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBg = null;
        target.mIvPlayerCircle = null;
        target.mLavPlayer = null;
        target.mTvPlayer = null;
        target.mTvCurrentTime = null;
        target.mSbPlayer = null;
        target.mTvDuration = null;
        target.mBtnPlayPause = null;
        target.mIvBuffering = null;
        target.mblNotify = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the released activity.
        view2131361981.setOnClickListener(null);
        view2131361981 = null;
        view2131362961.setOnClickListener(null);
        view2131362961 = null;

        this.target = null;
    }
}
