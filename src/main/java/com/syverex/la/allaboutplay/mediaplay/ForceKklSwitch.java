/*
 * Reports whether KKL playback is forced, by the static flag or the PLAY_FORCE_KKL preference.
 */
package com.syverex.la.allaboutplay.mediaplay;

import com.syverex.la.kernal.lf.facade.PrefsFacade;

public class ForceKklSwitch {
  private static boolean forceKkl;

  public static boolean isForceKkl() {
    return forceKkl || PrefsFacade.getBoolean("PLAY_FORCE_KKL");
  }
}
