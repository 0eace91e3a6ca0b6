/*
 * Contract letting an adapter map each item to a view type and layout.
 */
package com.valvotro.opencourse.commonadapter;

/**
 * 复用多个item布局的接口
 */
public interface MultiItemTypeSupport<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType, T t);
}
