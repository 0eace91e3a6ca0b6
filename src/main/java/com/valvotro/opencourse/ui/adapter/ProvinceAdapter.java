/*
 * Backs a pinned-section list of provinces from one flat list that mixes selectable province rows
 * (type 0) and section headers (type 1). The list keeps section headers pinned at the top while
 * scrolling. Rows are plain TextViews built in code. At most one province position shows a check
 * drawable at a time, and setSelection chooses it.
 */
package com.valvotro.opencourse.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.PinnedSectionListView;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter implements
        PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * One entry of the flat list. Its type must be ITEM or SECTION, because it is returned
     * directly as the view type and only two view types are declared.
     */
    public static class ProvinceItem {
        public final static int ITEM = 0;
        public final static int SECTION = 1;

        public final int type;
        public final String text;

        public ProvinceItem(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Selected position, or -1 when nothing is selected.
     */
    private int mSelection;

    private List<ProvinceItem> mItems;

    public ProvinceAdapter(List<ProvinceItem> items) {
        mItems = items;
        mSelection = -1;
    }

    /**
     * Only province rows can be selected. If position 3 holds a province, mSelection becomes 3,
     * the list redraws and the province's text is returned. A section position returns null and
     * leaves the selection as it was.
     */
    public String setSelection(int position) {
        ProvinceItem item = getItem(position);
        String provinceName = null;
        if (item.type == ProvinceItem.ITEM) {
            mSelection = position;
            notifyDataSetChanged();
            provinceName = getItem(mSelection).text;
        }
        return provinceName;
    }


    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == ProvinceItem.SECTION;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ProvinceItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceItem item = getItem(position);

        // Section colours are applied only when a view is created. That works because ListView
        // reuses views only within the same view type, so a section view never comes back as a
        // province row.
        if (convertView == null) {
            final TextView tv = new TextView(parent.getContext());
            if (item.type == ProvinceItem.SECTION) {
                tv.setBackgroundColor(tv.getResources().getColor(R.color.main_background));
                tv.setTextColor(tv.getResources().getColor(R.color.gray));
            }
            // 15dp side padding and a 40dp row height, converted to pixels for the device's
            // density.
            int padding = Utils.dip2px(parent.getContext(), 15);
            tv.setPadding(padding, 0, padding, 0);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(parent.getContext(), 40)));
            convertView = tv;
        }

        TextView tv = (TextView) convertView;
        tv.setText(item.text);

        // The drawable is cleared at every other position, because a reused view may still show
        // the previous selection's check.
        if (mSelection == position) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_bth_2_s, 0);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        return tv;
    }

}
