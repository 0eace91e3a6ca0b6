/*
 * Binds the loading dialog's progress text, start button and progress bar from the given root into
 * the fragment. Debounced clicks on the start button are routed to onClickgoStartBtn. The button
 * view is also kept privately so unbind can detach its listener. Unbind clears the three fields,
 * the listener and the target, and throws if called again.
 */
package com.syverex.la.english;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.widget.KklButton;

public class EnglishExamLoadingFragment_ViewBinding<T extends EnglishExamLoadingFragment> implements Unbinder {
  protected T target;

  private View viewGoStartBtn;

  @UiThread
  public EnglishExamLoadingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    // The start button is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.goStartBtn, "field 'goStartBtn' and method 'onClickgoStartBtn'");
    target.goStartBtn = Utils.castView(view, R.id.goStartBtn, "field 'goStartBtn'", KklButton.class);
    viewGoStartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgoStartBtn();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressTv = null;
    target.goStartBtn = null;
    target.progressBar = null;

    // Detaching the listener drops its captured reference to the fragment.
    viewGoStartBtn.setOnClickListener(null);
    viewGoStartBtn = null;

    this.target = null;
  }
}
