/*
 * Binds each school work item to a row layout and keeps the time string delivered with each page,
 * which the deadline text is formatted against. Replacing and appending pages both update that
 * time. A status update finds an item by id and redraws the list.
 */
package com.valvotro.opencourse.schoolwork;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkDatas.SchoolWork;

import java.util.List;

public class SchoolWorkListAdapter extends BaseQuickAdapter<SchoolWork, BaseViewHolder> {
    /**
     * Comes from the most recent page and is shared by every row, so appending a page also changes
     * the time used when older rows rebind.
     */
    private String mCurrentTime;

    public SchoolWorkListAdapter() {
        super(R.layout.item_list_schoolwork, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolWork item) {
        if (null != item) {
            handleOnValidData(helper, item);
        }
    }

    private void handleOnValidData(BaseViewHolder helper, SchoolWork item) {

        helper.setTextColor(R.id.item_tv_schoolwork_name, ContextCompat.getColor(mContext, R.color.color_333333));
        helper.setText(R.id.item_tv_schoolwork_content, item.description);
        helper.setTextColor(R.id.item_tv_schoolwork_content, ContextCompat.getColor(mContext, R.color.color_999999));

        TextView textView = helper.getView(R.id.item_tv_schoolwork_time);
        helper.getView(R.id.item_view_line);
        // The deadline helper fills the time text and returns a drawable resource, which becomes
        // the divider line's background.
        int lineImg = SchoolWorkUIUtils.setSchoolWorkAbortTime(mContext, false, textView, item.endTime, mCurrentTime);
        helper.getView(R.id.item_view_line).setBackgroundResource(lineImg);

        ImageView imageView = helper.getView(R.id.item_iv_completion_status);
        SchoolWorkUIUtils.setValidSchoolWorkStatus(imageView, item.status, item.isDeadline);

        // The title is placed into the common_matching format string, not set directly.
        helper.setText(R.id.item_tv_schoolwork_name, mContext.getString(R.string.common_matching, item.title));

        SchoolWorkUIUtils.setSchoolWorkSubject(helper.getView(R.id.item_tv_subject), item.subjectName, item.subjectId);

        LinearLayout linearLayout = helper.getView(R.id.item_tv_schoolwork_tag);
        int typeColorId = R.color.color_6eb92b;
        int typeDrawableId = R.drawable.bg_shape_schoolwork_type;
        SchoolWorkUIUtils.setSchoolWorkTypeTag(mContext, linearLayout, item.bizTypeStr, typeColorId, typeDrawableId);
    }

    /**
     * 刷新有效数据
     */
    public void refreshData(String currentTime, List<SchoolWork> list) {
        // Replaces the contents in place and redraws the whole list.
        mCurrentTime = currentTime;
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据
     */
    public void addData(String currentTime, List<SchoolWork> list) {
        mCurrentTime = currentTime;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for positions such as -1 or size().
     */
    public SchoolWork getItemAtPosition(int position) {
        if(position > -1 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * A null or empty id does nothing, and no match leaves the list unchanged. Only the first item
     * with the id is set to "3"; the loop returns right after the redraw.
     */
    public void refreshDataFinishStatus(String homeworkId) {
        if(!TextUtils.isEmpty(homeworkId)) {
            for(SchoolWork item: mData) {
                if(homeworkId.equals(item.id)) {
                    item.status = "3";
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
