/*
 * Feeds a ListView with in-progress downloads held in a caller-owned list of DownloadInfoEntity,
 * mixing course header rows and video rows chosen by getisMainInfo. For a video row, getView first
 * applies ProcessStatus, which sets the state text, icon and bar colour from the entity's download
 * state. It then writes the sizes and percent, and calls ProcessEditOrOK last so that edit mode
 * can hide the progress views set just before. setEditOrOk and setDownState change the entity in
 * the list, and the row reflects them only on its next getView.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.DownloadInfoEntity;
import com.valvotro.opencourse.ui.widget.NumberProgressBar;

import java.util.List;

/**
 * 下载管理->下载中 页面
 * 
 */
public class DowningViewAdapter extends BaseAdapter {
    /**
     * These values must match what getisMainInfo returns, since getView compares against them to
     * choose the layout and the fields to bind.
     */
    public interface IMsgViewType {
        int IMVT_MAIN_MSG = 0;// 主条目（课程）
        int IMVT_SUB_MSG = 1;// 子条目（视频）
    }
    /**
     * ProcessStatus compares getDownState against these codes. SUCCESS has no case there and falls
     * to default.
     */
    public interface DownState {
        int IMVT_STATE_DOWNING = 0;// 下载中
        int IMVT_STATE_PAUSE   = 1;// 暂停中
        int IMVT_STATE_WAITING = 2;// 等待下载
        int IMVT_STATE_FAILURE = 3;// 下载失败
        int IMVT_STATE_SUCCESS = 4;// 下载成功
    }
    /**
     * Held by reference, so getCount and every position lookup read the caller's live list.
     */
    private List<DownloadInfoEntity> mDownloadingAdapterList;// 每个listview 的数据对象
    private LayoutInflater mInflater;

    public DowningViewAdapter(Context context, List<DownloadInfoEntity> DownloadingAdapterList) {
        this.mDownloadingAdapterList = DownloadingAdapterList;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mDownloadingAdapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDownloadingAdapterList.get(position);
    }

