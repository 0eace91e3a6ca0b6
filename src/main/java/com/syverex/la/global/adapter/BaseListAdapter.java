/*
 * Base for list adapters that keep a list of items and reuse row views. getView calls
 * createItemView only when no recycled view is passed in, and it stores a ViewHolder in that
 * view's tag. It then always calls bindItemView, so subclasses inflate rows in one hook and fill
 * in data in the other, and the holder caches child lookups across rebinds.
 */
package com.syverex.la.global.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected String tag = getClass().getSimpleName();

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount returns zero instead of throwing. A
        // non-null list is kept by reference, so the caller's later changes show up here.
        if (null == items) {
            this.items = new ArrayList<T>();
        } else {
            this.items = items;
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // With three items, position 3 or higher returns null instead of throwing.
        if (position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = createItemView(position);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder that was set when it was first created.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItemView(position, viewHolder);
        return convertView;
    }

    protected abstract View createItemView(int position);

    protected abstract void bindItemView(int position, ViewHolder viewHolder);

    protected static class ViewHolder {
        private View rootView;
        private SparseArray<View> views = new SparseArray<View>();

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }

        /**
         * 通过控件的Id获取对应的控件，如果没有则加入views
         */
        public <V extends View> V findView(int viewId) {
            // The first lookup of an id searches the row's view tree. Later lookups of the same id
            // reuse the cached view.
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
