/*
 * Holds one shared Logger for the "h5" tag.
 */
package com.syverex.la.lib.h5;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface H5Log {
    final Logger LOG = Log2.getLogger("h5", "h5");
}
