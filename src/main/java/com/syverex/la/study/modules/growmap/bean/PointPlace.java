/*
 * Horizontal positions of a point; SectionPoint turns left into item type 2.
 */
package com.syverex.la.study.modules.growmap.bean;

public @interface PointPlace {
    int left = 1;
    int middle = 2;
    int right = 3;
}
