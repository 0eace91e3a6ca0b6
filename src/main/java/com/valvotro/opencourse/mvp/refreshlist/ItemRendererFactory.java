/*
 * Factory contract that maps a non-null item to a view type and creates renderers both for items
 * and for list-level rows bound to the whole RefreshListData.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

/**
 * 列表项渲染器工厂
 */
public interface ItemRendererFactory<T> {

    int getItemType(@NonNull T itemData);

    ItemRenderer<T> createItemRenderer(Context context, ViewGroup parent, int viewType);

    ItemRenderer<RefreshListData<T>> createNonItemRenderer(Context context, ViewGroup parent, int type);


}
