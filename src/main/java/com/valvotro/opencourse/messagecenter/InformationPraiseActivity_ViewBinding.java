package com.valvotro.opencourse.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class InformationPraiseActivity_ViewBinding<T extends InformationPraiseActivity> implements Unbinder {
  protected T target;

  private View view2131362968;

  private View view2131363312;

  private View view2131361903;

  private View view2131364354;

  @UiThread
  public InformationPraiseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_information_comment, "field 'mSrl'", IRefreshView.class);
    target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_information_comment, "field 'mRvComments'", RecyclerView.class);
    target.mRlFilterName = Utils.findRequiredViewAsType(source, R.id.rl_coment_name, "field 'mRlFilterName'", RelativeLayout.class);
    target.mTvInforNum = Utils.findRequiredViewAsType(source, R.id.tv_infor_num, "field 'mTvInforNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_filter, "field 'mTvFilterName' and method 'onClick'");
    target.mTvFilterName = Utils.castView(view, R.id.tv_comment_filter, "field 'mTvFilterName'", TextView.class);
    view2131364354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_filter, "field 'mIvFilter' and method 'onClick'");
    target.mIvFilter = Utils.castView(view, R.id.iv_comment_filter, "field 'mIvFilter'", ImageView.class);
    view2131362968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131361903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_name, "method 'onClick'");
    view2131363312 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSrl = null;
    target.mRvComments = null;
    target.mRlFilterName = null;
    target.mTvInforNum = null;
    target.mTvFilterName = null;
    target.mIvFilter = null;

    view2131364354.setOnClickListener(null);
    view2131364354 = null;
    view2131362968.setOnClickListener(null);
    view2131362968 = null;
    view2131361903.setOnClickListener(null);
    view2131361903 = null;
    view2131363312.setOnClickListener(null);
    view2131363312 = null;

    this.target = null;
  }
}
