/*
 * Provides the one Logger that the state-view classes share.
 */
package com.syverex.la.lib.a.uiabove;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public final class UiAboveLog {

    public static final Logger LOG = Log2.getLogger("kkl-lib-ui-above", "ui-above");
}
