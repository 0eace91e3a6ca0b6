/*
 * Shows a list of plain text rows, colouring each one from a parallel list of integer states. The
 * row whose position equals the static CommentWriteFragment.mCurrentIndex gets a highlight colour
 * instead.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.CommentWriteFragment;

import java.util.List;

public class LessonInfoAdapter extends BaseAdapter {
    
    private List<String> coll;
    /**
     * Must hold a non-null entry for every position in coll, because getView unboxes
     * State.get(position).
     */
    private List<Integer> State;// 每项的学习状态（0、1、2）
    private LayoutInflater mInflater;
    private Context ctx;

    public LessonInfoAdapter(Context context, List<String> strs, List<Integer> intComment) {
        ctx = context;
        coll = strs;
        State = intComment;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return coll.size();
    }

    public Object getItem(int position) {
        return coll.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    public void addItem(String entity) {

    }
    static class ViewHolder {
        public TextView tvContent;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        String entity = coll.get(position);
        Integer commState = State.get(position);
        // A new view is inflated on every call and convertView is ignored, so no colour carries
        // over between rows.
        View view = mInflater.inflate(R.layout.item_singleinfo, null);
        TextView currentView =(TextView)view.findViewById(R.id.tv_content);
        currentView.setText(entity);
        // States 1 and 2 give gray and 0 gives black; any other value keeps the layout's own text
        // colour.
        if (commState == 2 || commState == 1) {
            currentView.setTextColor(Color.GRAY);
        }
        if (commState == 0) {
            currentView.setTextColor(Color.BLACK);
        }
        // Checked last so the highlight overrides the state colour; a gray state-2 row at the
        // current index still shows the highlight.
        if (position == CommentWriteFragment.mCurrentIndex) {
            currentView.setTextColor(0xff4096ee);// 当前项高亮
        }

        return view;
    }
}