    public void setEditOrOk(int position, int isEditOrOK) {
        DownloadInfoEntity downloadEd = mDownloadingAdapterList.get(position);
        downloadEd.setisEditOrOk(isEditOrOK);
    }
    /**
     * Only the entity changes here; ProcessStatus reads the new state when the row is drawn again.
     */
    public void setDownState(int position, int iDownState) {
        DownloadInfoEntity downloadEd = mDownloadingAdapterList.get(position);
        downloadEd.setDownState(iDownState);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The flag must be 0 or 1, below getViewTypeCount, so that the ListView hands back only a view
     * inflated for the same row kind.
     */
    @Override
    public int getItemViewType(int position) {
        DownloadInfoEntity entity = mDownloadingAdapterList.get(position);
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
        public TextView tvDownStateText; // 下载状态描述
        public TextView tvFileSizeAndDownSize; // 全部数据大小和下载大小
        public TextView tvPercentDowning;      // 下载百分比
        public NumberProgressBar progressDowning;    //下载进度条
        public RelativeLayout rl_Display;         //选择区域
      
    }

    /**
     * Edit value 0 hides the selection area and shows the bar and percent only once some data has
     * arrived. Any other value shows the selection area and hides the progress views, and sets the
     * tick background only for 1 or 2.
     */
    private void ProcessEditOrOK(ViewHolder viewHolder, DownloadInfoEntity downloadEntity) {
        if (downloadEntity.getisEditOrOk() == 0) {
            viewHolder.rl_Display.setVisibility(View.GONE);
            viewHolder.imgSelectOrNot.setVisibility(View.GONE);
            // When nothing has been downloaded yet, the bar and percent keep the INVISIBLE state
            // that getView set before this call.
            if (downloadEntity.getDowningSize() > 0) {
				viewHolder.progressDowning.setVisibility(View.VISIBLE);
				viewHolder.tvPercentDowning.setVisibility(View.VISIBLE);
			} 
        } else {
            viewHolder.rl_Display.setVisibility(View.VISIBLE);
            viewHolder.imgSelectOrNot.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space the progress views take up in the layout.
            viewHolder.progressDowning.setVisibility(View.INVISIBLE);
            viewHolder.tvPercentDowning.setVisibility(View.INVISIBLE);
            if (downloadEntity.getisEditOrOk() == 1) {
                viewHolder.imgSelectOrNot.setBackgroundResource(R.drawable.common_choose_bth_1);
            }
            if (downloadEntity.getisEditOrOk() == 2) {
                viewHolder.imgSelectOrNot.setBackgroundResource(R.drawable.common_bth_2_s);
            }
        }
    }

	/**
	 * Maps the download state to the label text, label colour, icon and the bar's reached colour.
	 * Only the downloading case varies the label colour by edit value, and only the pause case
	 * varies the icon.
	 */
	private void ProcessStatus(ViewHolder viewHolder, DownloadInfoEntity downloadInfoEntity){
    	
		// 颜色资源需先解析成颜色值再设置
		int mainBlue = mInflater.getContext().getResources().getColor(R.color.main_blue);
		int gray = mInflater.getContext().getResources().getColor(R.color.gray);
		switch (downloadInfoEntity.getDownState()) {
		case DownState.IMVT_STATE_DOWNING:
			if (downloadInfoEntity.getisEditOrOk() == 0) {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.common_bth_2_s);
				viewHolder.tvDownStateText.setTextColor(mainBlue);
			} else {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.common_bth_2_s);
				viewHolder.tvDownStateText.setTextColor(gray);
			}
			viewHolder.tvDownStateText.setText(R.string.downloading);
			// Downloading uses a green reached bar, while pause, waiting and failure use a gray
			// one.
			viewHolder.progressDowning.setReachedBarColor(Color.rgb(150, 202, 22));
			break;

		case DownState.IMVT_STATE_PAUSE:
			if (downloadInfoEntity.getisEditOrOk() == 0) {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.down_stop_bth_n);
			} else {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.down_stop_bth_d);
			}
			viewHolder.tvDownStateText.setText(R.string.pause);
			viewHolder.tvDownStateText.setTextColor(gray);
			viewHolder.progressDowning.setReachedBarColor(Color.rgb(207, 207, 207));
			break;

		case DownState.IMVT_STATE_WAITING:
			if (downloadInfoEntity.getisEditOrOk() == 0) {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.common_bth_2_s);
			} else {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.common_bth_2_s);
			}
			viewHolder.tvDownStateText.setText(R.string.waiting);
			viewHolder.tvDownStateText.setTextColor(gray);
			viewHolder.progressDowning.setReachedBarColor(Color.rgb(207, 207, 207));
			break;

		case DownState.IMVT_STATE_FAILURE:
			if (downloadInfoEntity.getisEditOrOk() == 0) {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.common_bth_2_s);
			} else {
				viewHolder.imgDownStateIcon.setBackgroundResource(R.drawable.common_bth_2_s);
			}
			viewHolder.tvDownStateText.setText(R.string.download_failure);
			viewHolder.tvDownStateText.setTextColor(gray);
			viewHolder.progressDowning.setReachedBarColor(Color.rgb(207, 207, 207));
			break;

		// Success and any unknown code set nothing, so a recycled row keeps the text, icon and bar
		// colour it was last given.
		default:
			break;
		}

	}
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadInfoEntity entity = mDownloadingAdapterList.get(position);
        int isComMsg = entity.getisMainInfo();
        // A non-null convertView is reused as it is; its kind matches this row because
        // getItemViewType reports the same flag.
        if (convertView == null) {
            if (isComMsg == IMsgViewType.IMVT_MAIN_MSG) {
                convertView = mInflater.inflate(R.layout.item_person_downing_main, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_person_downing_subject, null);
            }
        }
        // A new holder is filled on each call, so all lookups rerun for every row. Header rows
        // leave the progress and selection fields null.
        ViewHolder viewHolder = new ViewHolder();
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
            viewHolder.tvDownStateText = (TextView)convertView.findViewById(R.id.iv_downstatetext);
            viewHolder.tvFileSizeAndDownSize = (TextView)convertView.findViewById(R.id.iv_filesize);
            viewHolder.tvPercentDowning = (TextView)convertView.findViewById(R.id.iv_percent);
            viewHolder.progressDowning = (NumberProgressBar)convertView.findViewById(R.id.iv_numberbar1);    
            viewHolder.rl_Display = (RelativeLayout)convertView.findViewById(R.id.rl_selection);
            // State styling runs before the sizes and edit handling, so ProcessEditOrOK can later
            // override the visibility of the progress views.
            ProcessStatus(viewHolder, entity);
            // The casts drop any fraction, so 30 downloaded of a 120 file shows as 30M/120M.
            viewHolder.tvFileSizeAndDownSize.setText((int)entity.getDowningSize() + "M" + "/" 
            										+ (int)entity.getFileSize() + "M" );		
            // Computed in float, then truncated: 30 of 120 gives 100*30/120 = 25, which is shown
            // as 25% and also used as the bar progress.
            int percent = (int)((100.0F * entity.getDowningSize()) / entity.getFileSize());
            if(entity.getDowningSize()>0) {
            	viewHolder.tvPercentDowning.setText(percent + "%");
            	viewHolder.progressDowning.setProgress(percent);
            }
            else {
            	// With nothing downloaded, the progress views are hidden, which also clears any
            	// visibility left over from a recycled row.
            	viewHolder.progressDowning.setVisibility(View.INVISIBLE);
    			viewHolder.tvPercentDowning.setVisibility(View.INVISIBLE);
            }
            ProcessEditOrOK(viewHolder, entity);
        }
        viewHolder.tvCourseOrVideoNo.setText(entity.getCourseOrVideoNo());
        viewHolder.tvSubjectOrVideoName.setText(entity.getSubjectOrVideoName());
        
        
 
        return convertView;
    }
}
