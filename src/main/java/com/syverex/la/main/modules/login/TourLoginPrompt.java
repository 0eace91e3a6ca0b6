/*
 * Contract for showing a login prompt to a guest, hosted in the given activity.
 */
package com.syverex.la.main.modules.login;

import android.support.v4.app.FragmentActivity;

public interface TourLoginPrompt {

  void showTourLoginPrompt(FragmentActivity context);

}
