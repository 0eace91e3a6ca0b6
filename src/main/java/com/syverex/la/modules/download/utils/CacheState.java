/*
 * Annotation type used only to hold int state codes, 0 to 5, and -1 for unknown.
 */
package com.syverex.la.modules.download.utils;

public @interface CacheState {

    int WATING = 0;

    int BEGINING = 1;

    int GOING = 2;

    int STOPING = 3;

    int ERRORING = 4;

    int COMLETEING = 5;

    int UNKNOWING = -1;
}
