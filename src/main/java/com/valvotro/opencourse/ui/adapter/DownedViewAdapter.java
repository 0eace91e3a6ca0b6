/*
 * Feeds an Android ListView with downloaded entries from a caller-owned list of DownloadedEntity.
 * Each entry is either a course header row or a video row, and its getisMainInfo value decides
 * which. getView inflates one of two layouts and fills the text fields. For video rows it also
 * passes the entity to ProcessEditOrOK, which shows or hides the selection area from the entity's
 * edit value. setEditOrOk and getEditOrOk read and write that value on the entity itself, so the
 * edit state lives in the data and not in the views.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.DownloadedEntity;

import java.util.List;

/**
 * 下载管理->已下载页面
 * 
 */
public class DownedViewAdapter extends BaseAdapter {
    public interface IMsgViewType {
        int IMVT_MAIN_MSG = 0;// 主条目（课程）
        int IMVT_SUB_MSG = 1;// 子条目（视频）
    }

    /**
     * Kept by reference, so getCount and getView always see the caller's current contents, and
     * positions index this list directly.
     */
    private List<DownloadedEntity> mAdapterList;// 每个listview 的数据对象
    private LayoutInflater mInflater;

    public DownedViewAdapter(Context context, List<DownloadedEntity> AdapterList) {

        this.mAdapterList = AdapterList;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mAdapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAdapterList.get(position);
    }

    /**
     * Writes the edit value into the entity. Nothing here redraws the list, so the change appears
     * only when getView next runs for that row.
     */
    public void setEditOrOk(int position, int isEditOrOK) {
        DownloadedEntity downloadEd = mAdapterList.get(position);
        downloadEd.setisEditOrOk(isEditOrOK);
    }

    public int getEditOrOk(int position) {
        DownloadedEntity downloadEd = mAdapterList.get(position);
        return downloadEd.getisEditOrOk();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the entity's getisMainInfo flag directly, so the flag must be 0 or 1 to stay below
     * getViewTypeCount. The ListView then recycles only rows of the same kind into convertView.
     */
    @Override
    public int getItemViewType(int position) {
        DownloadedEntity entity = mAdapterList.get(position);
        return entity.getisMainInfo();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class ViewHolder {
        public ImageView imgSelectOrNot;// (课程、视频)条目左上部选中图标
        public ImageView imgDownStateIcon;// (课程、视频)编辑或删除状态图标
        public TextView tvCourseOrVideoNo;// (课程:课程号，视频:时间)
        public TextView tvSubjectOrVideoName;// (课程名称，剧集名称)
        public TextView tvFileSizeAndDownSize;// 文件大小
        public RelativeLayout rl_Display;// 选择区域
    }

    /**
     * Edit value 0 hides the selection area and the tick icon. Any other value shows them; 1 and 2
     * each pick a background, and other values leave the recycled background in place.
     */
    private void ProcessEditOrOK(ViewHolder viewHolder, DownloadedEntity downloadEntity) {
        if (downloadEntity.getisEditOrOk() == 0) {
            viewHolder.rl_Display.setVisibility(View.GONE);
            viewHolder.imgSelectOrNot.setVisibility(View.GONE);
        } else {
            viewHolder.rl_Display.setVisibility(View.VISIBLE);
            viewHolder.imgSelectOrNot.setVisibility(View.VISIBLE);
            if (downloadEntity.getisEditOrOk() == 1) {
                viewHolder.imgSelectOrNot.setBackgroundResource(R.drawable.common_choose_bth_1);
            }
            if (downloadEntity.getisEditOrOk() == 2) {
                viewHolder.imgSelectOrNot.setBackgroundResource(R.drawable.common_bth_2_s);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadedEntity entity = mAdapterList.get(position);
        int isComMsg = entity.getisMainInfo();
        // A fresh holder is filled on every call rather than stored on the view, so every lookup
        // below repeats for each row drawn.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            if (isComMsg == IMsgViewType.IMVT_MAIN_MSG) {
                convertView = mInflater.inflate(R.layout.item_person_downed_main, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_person_downed_subject, null);
            }
        }
        // Header rows have no size field or selection area, so rl_Display stays null;
        // ProcessEditOrOK must only be reached from the video branch.
        if (isComMsg == IMsgViewType.IMVT_MAIN_MSG) {
            viewHolder.tvCourseOrVideoNo = (TextView)convertView.findViewById(R.id.iv_course);
            viewHolder.tvSubjectOrVideoName = (TextView)convertView.findViewById(R.id.iv_sublect);
            viewHolder.imgSelectOrNot = (ImageView)convertView.findViewById(R.id.iv_divide);
            viewHolder.imgDownStateIcon = (ImageView)convertView.findViewById(R.id.iv_enter);
            viewHolder.imgSelectOrNot.setVisibility(View.VISIBLE);
            
        } else if (isComMsg == IMsgViewType.IMVT_SUB_MSG) {
            viewHolder.tvCourseOrVideoNo = (TextView)convertView.findViewById(R.id.iv_course);
            viewHolder.tvSubjectOrVideoName = (TextView)convertView.findViewById(R.id.iv_sublect);
            viewHolder.imgSelectOrNot = (ImageView)convertView.findViewById(R.id.iv_selecticon);
            viewHolder.imgDownStateIcon = (ImageView)convertView.findViewById(R.id.iv_downstateicon);
            viewHolder.tvFileSizeAndDownSize = (TextView)convertView.findViewById(R.id.iv_filesize);
            viewHolder.rl_Display = (RelativeLayout)convertView.findViewById(R.id.rl_selection);
            // Appends M to the raw size value, so a size of 35 is shown as 35M.
            viewHolder.tvFileSizeAndDownSize.setText(entity.getFileSize() + "M");
            ProcessEditOrOK(viewHolder, entity);
        }
        viewHolder.tvCourseOrVideoNo.setText(entity.getCourseOrVideoNo());
        viewHolder.tvSubjectOrVideoName.setText(entity.getSubjectOrVideoName());
        return convertView;
    }
}
