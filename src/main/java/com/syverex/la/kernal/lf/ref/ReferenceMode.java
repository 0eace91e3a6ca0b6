/*
 * Annotation type holding three int constants for strong, soft and weak modes.
 */
package com.syverex.la.kernal.lf.ref;

/**
 * reference mode
 *
 */
public @interface ReferenceMode {
    int STRONG = 0;
    int SOFT = 1;
    int WEAK = 2;
}
