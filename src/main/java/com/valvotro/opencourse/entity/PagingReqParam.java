/*
 * Paging request that holds the current page as an int and the page size as a string.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PagingReqParam implements Serializable {
    public int pageCurrent;
    public String pageSize;

    /**
     * This is the only constructor, so both values must be given, for example new
     * PagingReqParam(1, "20").
     */
    public PagingReqParam(int pageCurrent, String pageSize) {
        this.pageCurrent = pageCurrent;
        this.pageSize = pageSize;
    }
}
