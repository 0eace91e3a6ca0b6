/*
 * Shows finished downloads as expandable groups: section rows of view type 0 head lists of
 * downloaded-lesson rows of view type 1. The constructor maps each type to a layout, and convert
 * routes every bind through bindItem, which casts the item according to its view type. Tapping a
 * section row collapses or expands it in place. The more, delete and pause views are registered as
 * child clicks for the adapter's item-child click listener.
 */
package com.syverex.la.modules.download.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.modules.downloadremark.entity.ChildDownloadEntity;
import com.syverex.la.modules.downloadremark.entity.DownloadSectionEntity;
import com.valvotro.opencourse.R;

import java.util.List;

/**
 * 缓存管理 已缓存 adapter
 */
public class ExpandableCacheFinishAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ExpandableCacheFinishAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's type must be 0 or 1 and must match its class. bindItem casts type 0 to
        // DownloadSectionEntity and type 1 to ChildDownloadEntity, so a mismatch throws
        // ClassCastException.
        addItemType(0, R.layout.download_fragment_group);
        addItemType(1, R.layout.cache_finish_fragment_child);
    }

    @Override
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0: // section header
                final DownloadSectionEntity section = (DownloadSectionEntity) item;
                // The header is the section id followed by str_download_child_num, formatted with
                // the number of sub-items. For example, a section holding 3 lessons passes 3.
                holder.setText(R.id.tv_course_name, section.getSectionId().concat(mContext.getString(R.string.str_download_child_num, section.getSubItems().size())));
                // The more link and its arrow are hidden only for the section titled "fm1000".
                // setGone's flag means visible, so false removes them.
                if ("fm1000".equals(section.getSectionTitle())) {
                    holder.setGone(R.id.tv_cache_more, false);
                    holder.setGone(R.id.img_entermorecachecourse, false);
                } else {
                    holder.setGone(R.id.tv_cache_more, true);
                    holder.setGone(R.id.img_entermorecachecourse, true);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing an earlier group shifts the rows below it.
                        int pos = holder.getAdapterPosition();
                        try {
                            if (section.isExpanded()) {
                                collapse(pos);
                                holder.setGone(R.id.item_group_devide, true);
                            } else {
                                expand(pos);
                                holder.setGone(R.id.item_group_devide, false);
                            }
                        } catch (Exception e) {
                            Log.e("ExpandableCacheFinishAdapter", e.toString());
                        }
                    }
                });
                holder.addOnClickListener(R.id.tv_cache_more);
                break;
            case 1: // downloaded lesson
                ChildDownloadEntity entity = (ChildDownloadEntity) item;
                holder.setText(R.id.tv_course_detail_name, entity.getLessonTitle());
                // Sizes use truncating integer division. 800 gives "800" with "B", 1,500 gives
                // 1,500/1024 = 1 with "K", and 3,500,000 gives 3,500,000/1,048,576 = 3 with "M".
                if (entity.getFileLength() < (1024)) {
                    holder.setText(R.id.tv_course_memory, StringUtils2.joinNonEmpty(entity.getFileLength() + "", "B"));
                } else if ((entity.getFileLength() / 1024) < (1024)) {
                    holder.setText(R.id.tv_course_memory, StringUtils2.joinNonEmpty(entity.getFileLength() / 1024 + "", "K"));
                } else {
                    holder.setText(R.id.tv_course_memory, StringUtils2.joinNonEmpty(entity.getFileLength() / (1024 * 1024) + "", "M"));
                }
                // A zero total would make the division below throw, so a fixed 0% label is shown
                // instead.
                if (entity.getVideoAllTime() == 0) {
                    holder.setText(R.id.tv_see_status_percent, "观看进度0%");
                } else {
                    // Unless the entrance is "3", the total is multiplied by 60,000. For example,
                    // a total of 2 and a play time of 30,000 give 100 * 30,000 / 120,000 = 25,
                    // which is shown as "25%".
                    long allTime = "3".equals(entity.getVideoEntrance()) ? entity.getVideoAllTime() : entity.getVideoAllTime() * 1000 * 60;
                    holder.setText(R.id.tv_see_status_percent, mContext.getString(R.string.str_finish_fragment_item_percent, (int) (100 * entity.getVideoPlayTime() / allTime)).concat("%"));
                }
                // The selection icon shows only in delete mode, checked or unchecked according to
                // isSelected. Outside delete mode it is removed.
                if (entity.isDel()) {
                    if (entity.isSelected()) {
                        holder.setImageResource(R.id.im_delete_status, R.drawable.item_cache_checked);
                    } else {
                        holder.setImageResource(R.id.im_delete_status, R.drawable.personal_center_course_download_icon_select_n);
                    }
                    holder.setGone(R.id.im_delete_status, true);
                } else {
                    holder.setGone(R.id.im_delete_status, false);
                }
                holder.addOnClickListener(R.id.im_delete_status);
                holder.addOnClickListener(R.id.im_pause_status);
                break;

            default:
                break;
        }
    }

}
