/*
 * Connects CommentDetailActivity to its layout, storing seven views in activity fields. The emoji,
 * send and back views all forward clicks to the activity's single onClick. The emoji and send
 * buttons are each looked up once and used both as the typed field and as the listener host, so
 * field and listener refer to the same view. unbind clears the fields and listeners and refuses a
 * second call.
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

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the emoji, back and send views, as assigned in the constructor, only
   * so unbind can detach their listeners.
   */
  private View view2131362616;

  private View view2131362502;

  private View view2131364574;

  @UiThread
  public CommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPullRefreshListViewComment = Utils.findRequiredViewAsType(source, R.id.listview_comment_refreview, "field 'mPullRefreshListViewComment'", IRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'listView'", ListView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", EditText.class);
    // One lookup serves both the mImageViewEmoji field and the click handler; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.im_emoj, "field 'mImageViewEmoji' and method 'onClick'");
    target.mImageViewEmoji = Utils.castView(view, R.id.im_emoj, "field 'mImageViewEmoji'", ImageView.class);
    view2131362616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTextViewSend' and method 'onClick'");
    target.mTextViewSend = Utils.castView(view, R.id.tv_send, "field 'mTextViewSend'", TextView.class);
    view2131364574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayoutEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoj, "field 'mLinearLayoutEmoji'", LinearLayout.class);
    target.mViewPaperEmoji = Utils.findRequiredViewAsType(source, R.id.viewpaper_emotion_dashboard, "field 'mViewPaperEmoji'", ViewPager.class);
    // The back view is bound for clicks only and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
    view2131362502 = view;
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
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPullRefreshListViewComment = null;
    target.listView = null;
    target.mEditText = null;
    target.mImageViewEmoji = null;
    target.mTextViewSend = null;
    target.mLinearLayoutEmoji = null;
    target.mViewPaperEmoji = null;

    view2131362616.setOnClickListener(null);
    view2131362616 = null;
    view2131364574.setOnClickListener(null);
    view2131364574 = null;
    view2131362502.setOnClickListener(null);
    view2131362502 = null;

    this.target = null;
  }
}
