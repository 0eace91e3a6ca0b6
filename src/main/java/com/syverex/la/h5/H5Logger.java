/*
 * Holds the one logger that h5 classes such as WebviewActivity share, created when the class is
 * first loaded.
 */
package com.syverex.la.h5;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public final class H5Logger {
  public static final Logger log = Log2.getLogger("kkl-module-h5", "module-h5");
}
