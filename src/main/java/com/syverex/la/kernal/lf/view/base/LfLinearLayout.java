/*
 * A LinearLayout base class with the same construct-or-defer inflation as the FrameLayout variant.
 * Constructors call onPrepare and then, if shouldInflate() is true, inflate getRootLayoutId() into
 * this view and run beforeViewBind, bindView and afterViewBind. If shouldInflate() was false, the
 * work happens in onFinishInflate instead.
 */
package com.syverex.la.kernal.lf.view.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syverex.la.kernal.lf.view.ViewLifecycle;

public abstract class LfLinearLayout extends LinearLayout implements ViewLifecycle {

  public LfLinearLayout(Context context) {
    super(context);
    inflateLayout(context, null, true);
  }

  public LfLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context, attrs, true);
  }

  public LfLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context, attrs, true);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public LfLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // The four-argument superclass constructor exists only from API 21, so call this constructor
    // only on those devices.
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateLayout(context, attrs, true);
  }

  private boolean inflated = false;

  private final void inflateLayout(Context context, AttributeSet attrs, boolean init) {
    if (!inflated) {
      boolean next;
      if (init) {
        // Called before subclass field initializers have run.
        onPrepare(context, attrs);
        next = shouldInflate();
      } else {
        // 构造时 shouldInflate() 返回 false 的，延迟到 onFinishInflate 时加载
        next = !shouldInflate();
      }
      if (next) {
        // There is no -1 guard here, so getRootLayoutId() must name a real layout resource
        // whenever this step runs.
        inflate(context, getRootLayoutId(), this);
        beforeViewBind(this);
        bindView(this);
        afterViewBind(this, null);
        inflated = true;
      }
    }
  }

  /**
   * A true shouldInflate() here gives next false, so a view that already inflated in its
   * constructor adds nothing.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    inflateLayout(getContext(), null, false);
  }

  protected boolean shouldInflate() {
    return true;
  }

  protected void onPrepare(Context context, AttributeSet attrs) {

  }

  @Override
  public void bindView(View rootView) {

  }

  @Override
  public void beforeViewBind(View rootView) {

  }

  @Override
  public void afterViewBind(View rootView, Bundle savedInstanceState) {

  }

}
