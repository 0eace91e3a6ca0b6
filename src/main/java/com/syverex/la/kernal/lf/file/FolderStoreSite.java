/*
 * Annotation with no elements that holds four int constants, zero through three, with default
 * class retention.
 */
package com.syverex.la.kernal.lf.file;

public @interface FolderStoreSite {

    int INNER = 0;
    int OUTTER = 1;
    int AUTO = 2;

    int USER_DEFINE = 3;


}
