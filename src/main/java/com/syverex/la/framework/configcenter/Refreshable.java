/*
 * Single-method contract for reloading on demand, implemented by ConfigCenterLoader.
 */
package com.syverex.la.framework.configcenter;

public interface Refreshable {
    void refresh();
}
