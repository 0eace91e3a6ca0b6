/*
 * Holds one static Logger, obtained from Log2, that the parse package shares.
 */
package com.syverex.la.kernal.parse;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public final class ParseLogHolder {
    public static final Logger LOG = Log2.getLogger("kkl-kernal-parse", "parse");
}
