/*
 * Connects views found in source to InformationCommentActivity fields and routes clicks on five of
 * them to target.onClick, and unbind undoes both. Required lookups throw an IllegalStateException
 * naming the field or method when an id is missing, and a failed type cast also throws. The five
 * private View fields keep the views that carry listeners so unbind can remove them, including
 * back and ll_filter_name, which have no field on the activity. Clicks go through
 * DebouncingOnClickListener, which drops repeat clicks that come in quick succession.
 */
package com.valvotro.opencourse.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class InformationCommentActivity_ViewBinding<T extends InformationCommentActivity> implements Unbinder {
  protected T target;

  private View tvCommentFilterView;

  private View ivCommentFilterView;

  private View tvCommentReplyView;

  private View backView;

  private View llFilterNameView;

  /**
   * Must be called on the UI thread; each description string only feeds the error message when a
   * lookup fails.
   */
  @UiThread
  public InformationCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_information_comment, "field 'mSrl'", IRefreshView.class);
    target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_information_comment, "field 'mRvComments'", RecyclerView.class);
    target.mRlFilterName = Utils.findRequiredViewAsType(source, R.id.rl_coment_name, "field 'mRlFilterName'", RelativeLayout.class);
    target.mTvInforNum = Utils.findRequiredViewAsType(source, R.id.tv_infor_num, "field 'mTvInforNum'", TextView.class);
    // Looked up untyped first so the same view can both be cast for the field and kept here for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_comment_filter, "field 'mTvFilterName' and method 'onClick'");
    target.mTvFilterName = Utils.castView(view, R.id.tv_comment_filter, "field 'mTvFilterName'", TextView.class);
    tvCommentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_filter, "field 'mIvFilter' and method 'onClick'");
    target.mIvFilter = Utils.castView(view, R.id.iv_comment_filter, "field 'mIvFilter'", ImageView.class);
    ivCommentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_reply, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment_reply, "field 'mTvComment'", TextView.class);
    tvCommentReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlReply = Utils.findRequiredViewAsType(source, R.id.rl_information_reply, "field 'mRlReply'", RelativeLayout.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_name, "method 'onClick'");
    llFilterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSrl = null;
    target.mRvComments = null;
    target.mRlFilterName = null;
    target.mTvInforNum = null;
    target.mTvFilterName = null;
    target.mIvFilter = null;
    target.mEtComment = null;
    target.mTvComment = null;
    target.mRlReply = null;

    // Removing the listeners drops their hold on the activity through the captured target, for
    // views that live longer than it.
    tvCommentFilterView.setOnClickListener(null);
    tvCommentFilterView = null;
    ivCommentFilterView.setOnClickListener(null);
    ivCommentFilterView = null;
    tvCommentReplyView.setOnClickListener(null);
    tvCommentReplyView = null;
    backView.setOnClickListener(null);
    backView = null;
    llFilterNameView.setOnClickListener(null);
    llFilterNameView = null;

    // Cleared last, since the steps above run only while target is non-null.
    this.target = null;
  }
}
