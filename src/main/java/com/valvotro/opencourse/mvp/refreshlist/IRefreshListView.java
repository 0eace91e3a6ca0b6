/*
 * Contract for a view that shows refreshable list data and item change notifications.
 */
package com.valvotro.opencourse.mvp.refreshlist;

/**
 * 刷新列表视图
 */
public interface IRefreshListView<T> {

    void setRefreshListData(RefreshListData<T> data);

    void notifyItemChanged(int postion);

    void notifyDataSetChanged();

}
