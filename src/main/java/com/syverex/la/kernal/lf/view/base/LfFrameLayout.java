/*
 * A FrameLayout base class that fills itself from a layout resource and then runs the
 * ViewLifecycle bind hooks. Every constructor calls inflateLayout with init true. That call runs
 * onPrepare and, if shouldInflate() returns true, inflates getRootLayoutId() into this view. It
 * then calls beforeViewBind, bindView and afterViewBind, in that order, with a null Bundle. A
 * subclass that returns false from shouldInflate() puts this off until onFinishInflate calls
 * inflateLayout again with init false.
 */
package com.syverex.la.kernal.lf.view.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.syverex.la.kernal.lf.view.ViewLifecycle;

public abstract class LfFrameLayout extends FrameLayout implements ViewLifecycle {

  public LfFrameLayout(Context context) {
    super(context);
    inflateLayout(context, null, true);
  }

  public LfFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context, attrs, true);
  }

  public LfFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context, attrs, true);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public LfFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateLayout(context, attrs, true);
  }

  /**
   * Set only once a layout has actually been inflated, and checked first on both paths, so the
   * layout is never added twice.
   */
  private boolean inflated = false;

  private final void inflateLayout(Context context, AttributeSet attrs, boolean init) {
    if (!inflated) {
      boolean next;
      if (init) {
        // Runs inside the superclass constructor, before any subclass field initializers, so hooks
        // called here cannot rely on subclass fields yet.
        onPrepare(context, attrs);
        next = shouldInflate();
      } else {
        // 构造时 shouldInflate() 返回 false 的，延迟到 onFinishInflate 时加载
        next = !shouldInflate();
      }
      if (next) {
        // An id of -1, which this class returns unless overridden, skips inflation and leaves
        // inflated false.
        if (getRootLayoutId() != -1) {
          inflate(context, getRootLayoutId(), this);
          beforeViewBind(this);
          bindView(this);
          afterViewBind(this, null);
          inflated = true;
        }
      }
    }
  }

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
  public int getRootLayoutId() {
    return -1;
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
