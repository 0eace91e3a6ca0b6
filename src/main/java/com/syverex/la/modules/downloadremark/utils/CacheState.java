/*
 * Integer codes for a cached download's state, from -1 to 5; DownloadUtils treats state 5 as
 * complete.
 */
package com.syverex.la.modules.downloadremark.utils;

public @interface CacheState {
    static final int UNKNOWING = -1;
    static final int WATING = 0;
    static final int BEGINING = 1;
    static final int GOING = 2;
    static final int STOPING = 3;
    static final int ERRORING = 4;
    static final int COMLETEING = 5;
}
