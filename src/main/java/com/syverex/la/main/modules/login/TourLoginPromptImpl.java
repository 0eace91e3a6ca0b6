/*
 * Shows at most one login prompt dialog at a time. While confirmDialog is non-null, further calls
 * do nothing. Each button dismisses the dialog and nulls the field so a later call can build a new
 * one. The login button also opens LoginActivity. The static helpers read the session's guest
 * flag.
 */
package com.syverex.la.main.modules.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.helper.UserSession;
import com.valvotro.opencourse.R;

import la.syverex.ui.dialog.MessageDialogFragment;

public class TourLoginPromptImpl implements TourLoginPrompt {

  private MessageDialogFragment confirmDialog;

  @Override
  public void showTourLoginPrompt(FragmentActivity context) {
    // Guard against stacking dialogs. A second call while the first dialog is held shows nothing.
    if (confirmDialog == null) {
      buildDialog(context);
      confirmDialog.show(context.getSupportFragmentManager(), "tourLoginConfirm");
    }
  }

  private void buildDialog(FragmentActivity context) {

    String title = context.getString(R.string.dialog_prompt);
    String content = context.getString(R.string.str_login_notify_content);

    // The login button uses the strong style and cancel uses the default style.
    confirmDialog = MessageDialogFragment.newBuilder()
        .title(title)
        .contentText(content)
        .buttons(R.string.login, R.string.cancel)
        .buttonStyles("strong", "default")
        .build();
    confirmDialog.setButtonListener(new MessageDialogFragment.ButtonClickListener() {
      @Override
      public void onButtonClick(MessageDialogFragment dialog, int buttonTextRes, int whichButton) {
        // Buttons are told apart by their text resource, not by whichButton.
        switch (buttonTextRes) {
          case R.string.login:
            confirmDialog.dismiss();
            // Clearing the field is what lets the next showTourLoginPrompt build and show a new
            // dialog.
            confirmDialog = null;
            context.startActivity(new Intent(context, LoginActivity.class));
            AnalyticsEvents.trackGuestDialogLogin(context);
            break;
          case R.string.cancel:
            confirmDialog.dismiss();
            confirmDialog = null;
            AnalyticsEvents.trackGuestDialogCancel(context);
            break;
          default:
            ;
        }
      }
    });
  }

  /**
   * isGuest and isTouristMode both return the session's isGuest value.
   */
  public static Boolean isGuest() {
    return UserSession.getInstance().isGuest();
  }

  public static Boolean isTouristMode() {
    return UserSession.getInstance().isGuest();
  }
}
