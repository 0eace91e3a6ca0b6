/*
 * Binds each CourseLessons entry to a going_listview row. The colors, check icon and status label
 * of the row are chosen from the lesson's cachedStaus. The library calls convert for every row it
 * shows, and convert hands off to bindLesson.
 */
package com.syverex.la.modules.download.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseLessons;

import java.util.List;

public class CourseLessonsAdapter extends BaseQuickAdapter<CourseLessons, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder viewHolder, CourseLessons item) {
        bindLesson(viewHolder, item);
    }

    /**
     * The given list becomes the adapter's data, and every row uses the going_listview layout.
     */
    public CourseLessonsAdapter(List<CourseLessons> datas) {
        super(R.layout.going_listview, datas);
    }

    protected void bindLesson(BaseViewHolder holder, CourseLessons item) {
        // Statuses 1 and 2 mean the lesson is already cached or is being cached. Both gray the
        // title and show the status label, and they differ only in that label's text. Any other
        // value, including 0, gives a selectable row.
        if (item.cachedStaus == 1) {
            holder.setTextColor(R.id.tv_course_detail_name, 0xFF999999);
            holder.setImageResource(R.id.im_delete_status, R.drawable.item_cache_unchecked);
            holder.setGone(R.id.tv_course_finish, true);
            holder.setText(R.id.tv_course_finish, "已缓存");
        } else if (item.cachedStaus == 2) {
            holder.setTextColor(R.id.tv_course_detail_name, 0xFF999999);
            holder.setImageResource(R.id.im_delete_status, R.drawable.item_cache_unchecked);
            holder.setGone(R.id.tv_course_finish, true);
            holder.setText(R.id.tv_course_finish, "正在缓存");
        } else {
            holder.setTextColor(R.id.tv_course_detail_name, 0xFF666666);
            // setGone takes a visible flag, so true shows the check icon and false hides the
            // status label.
            holder.setGone(R.id.im_delete_status, true);
            holder.setGone(R.id.tv_course_finish, false);
            if (item.isSelected) {
                holder.setImageResource(R.id.im_delete_status, R.drawable.item_cache_checked);
            } else {
                holder.setImageResource(R.id.im_delete_status, R.drawable.personal_center_course_download_icon_select_n);
            }
        }
        holder.setText(R.id.tv_course_detail_name, item.title);
    }

}
