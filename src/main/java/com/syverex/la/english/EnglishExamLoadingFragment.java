/*
 * Shows a dialog that waits until an English exam's audio and web page are ready, reports
 * progress, and enables a start button once both are ready. It takes the player source factory,
 * group name and JS callback from the activity it attaches to. Once the views are bound, it starts
 * the presenter's audio preparation. A matching WebAllLoadedEvent tells the presenter the page has
 * loaded. The presenter drives the dialog through the show methods. The start button hands the JS
 * callback to the presenter. Back, whether the key or the base-class back, asks the presenter to
 * finish the activity or dismiss.
 */
package com.syverex.la.english;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.english.EnglishExamLoadingContract.EnglishExamLoadingView;
import com.syverex.la.framework.base.BaseViewDialogFragment;
import com.syverex.la.h5.event.H5Events;
import com.syverex.la.h5.player.SourceFactory;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.module.h5.base.JsEventCallback;
import com.syverex.la.module.h5.base.event.WebAllLoadedEvent;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

import la.syverex.ui.widget.KklButton;

import org.simple.eventbus.Subscriber;

@Route(path = "/english/showWaiting")
public class EnglishExamLoadingFragment extends BaseViewDialogFragment implements EnglishExamLoadingView {

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.progressTv)
  TextView progressTv;

  @BindView(R.id.goStartBtn)
  KklButton goStartBtn;

  @Inject
  EnglishExamLoadingContract.EnglishExamLoadingPresenterContract presenter;

  @Override
  public int getRootLayoutId() {
    return R.layout.fragment_waiting_for_resource;
  }


  @Override
  protected boolean supportEventBus() {
    return true;
  }

  @Override
  protected boolean supportDagger() {
    return true;
  }

  @Override
  protected void onBackClick() {
    presenter.startExam();
  }

  @Override
  public void afterViewBind(View view, Bundle savedInstanceState) {
    // groupName and playerHost were set in onAttach, which runs before the view exists. If the
    // activity does not implement those roles, they are null here.
    presenter.playAudio(groupName, playerHost);
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog's default handling does not run.
        // Without a presenter, the key falls through to that default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          //监控/拦截/屏蔽返回键
          if (presenter == null) {
            return false;
          }
          presenter.startExam();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public int getTheme() {
    return R.style.AppTheme_TransStatus;
  }

  SourceFactory playerHost;
  String groupName;
  private JsEventCallback h5Host;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Each host role is optional and is taken only if the activity implements it.
    if (context instanceof SourceFactory) {
      playerHost = (SourceFactory) context;
    }
    if (context instanceof Grouped) {
      groupName = ((Grouped) context).groupName();
    }
    if (context instanceof JsEventCallback) {
      h5Host = (JsEventCallback) context;
    }
  }

  /**
   * Clears the player and JS hosts; groupName keeps its value after detach.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    playerHost = null;
    h5Host = null;
  }

  @Override
  public void showPrepared() {
    goStartBtn.setEnabled(true);
  }

  @Override
  public void showMessage(String str) {
    // Drops any retry listener left from an earlier error. It then shows the message as the title
    // and keeps start disabled until showPrepared.
    if (aboveControl != null) {
      aboveControl.setRetryListener(null);
    }
    setTitleText(str);
    goStartBtn.setEnabled(false);
  }

  @Override
  public void showProgress(int progress) {
    // After unbind the views are null, so late progress updates are ignored. The text shows the
    // same integer, for example 95 once the first audio resource is ready.
    if (progressBar != null) {
      progressBar.setProgress(progress);
      progressTv.setText(getString(R.string.str_english_progress, progress));
    }
  }

  @OnClick(R.id.goStartBtn)
  public void onClickgoStartBtn() {
    presenter.handleResult(h5Host);
  }

  @Override
  public void showStart() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public void showFinish() {
    dismiss();
  }

  @Subscriber(tag = "WebAllLoadedEvent")
  public void onEvent(WebAllLoadedEvent event) {
    // An event carrying another context belongs to a different screen and is skipped. An event
    // with no context is accepted.
    if (event.context != null && event.context != getContext()) {
      return;
    }
    presenter.finishExam();
  }

  @Override
  public void showCountdown() {
    // Tells the page to enter the exam through the JS host, then closes the dialog.
    H5Events.sendEnterExam(h5Host);
    dismiss();
  }

}
