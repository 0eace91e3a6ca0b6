/*
 * Holds one page of results for paging code through Cursor2: getList returns resultList and
 * hasNext says whether another page exists. The factory methods set hasNext directly. Beans filled
 * from a response leave hasNext null, so hasNext works it out once from the page counters and
 * caches it.
 */
package com.syverex.la.framework.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.syverex.la.kernal.lf.request.Cursor2;

import java.util.List;

/**
 * 分页列表
 */
@Keep
public class PageList<T> implements Cursor2<T> {
    public String currentPage;
    public String totalPages;
    public List<T> resultList;
    public long currentTime;
    public String itemsPerPage;
    public String totalItems;
    /**
     * 是否是第一页
     */
    public boolean isFromFirst = false;

    private Boolean hasNext;


    /**
     * 创建分页
     *
     * @param isFirst 是否第一页
     * @param hasNext 是否有下一页
     */
    public static <T> PageList<T> makePagedList(List<T> resultList, boolean isFirst, boolean hasNext) {
        PageList<T> pageList = new PageList<T>();
        pageList.isFromFirst = isFirst;
        pageList.resultList = resultList;
        pageList.hasNext = hasNext;
        return pageList;
    }

    /**
     * 创建分页
     *
     * @param hasNext 是否有下一页
     */
    public static <T> PageList<T> makePagedList(boolean hasNext) {
        PageList<T> pageList = new PageList<T>();
        pageList.hasNext = hasNext;
        return pageList;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isFirst() {
        return isFromFirst;
    }

    @Override
    public List<T> getList() {
        return resultList;
    }

    @Override
    public boolean hasNext() {
        // When hasNext was never set, more pages exist unless currentPage equals totalPages. For
        // example, "2" of "5" gives true and "5" of "5" gives false. Two null counters compare
        // equal and give false. The result is stored, so later changes to the counters are
        // ignored.
        if (hasNext == null) {
            hasNext = !TextUtils.equals(currentPage, totalPages);
        }
        return hasNext;
    }
}
