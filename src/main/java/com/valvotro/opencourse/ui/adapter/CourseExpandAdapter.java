/*
 * Feeds an ExpandableListView from a list of course catalogs: each group is one catalog, and its
 * children are the CourseEntity items returned by getCommodityList. The count and lookup methods
 * return 0 or null for a null list, a null catalog or an out-of-range index, and the two view
 * methods build their rows on top of getGroup and getChild. Rows are recycled through holder
 * objects kept in the view tag, so each bind rewrites every text and visibility it uses. After
 * setDataList replaces the data, notifyDataSetChanged must be called before the list redraws.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseCatalogEntity;
import com.valvotro.opencourse.entity.CourseEntity;
import com.valvotro.opencourse.mostcampus.EmotionUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseExpandAdapter extends BaseExpandableListAdapter {


    /**
     * Read by every method; it may be null, which the adapter treats as zero groups.
     */
    private List<CourseCatalogEntity> mCatalogCourseList;
    private Context mContext;
    private LayoutInflater mInflater;

    public CourseExpandAdapter(Context context, List<CourseCatalogEntity> dataList) {
        mContext = context;
        mCatalogCourseList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller has to call
     * notifyDataSetChanged.
     */
    public void setDataList(ArrayList<CourseCatalogEntity> list) {
        mCatalogCourseList = list;
    }

    @Override
    public int getGroupCount() {
        if (mCatalogCourseList == null) {
            return 0;
        } else {
            return mCatalogCourseList.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The upper bound is size - 1, so an empty list gives -1 and every position returns 0;
        // with 3 groups, only positions 0 to 2 resolve.
        if (mCatalogCourseList == null) {
            return 0;
        } else if (groupPosition < 0 || groupPosition > mCatalogCourseList.size() - 1) {
            return 0;
        }
        CourseCatalogEntity catalogEntity = mCatalogCourseList.get(groupPosition);
        if (catalogEntity == null) {
            return 0;
        }
        // A catalog whose commodity list is null counts as having no children.
        List<CourseEntity> list = catalogEntity.getCommodityList();
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (mCatalogCourseList == null) {
            return null;
        } else if (groupPosition < 0 || groupPosition > mCatalogCourseList.size() - 1) {
            return null;
        }
        return mCatalogCourseList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mCatalogCourseList == null) {
            return null;
        } else if (groupPosition < 0 || groupPosition > mCatalogCourseList.size() - 1) {
            return null;
        }

        CourseCatalogEntity catalogEntity = mCatalogCourseList.get(groupPosition);
        if (catalogEntity == null) {
            return null;
        }

        // The child index is range-checked the same way as the group index, so getChild returns
        // null rather than throwing for any position outside the lists.
        List<CourseEntity> list = catalogEntity.getCommodityList();
        if (list == null) {
            return null;
        } else if (childPosition < 0 || childPosition > list.size() - 1) {
            return null;
        }

        return list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Returns null when the position does not resolve to a catalog, before any view is
        // inflated or reused.
        CourseCatalogEntity courseCatalog = (CourseCatalogEntity) getGroup(groupPosition);
        if (courseCatalog == null) {
            return null;
        }

        ViewHolderGroup holderGroup;
        if (convertView == null) {
            // A new row is inflated only when there is no view to reuse, and its holder is stored
            // as the tag so later binds skip findViewById.
            convertView = mInflater.inflate(R.layout.item_course_list_catalog, null);
            holderGroup = new ViewHolderGroup();
            holderGroup.tvCourseCatalog = (TextView) convertView.findViewById(R.id.tv_catalog);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }
        // Background and padding are set on every bind; setPadding takes pixels, so 24 is not
        // scaled for screen density.
        holderGroup.tvCourseCatalog.setBackgroundResource(R.drawable.iv_catalog_bg);
        holderGroup.tvCourseCatalog.setPadding(24, 0, 24, 0);

        // A null or empty back name falls back to a fixed placeholder label.
        if (!TextUtils.isEmpty(courseCatalog.getCatalogBackname())) {
            holderGroup.tvCourseCatalog.setText(courseCatalog.getCatalogBackname());
        } else {
            holderGroup.tvCourseCatalog.setText("未知知识点");
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CourseEntity course = (CourseEntity) getChild(groupPosition, childPosition);
        if (course == null) {
            return null;
        }

        ViewHolderChild holderChild;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_course_list_course, null);
            holderChild = new ViewHolderChild();
            holderChild.ivCoursePic = (ImageView) convertView.findViewById(R.id.iv_course_pic);
            holderChild.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            holderChild.tvTeacherName = (TextView) convertView.findViewById(R.id.tv_teacher_name);
            holderChild.tvLessonNum = (TextView) convertView.findViewById(R.id.tv_lesson_num);
            holderChild.tvTestSign = (TextView) convertView.findViewById(R.id.tv_sign_test);
            holderChild.tvBuyedSign = (TextView) convertView.findViewById(R.id.tv_sign_buyed);
            holderChild.hpPercent = (ProgressBar) convertView.findViewById(R.id.prb_course);
            holderChild.tvProgress = (TextView) convertView.findViewById(R.id.tv_progress);
            holderChild.viewDivider = convertView.findViewById(R.id.view_divider);

            holderChild.ivCoursePic.setImageResource(EmotionUtils.getCourseLevelByType(course.courseTypeId));

            convertView.setTag(holderChild);

        } else {
            holderChild = (ViewHolderChild) convertView.getTag();
        }

        //课程名字
        if (!TextUtils.isEmpty(course.name)) {
            holderChild.tvCourseName.setText(course.name);
        } else {
            // Cleared explicitly because a reused row would otherwise keep the previous course's
            // name.
            holderChild.tvCourseName.setText("");
        }
        //老师的名字
        if (!TextUtils.isEmpty(course.teacherName)) {
            holderChild.tvTeacherName.setText(course.teacherName);
        } else {
            holderChild.tvTeacherName.setText("");
        }

        // The lesson count is shown unformatted between the fixed prefix and suffix, so
        // lessionCount 12 gives 共12讲.
        holderChild.tvLessonNum.setText("共" + course.lessionCount + "讲");
        //习题课（有习题）
        if (course.containQuestions) {
            holderChild.tvTestSign.setVisibility(View.VISIBLE);
        } else {
            holderChild.tvTestSign.setVisibility(View.GONE);
        }

        // Status 3 shows the R.string.str_buy label together with the progress bar and a percent
        // text, so percent 40 sets progress 40 and the text 40%. Any other status hides the
        // progress views and shows the free label only when containFree is true.
        if (course.courseBuyStatus == 3) {
            holderChild.tvBuyedSign.setVisibility(View.VISIBLE);
            holderChild.tvBuyedSign.setText(R.string.str_buy);
            holderChild.hpPercent.setVisibility(View.VISIBLE);
            holderChild.tvProgress.setVisibility(View.VISIBLE);

            holderChild.hpPercent.setProgress(course.percent);//已听百分比%
            holderChild.tvProgress.setText(course.percent + "%");
        } else {
            // The progress bar stays INVISIBLE and keeps its space, while the percent text is
            // GONE.
            holderChild.hpPercent.setVisibility(View.INVISIBLE);
            holderChild.tvProgress.setVisibility(View.GONE);

            if (course.containFree) {
                holderChild.tvBuyedSign.setVisibility(View.VISIBLE);
                holderChild.tvBuyedSign.setText(R.string.str_course_list_free_sign);
            } else {
                holderChild.tvBuyedSign.setVisibility(View.GONE);
            }
        }

        // Hides the divider under the last child of a group: with 3 children, childPosition 2
        // gives 2 + 1 == 3, so its divider is hidden, while positions 0 and 1 keep theirs.
        if (childPosition + 1 == getChildrenCount(groupPosition)) {
            holderChild.viewDivider.setVisibility(View.GONE);
        } else {
            holderChild.viewDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be clicked.
        return true;
    }


    private class ViewHolderGroup {
        public TextView tvCourseCatalog;
        public View viewDivider;
    }

    /**
     * Holds the child row's views so a recycled row is bound without new lookups.
     */
    private class ViewHolderChild {
        public ImageView ivCoursePic;//课程类型图标
        public TextView tvCourseName;//课程名字
        public TextView tvTeacherName;//老师名字
        public TextView tvLessonNum;//课程章节数量

        public TextView tvTestSign;//习题课标志

        public TextView tvBuyedSign;//已购买、免费标志

        public ProgressBar hpPercent;//已听百分比%
        public TextView tvProgress;//已听百分比%
        public View viewDivider;
    }

}
