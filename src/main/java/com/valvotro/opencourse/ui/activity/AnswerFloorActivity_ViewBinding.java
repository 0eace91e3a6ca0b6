/*
 * Wires an AnswerFloorActivity's views from its inflated layout. Each field is looked up by id
 * through Utils, which fails at once when a required view is missing or has another type. The
 * three clickable views get debounced listeners that forward to the target. The binding keeps the
 * target and those three views so that unbind can null the target's fields, detach the listeners
 * and mark itself cleared, and a second unbind throws.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

/**
 * Binds the floor's title, the reply list, the input box and the emoji panel. The back, emoji and
 * send views all call target.onClick(View), which tells them apart by id.
 */
public class AnswerFloorActivity_ViewBinding<T extends AnswerFloorActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View getBackView;

  private View imEmojView;

  private View tvSendView;

  @UiThread
  public AnswerFloorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that is a click target, whether or not a field also holds it.
    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextViewTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'listView'", ListView.class);
    target.mPullRefreshListViewComment = Utils.findRequiredViewAsType(source, R.id.listview_comment_refreshview, "field 'mPullRefreshListViewComment'", IRefreshView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", EditText.class);
    // The send view is both a field and a click target, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTextViewSend' and method 'onClick'");
    target.mTextViewSend = Utils.castView(view, R.id.tv_send, "field 'mTextViewSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable it
    // posts re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayoutEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoj, "field 'mLinearLayoutEmoji'", LinearLayout.class);
    target.mViewPaperEmoji = Utils.findRequiredViewAsType(source, R.id.viewpaper_emotion_dashboard, "field 'mViewPaperEmoji'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_emoj, "field 'mImageViewEmoji' and method 'onClick'");
    target.mImageViewEmoji = Utils.castView(view, R.id.im_emoj, "field 'mImageViewEmoji'", ImageView.class);
    imEmojView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // get_back is only clickable; no field holds it.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'onClick'");
    getBackView = view;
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextViewTitle = null;
    target.listView = null;
    target.mPullRefreshListViewComment = null;
    target.mEditText = null;
    target.mTextViewSend = null;
    target.mLinearLayoutEmoji = null;
    target.mViewPaperEmoji = null;
    target.mImageViewEmoji = null;

    // Detaching the listeners stops the views from keeping the target alive through the anonymous
    // listener classes.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    imEmojView.setOnClickListener(null);
    imEmojView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
