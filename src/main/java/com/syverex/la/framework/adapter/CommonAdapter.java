/*
 * Generic adapter for list widgets backed by a single row layout. getView gets a recycled or newly
 * inflated ViewHolder for layoutId, then passes it and the row's item to the subclass's convert,
 * which fills the row. setmDataList swaps the backing list and asks the widget to redraw.
 */
package com.syverex.la.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;

    private LayoutInflater mInflater;
    private List<T> mDataList;
    private int layoutId;

    public void setmDataList(List<T> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public CommonAdapter(Context context, List<T> dataList, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // There is no null guard here, so the list must be non-null whenever the adapter is
        // attached.
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        if (mDataList == null || mDataList.size() < 0 || position < 0) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        // A null item (null list or negative position) skips convert, so the row keeps whatever
        // its holder last showed.
        if (getItem(position) != null) {
            convert(holder, getItem(position));
        }

        return holder.getConvertView();

    }

    public abstract void convert(ViewHolder helper, T item);

}
