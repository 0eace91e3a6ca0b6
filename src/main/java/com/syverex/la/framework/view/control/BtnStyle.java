/*
 * Integer style codes for state-view buttons, which ViewFactory.createView switches on to pick
 * colors.
 */
package com.syverex.la.framework.view.control;

public @interface BtnStyle {
    int white = 0;
    int defaults = 1;
}
