/*
 * Colour slot values; NONE (-1) means no colour and leads to gray or default drawables.
 */
package com.syverex.la.study.modules.growmap.bean;

public @interface ColorIndex {
    int NONE = -1;
    int FIRST = 2;
    int SECOND = 1;
    int THIRD = 3;
}
