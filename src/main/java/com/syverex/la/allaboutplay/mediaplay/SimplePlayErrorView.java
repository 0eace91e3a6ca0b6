/*
 * Player error view that shows a message and an optional retry button, fading in on show and
 * fading out on hide. show wraps the incoming error so the displayed text is built here, while the
 * code, cause and retry flag pass through unchanged; the retry button invokes the callback handed
 * to show.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.syverex.la.playerui.KklPlayerErrorView;
import com.valvotro.opencourse.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import la.syverex.player.PlayerError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 默认错误视图
 */
public class SimplePlayErrorView extends KklPlayerErrorView {

  private final Context context;

  @BindDimen(R.dimen.spacing_xlarge)
  int mPadding;
  @BindView(R.id.kpev_error_btn)
  Button mErrorBtn;
  @BindView(R.id.kpev_error_info)
  TextView mErrorView;

  public SimplePlayErrorView(@NotNull Context context) {
    this(context, null);
  }

  public SimplePlayErrorView(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    // Binding runs right after the parent constructor, so the parent must already have inflated
    // the layout holding the bound ids.
    ButterKnife.bind(this);
    this.context = context;
  }

  @Override
  public void show(@NotNull final PlayerError error, @NotNull final Function0<Unit> onRetry) {
    PlayerError errorWrapper = new PlayerError() {
      @Override
      public int getCode() {
        return error.getCode();
      }

      @Override
      public String getMessage() {
        String canRetryHint = canRetry()
            ? "请重试"
            : "";
        String errorFormat = context.getString(R.string.mediaplay_formatter_kpv_play_error);
        // PlayContract errors show their own message; any other error fills the formatter with the
        // retry hint and the code, so code 10005 gives "10005" as the second argument, and the
        // hint is empty when retry isn't allowed.
        return error instanceof MediaPlayContract.PlayError
            ? error.getMessage()
            : String.format(errorFormat, canRetryHint, String.valueOf(getCode()));
      }

      @Nullable
      @Override
      public Throwable getCause() {
        return error.getCause();
      }

      @Override
      public boolean canRetry() {
        return error.canRetry();
      }
    };

    mErrorView.setGravity(Gravity.CENTER);
    mErrorView.setPadding(mPadding, 0, mPadding, 0);
    mErrorView.setText(errorWrapper.getMessage());

    boolean canRetry = errorWrapper.canRetry();
    mErrorBtn.setVisibility(canRetry ? VISIBLE : GONE);
    mErrorBtn.setText("点击重试");
    mErrorBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onRetry.invoke();
      }
    });

    // A running fade is cancelled and alpha is reset to 0, so the fade-in always starts from
    // transparent; the view becomes visible only once the animation starts.
    animate().cancel();
    setAlpha(0f);
    animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void hide() {
    // Only a visible view fades out, and it becomes GONE when the fade ends.
    if (getVisibility() == View.VISIBLE) {
      animate().cancel();
      setAlpha(1f);
      animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          setVisibility(View.GONE);
        }
      }).start();
    }
  }

}
