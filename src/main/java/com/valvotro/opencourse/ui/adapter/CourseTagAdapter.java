/*
 * Supplies tag labels to a flow-tag widget from a private list of strings, which clearAndAddAll
 * replaces wholesale. Each getView inflates a fresh tag view, applies an optional top margin and
 * shows the trimmed text. isSelectedPosition tells the widget which tags start selected.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.flowTagView.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程标签数据适配器
 */
public class CourseTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<String> mDataList;
    /**
     * -1 means no override; any value from 0 up is applied as the tag's top margin.
     */
    private int space = -1;

    public CourseTagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<String>();
    }


    /**
     * 外部根据实际情况传递的间距值
     *
     * @param space
     */
    public void setSpace(int space) {
        this.space = space;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_course_tag, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tag);

        if (space >= 0) {
            // The cast expects the tag TextView's layout params to be LinearLayout.LayoutParams.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.topMargin = space;
        }

        String string = mDataList.get(position);
        if (string != null && !TextUtils.isEmpty(string)) {
            // Surrounding whitespace is trimmed, and a null or empty entry shows an empty label.
            tv.setText(string.trim());
        } else {
            tv.setText("");
        }
        return view;
    }

    private void onlyAddAll(List<String> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then adds and notifies once; a null list makes addAll throw.
     */
    public void clearAndAddAll(List<String> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions start selected, so with six tags, positions 0, 2 and 4 are selected.
        return position % 2 == 0;
    }
}
