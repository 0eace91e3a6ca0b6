/*
 * Shows each key-value entry as one grid cell. The cell's text is the entry's value, and its
 * selected state follows the entry's selected flag, so changing the flag and refreshing the
 * adapter restyles the cell.
 */
package com.syverex.la.global.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.global.entity.KeyValueEntity;
import com.valvotro.opencourse.R;

import java.util.List;

public class GridPopupAdapter extends BaseListAdapter<KeyValueEntity> {

    public int position;

    public GridPopupAdapter(Context context, List<KeyValueEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected View createItemView(int position) {
        return View.inflate(context, R.layout.item_grid_view_pop, null);
    }

    @Override
    protected void bindItemView(int position, ViewHolder viewHolder) {
        TextView tv = viewHolder.findView(R.id.tv_date_filter);
        tv.setText(items.get(position).getValue());
        tv.setSelected(items.get(position).isSelected());
    }
}
