/*
 * Annotation type that only declares two int constants, white and defaults.
 */
package com.syverex.la.framework.view.control.btns;

public @interface BtnStyle {
    int white = 0;
    int defaults = 1;
}
