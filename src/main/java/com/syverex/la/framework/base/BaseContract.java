/*
 * Marker contract that only inherits the empty view interface and adds nothing of its own.
 */
package com.syverex.la.framework.base;

import com.syverex.la.kernal.mvp.EmptyView;

public interface BaseContract extends EmptyView {
}
