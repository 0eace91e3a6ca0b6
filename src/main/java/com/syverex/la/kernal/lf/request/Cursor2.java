/*
 * A page of results: the items on hand and whether more can be fetched.
 */
package com.syverex.la.kernal.lf.request;

import java.util.List;

public interface Cursor2 <T> {
    List<? extends T> getList();
    boolean hasNext();
}
