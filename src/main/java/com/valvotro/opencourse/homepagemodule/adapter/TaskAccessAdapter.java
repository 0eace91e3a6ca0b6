/*
 * Feeds mission rows to a TaskBannerView. onCreateView inflates item_task_banner into a
 * MyViewHolder, and updateItem writes the mission name and shows the award text only for a
 * non-zero awardCount. setEntityList replaces the list; for null or empty input with a known
 * context, it inserts a single placeholder with awardCount 0 so the banner still has a row. The
 * placeholder asks guests to log in and tells other users that all tasks are finished.
 */
package com.valvotro.opencourse.homepagemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TaskAccessEntity;
import com.valvotro.opencourse.homepagemodule.view.TaskBannerView;

import java.util.ArrayList;
import java.util.List;

public class TaskAccessAdapter extends TaskBannerView.AbsBaseAdapter<TaskAccessAdapter.MyViewHolder> {
    List<TaskAccessEntity.MissionBean> mEntityList = new ArrayList<>();
    private Context mContext;

    public TaskAccessAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TaskAccessAdapter.MyViewHolder onCreateView(Context context) {
        LayoutInflater loader = LayoutInflater.from(context);
        View rootView = loader.inflate(R.layout.item_task_banner, null, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void updateItem(TaskAccessAdapter.MyViewHolder holder, int position) {
        TaskAccessEntity.MissionBean entity = mEntityList.get(position);
        holder.title.setText(entity.missionName);
        // A zero award hides the stones view with GONE, so it takes no space in the row.
        if (entity.awardCount != 0) {
            holder.stones.setVisibility(View.VISIBLE);
            holder.stones.setText(holder.getContext().getString(R.string.task_remain_stones, entity.awardCount));
        } else {
            holder.stones.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mEntityList == null ? 0 : mEntityList.size();
    }

    public void setEntityList(List<TaskAccessEntity.MissionBean> list) {
        // The list is cleared first, so an empty input with a null context leaves zero items.
        mEntityList.clear();
        if (list == null || list.isEmpty()) {
            if (mContext != null) {
                TaskAccessEntity.MissionBean bean = new TaskAccessEntity.MissionBean();
                bean.awardCount = 0;
                bean.missionName = TourLoginPromptImpl.isGuest() ? mContext.getString(R.string.task_access_login) : mContext.getString(R.string.all_task_finished);
                mEntityList.add(bean);
            }
        } else {
            mEntityList.addAll(list);
        }
    }

    /**
     * Looks up the title and stones views once per inflated row, and updateItem reuses them.
     */
    public class MyViewHolder extends TaskBannerView.ViewHolder {
        TextView title;
        TextView stones;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_banner_text);
            stones = (TextView) view.findViewById(R.id.item_banner_stones);
        }
    }
}
