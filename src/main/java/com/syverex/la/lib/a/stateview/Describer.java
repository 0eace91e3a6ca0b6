package com.syverex.la.lib.a.stateview;

/**
 * Describe object to a string
 */
public interface Describer {

    String describe(Object object);
}
