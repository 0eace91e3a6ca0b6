/*
 * Supplies a StateConfig for a state name. StateLayout asks it only when its own registered map
 * has no entry, and a null result means the state is unknown.
 */
package com.syverex.la.lib.a.stateview;

public interface ConfigProvider {

    StateConfig getConfig(String stateName);
}
