/*
 * Holds one snapshot of a paged list's loading state: status code, items, page counters and last
 * error. The package-private transition methods never change the status of the instance they are
 * called on. Each returns a new snapshot that carries over or replaces the list, the pages and the
 * error as the event requires.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import java.io.Serializable;
import java.util.List;

public class RefreshListData<T> implements Serializable {
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOAD_ERR = 2;
    public static final int STATE_LOADING_MORE = 3;
    public static final int STATE_LOAD_MORE_ERR = 4;
    public static final int STATE_COMPLETE = 5;


    public int state;

    public List<T> contentList;
    public int totalPage;
    public int currentPage;

    public Throwable error;

    public RefreshListData(){

    }

    /**
     * Shallow copy: the new snapshot shares the same contentList reference.
     */
    public RefreshListData(RefreshListData<T> cur){
        this(cur.state, cur.contentList, cur.currentPage, cur.totalPage, cur.error);
    }

    protected RefreshListData(int state, List<T> list, int cur, int total, Throwable error) {
        this.state = state;
        this.contentList = list;
        this.currentPage = cur;
        this.totalPage = total;
        this.error = error;
    }

    /**
     * With currentPage 2 and totalPage 5 this gives true; with 5 of 5 it gives false.
     */
    public boolean hasNextPage() {
        return currentPage < totalPage;
    }

    @Override
    public String toString() {
        return "state:"+state
                +"current:"+currentPage
                +"total:"+totalPage
                +"list:"+(contentList!=null ? contentList.size() : 0);
    }


    RefreshListData<T> onLoading() {
        // Keeps the previous error, whereas onLoadingMore clears it.
        return new RefreshListData<T>(STATE_LOADING, contentList, currentPage, totalPage, error);
    }

    RefreshListData<T> onLoadSuccess(List<T> list, int cur, int total) {
        // Replaces the list and both page counters, and clears the error.
        return new RefreshListData<T>(STATE_COMPLETE, list, cur, total, null);
    }

    RefreshListData<T> onLoadError(Throwable error) {
        return new RefreshListData<T>(STATE_LOAD_ERR, contentList, currentPage, totalPage, error);
    }

    RefreshListData<T> onLoadingMore() {
        return new RefreshListData<T>(STATE_LOADING_MORE, contentList, currentPage, totalPage, null);
    }

    /**
     * Appends into the existing list, which earlier snapshots share, so contentList must be
     * non-null here; the new page counters come from the arguments.
     */
    RefreshListData<T> onLoadMoreSuccess(List<T> list, int cur, int total) {
        //更新原有的数据引用
        contentList.addAll(list);
        return new RefreshListData<T>(STATE_COMPLETE, contentList, cur, total, null);
    }

    RefreshListData<T> onLoadMoreError(Throwable error) {
        return new RefreshListData<T>(STATE_LOAD_MORE_ERR, contentList, currentPage, totalPage, error);
    }


}
