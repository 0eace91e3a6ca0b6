/*
 * Binds a flat list of course entities into a RecyclerView with two row layouts: section headers
 * (type 0) and course rows (type 1). The constructor registers both layouts, and the library picks
 * one for each row from the entity's type. convert casts every item to CourseItemEntity and passes
 * it to bindItem. bindItem fills a view holder built from the row view and stored as a keyed tag
 * on it. Header rows show a subject title. Course rows show a cover image, the teacher, and either
 * a learner count or a lesson count with viewing progress.
 */
package com.syverex.la.lesson.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.constants.UrlConstants;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.valvotro.opencourse.R;

import java.util.List;

public class CourseItemAdapter extends BaseMultiItemQuickAdapter {
    public CourseItemAdapter(List data) {
        super(data);
        // These type numbers must match the value given to the CourseItemEntity constructor;
        // LessonRepository.groupBySubject uses 0 for headers and 1 for courses.
        addItemType(1, R.layout.item_subject);
        addItemType(0, R.layout.course_item_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if the list holds anything other than
        // CourseItemEntity.
        bindItem(helper, (CourseItemEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, CourseItemEntity entity) {
        switch (helper.getItemViewType()) {
            case 0:
                View convertView0 = helper.getConvertView();
                if (convertView0.getTag() == null) {
                    convertView0.setTag(R.id.viewhold, new SectionViewHolder(helper.getConvertView()));
                }
                SectionViewHolder holder0 = (SectionViewHolder) convertView0.getTag(R.id.viewhold);
                // Only the row at adapter position 0 hides emptyView, and every later header shows
                // it, so the first header is laid out differently from the rest.
                if (helper.getAdapterPosition() == 0) {
                    holder0.emptyView.setVisibility(View.GONE);
                } else {
                    holder0.emptyView.setVisibility(View.VISIBLE);
                }
                // A header with a null or empty name hides its title view instead of showing a
                // blank title.
                if (TextUtils.isEmpty(entity.name)) {
                    holder0.titleText.setVisibility(View.GONE);
                } else {
                    holder0.titleText.setText(entity.name);
                    holder0.titleText.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                View convertView1 = helper.getConvertView();
                if (convertView1.getTag() == null) {
                    convertView1.setTag(R.id.viewhold, new SubjectViewHolder(helper.getConvertView()));
                }
                SubjectViewHolder holder1 = (SubjectViewHolder) convertView1.getTag(R.id.viewhold);
                // The picture path is appended to UrlConstants.authHost. With no path, authHost
                // alone is loaded, using gridIconFourOptions instead of gridIconOptions.
                if (!TextUtils.isEmpty(entity.getPicUrl())) {
                    ImageFacade.display(holder1.coverImage, UrlConstants.authHost.concat(entity.getPicUrl()), ImageOptions.gridIconOptions);
                } else {
                    ImageFacade.display(holder1.coverImage, UrlConstants.authHost, ImageOptions.gridIconFourOptions);
                }
                holder1.nameText.setText(entity.name);
                holder1.gradeText.setText("主讲人：" + entity.teacherName);
                // Courses marked isMyCourse show the lesson count, so lessionCount 12 gives
                // "共12讲", plus a visible progress line such as "观看进度 40%" for percent 40. Other
                // courses show the learner count and hide the progress line.
                if (!entity.isMyCourse) {
                    holder1.commentText.setText("学习人次：" + entity.numOfLearned + "次");
                } else {
                    holder1.commentText.setText("共" + entity.lessionCount + "讲");
                }
                if (entity.isMyCourse) {
                    holder1.percentText.setText("观看进度 " + entity.percent + "%");
                    holder1.percentText.setVisibility(View.VISIBLE);
                } else {
                    holder1.percentText.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Holds the header row's emptyView and title view, looked up from the row layout.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View emptyView;

        SectionViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.course_item_section_null);
            titleText = (TextView) itemView.findViewById(R.id.course_item_section_title);
        }
    }

    /**
     * Holds the five views of a course row, looked up from the item_subject layout.
     */
    public static class SubjectViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView nameText;
        TextView gradeText;
        TextView commentText;
        TextView percentText;

        SubjectViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.subject_pic);
            nameText = (TextView) itemView.findViewById(R.id.subject_name);
            gradeText = (TextView) itemView.findViewById(R.id.subject_grade);
            commentText = (TextView) itemView.findViewById(R.id.subject_comment);
            percentText = (TextView) itemView.findViewById(R.id.item_tv_percent);
        }
    }
}
