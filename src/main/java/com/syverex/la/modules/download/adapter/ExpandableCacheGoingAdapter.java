/*
 * Shows downloads still in progress as expandable groups: section rows of view type 0 head lesson
 * rows of view type 1. convert passes every bind to bindItem, which casts the item according to
 * its view type, so type 0 must be a DownloadSectionEntity and type 1 a ChildDownloadEntity. A
 * lesson row's download state picks its status text, text color, pause icon and progress-bar
 * color. The percentage drives both the label and the bar. Tapping a header expands or collapses
 * its group, and the more, delete and pause views are reported as item-child clicks.
 */
package com.syverex.la.modules.download.adapter;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.modules.downloadremark.entity.ChildDownloadEntity;
import com.syverex.la.modules.downloadremark.entity.DownloadSectionEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.horizonalprogressbar.HorizontalProgressBar;

import java.util.List;

public class ExpandableCacheGoingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ExpandableCacheGoingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.download_fragment_group);
        addItemType(1, R.layout.item_cache_going_fragment);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }


    @SuppressLint("StringFormatMatches")
    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0: // section header
                final DownloadSectionEntity section = (DownloadSectionEntity) item;
                // Only the item at index 0 of the whole data list shows the top divider. indexOf
                // scans the list using equals, so the cost grows with the list's size.
                if (getData().indexOf(item) == 0) {
                    holder.setGone(R.id.id_view_cache_divide, false);
                } else {
                    holder.setGone(R.id.id_view_cache_divide, true);
                }
                // The title is the section id followed by the formatted count of its sub-items.
                // The more link and arrow are hidden only when the section title is "fm1000".
                holder.setText(R.id.tv_course_name, section.getSectionId().concat(mContext.getString(R.string.str_download_child_num, section.getSubItems().size())));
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
                        try {
                            // The position is read on each tap because expanding or collapsing
                            // earlier groups moves this row. Any failure is logged through Log2
                            // rather than thrown.
                            int pos = holder.getAdapterPosition();
                            if (section.isExpanded()) {
                                collapse(pos);
                                holder.setGone(R.id.item_group_devide, true);
                            } else {
                                expand(pos);
                                holder.setGone(R.id.item_group_devide, false);
                            }
                        } catch (Exception e) {
                            Log2.errorWithCause(e, "ExpandableCacheGoingAdapter itemView onclick");
                        }
                    }
                });
                holder.addOnClickListener(R.id.tv_cache_more);
                break;
            case 1: // lesson being downloaded
                ChildDownloadEntity entity = (ChildDownloadEntity) item;
                // The delete checkbox appears only in delete mode, and isSelected picks its
                // checked or unchecked image.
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
                holder.setText(R.id.tv_course_detail_name, entity.getLessonTitle());
                // The same getPercent value feeds the text and the bar. Only the bar color below
                // separates the downloading state from the others.
                holder.setText(R.id.tv_download_progress_now, entity.getPercent() + "%");
                HorizontalProgressBar progressBar = holder.getView(R.id.hp_cache);
                // States 0, 3, 2 and 4 each set the status text, its color, the pause icon and the
                // bar. Any other value changes none of these views.
                switch (entity.getDownLoadState()) {
                    case 0: // waiting
                        holder.setText(R.id.tv_download_status, "等待中");
                        holder.setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_grary));
                        holder.setImageResource(R.id.im_pause_status, R.drawable.cache_going_item);
                        progressBar.setCurrentProgress(entity.getPercent(), ContextCompat.getColor(mContext, R.color.color_d8d8d8));
                        break;
                    case 3: // paused
                        holder.setText(R.id.tv_download_status, "已暂停");
                        holder.setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_grary));
                        holder.setImageResource(R.id.im_pause_status, R.drawable.cache_no_going_item);
                        progressBar.setCurrentProgress(entity.getPercent(), ContextCompat.getColor(mContext, R.color.color_d8d8d8));
                        break;
                    case 2: // downloading, show the rate
                        holder.setImageResource(R.id.im_pause_status, R.drawable.cache_going_item);
                        // The rate uses truncating integer division. 900 shows "900B/S", 2,048
                        // shows "2K/S", and 5,242,880 gives 5,242,880/1024/1024 = 5, shown as
                        // "5M/S".
                        if (entity.getDownLoadRate() < (1024)) {
                            holder.setText(R.id.tv_download_status, entity.getDownLoadRate() + "B/S");
                        } else if ((entity.getDownLoadRate() / 1024) < (1024)) {
                            holder.setText(R.id.tv_download_status, (entity.getDownLoadRate() / 1024) + "K/S");
                        } else {
                            holder.setText(R.id.tv_download_status, (entity.getDownLoadRate() / 1024 / 1024) + "M/S");
                        }
                        holder.setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.color_grary));
                        progressBar.setCurrentProgress(entity.getPercent(), ContextCompat.getColor(mContext, R.color.color_909090));
                        break;
                    case 4: // failed
                        holder.setText(R.id.tv_download_status, "缓存失败");
                        holder.setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.red));
                        holder.setImageResource(R.id.im_pause_status, R.drawable.cache_no_going_item);
                        progressBar.setCurrentProgress(entity.getPercent(), ContextCompat.getColor(mContext, R.color.color_d8d8d8));
                        break;
                    default:
                        break;
                }
                // These registrations are made for every lesson row, even when the delete icon is
                // hidden, so clicks on either icon reach the adapter's item-child listener.
                holder.addOnClickListener(R.id.im_delete_status);
                holder.addOnClickListener(R.id.im_pause_status);
                break;
            default:
                break;
        }
    }

}
