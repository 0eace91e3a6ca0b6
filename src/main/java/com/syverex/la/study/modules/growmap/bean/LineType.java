/*
 * Line shapes: a bend from one placement to another, or a straight run within one placement.
 */
package com.syverex.la.study.modules.growmap.bean;

public @interface LineType {
    int MIDDLE_TO_LEFT = 1;
    int LEFT_TO_RIGHT = 2;
    int LEFT_TO_MIDDLE = 3;
    int RIGHT_TO_MIDDLE = 4;
    int RIGHT_TO_LEFT = 5;
    int MIDDLE_LINE = 6;
    int LEFT_LINE = 7 ;
    int RIGHT_LINE = 8;
}
