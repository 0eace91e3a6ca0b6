/*
 * Base ViewHolder that binds one data item through render; findViewById looks up children of the
 * item view.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 数据渲染
 */
public abstract class ItemRenderer<T> extends RecyclerView.ViewHolder {

    public ItemRenderer(View itemView) {
        super(itemView);
    }

    public abstract void render(T listData);

    protected final View findViewById(int id) {
        return itemView.findViewById(id);
    }

}
