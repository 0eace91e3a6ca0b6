/*
 * Connects ActiveCardActivity's view fields to the layout and sends clicks on the confirm button,
 * the back text and the skip text to its onClick. unbind undoes all of this. The three clickable
 * views are kept in fields so unbind can detach their listeners after the activity's fields are
 * cleared. Each listener is a DebouncingOnClickListener, which drops a click that arrives right
 * after an earlier one.
 */
package com.syverex.la.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class ActiveCardActivity_ViewBinding<T extends ActiveCardActivity> implements Unbinder {
  protected T target;

  private View buttonEnsureView;

  private View backView;

  private View skipView;

  @UiThread
  public ActiveCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'mEditText'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.btn_ensure, "field 'mButton'", Button.class);
    buttonEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.back, "field 'mTvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mButton = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvSkip = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    buttonEnsureView.setOnClickListener(null);
    buttonEnsureView = null;
    backView.setOnClickListener(null);
    backView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
