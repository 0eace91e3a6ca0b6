/*
 * A RelativeLayout base class using the same two-step inflation as the other Lf layouts: onPrepare
 * and an optional inflate plus bind hooks in the constructor, otherwise deferred to
 * onFinishInflate. It has no four-argument constructor.
 */
package com.syverex.la.kernal.lf.view.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.syverex.la.kernal.lf.view.ViewLifecycle;

public abstract class LfRelativeLayout extends RelativeLayout implements ViewLifecycle {

  public LfRelativeLayout(Context context) {
    super(context);
    inflateLayout(context, null, true);
  }

  public LfRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context, attrs, true);
  }

  public LfRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context, attrs, true);
  }

  private boolean inflated = false;

  private final void inflateLayout(Context context, AttributeSet attrs, boolean init) {
    if (!inflated) {
      boolean next;
      if (init) {
        onPrepare(context, attrs);
        next = shouldInflate();
      } else {
        // 构造时 shouldInflate() 返回 false 的，延迟到 onFinishInflate 时加载
        next = !shouldInflate();
      }
      if (next) {
        // Inflates getRootLayoutId() unguarded, so the id must be a valid layout resource.
        inflate(context, getRootLayoutId(), this);
        beforeViewBind(this);
        bindView(this);
        afterViewBind(this, null);
        inflated = true;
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
  public void bindView(View rootView) {

  }

  @Override
  public void beforeViewBind(View rootView) {

  }

  @Override
  public void afterViewBind(View rootView, Bundle savedInstanceState) {

  }

}
