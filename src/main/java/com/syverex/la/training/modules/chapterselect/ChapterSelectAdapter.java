/*
 * Backs a two-level expandable list in which each chapter is a group and its sections are the
 * children. setChapters replaces the adapter's own chapter list and refreshes it; the count, item
 * and view methods read only that list. Group views show the chapter name with an up or down arrow
 * chosen from expandedGroups, which onGroupExpanded and onGroupCollapsed keep up to date. Child
 * views show the section name, the last accuracy or a no-record text, and a status text. Row views
 * are reused through holders stored in each view's tag.
 */
package com.syverex.la.training.modules.chapterselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.global.ui.UiHelper;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class ChapterSelectAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter owns this list. setChapters clears and refills it, so later changes to the
     * caller's own list do not reach the adapter.
     */
    private List<ChapterSelectModuleEntity.Chapters> chapters = new ArrayList<>();
    /**
     * Works as a set of expanded group positions, where only the key matters. A collapsed group is
     * removed rather than stored as false. Keys are positions, so they refer to whichever chapter
     * sits at that position.
     */
    private Map<Integer, Boolean> expandedGroups = new HashedMap();

    /**
     * Private, so instances come only from newInstance.
     */
    private ChapterSelectAdapter() {
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    //获取指定章节下的小节数目
    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter with null sections counts as zero children. groupPosition must be within
        // chapters, or get throws.
        List<ChapterSelectModuleEntity.Sections> sections = chapters.get(groupPosition).sections;
        return sections == null ? 0 : sections.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        Object group = null;
        // A position at or past the end gives null instead of throwing, and getGroupView and
        // getChild treat null as an empty row.
        if(groupPosition < chapters.size()){
            group = chapters.get(groupPosition);
        }
        return group;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object o = null;
        ChapterSelectModuleEntity.Chapters chapter = (ChapterSelectModuleEntity.Chapters) getGroup(groupPosition);
        // Returns null for a missing chapter, for null or empty sections, or for an index past the
        // end. For example, childPosition 3 in a chapter with 3 sections gives null, and
        // getChildView then hides the row.
        if(chapter != null && chapter.sections != null && !chapter.sections.isEmpty()
                && childPosition < chapter.sections.size()){
            o = chapter.sections.get(childPosition);
        }
        return o;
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Inflates a new row only when there is no view to reuse. Otherwise it takes the holder
        // from the tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_chapter_select_group, null, false);    //外部的xml写好了group容器
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.chapter_select_tv_chapter);    //找到group的内部容器：TextView
            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ChapterSelectModuleEntity.Chapters chapter = (ChapterSelectModuleEntity.Chapters) getGroup(groupPosition);    //获得groupPosition位置的章节
        Drawable arrow = UiHelper.getArrowDrawable(parent.getContext(), "none");    //获得“无箭头”的图标
        // Visibility is set in both branches because a reused view may still be GONE from an
        // earlier chapter that had no sections.
        if (chapter != null && chapter.isHaveChild()) {    //章节有小节时才显示
            ((LinearLayout) holder.titleView.getParent()).setVisibility(View.VISIBLE);    //group是显示状态
            // The arrow comes from expandedGroups, which the expand and collapse callbacks fill,
            // not from the isExpanded argument.
            if (isGroupExpanded(groupPosition)) {    //章节是展开状态，显示向上箭头
                arrow = UiHelper.getArrowDrawable(parent.getContext(), "up");
            } else {    //章节是收放状态，显示向下箭头
                arrow = UiHelper.getArrowDrawable(parent.getContext(), "down");
            }
            holder.titleView.setText(chapter.chapterName);
            // Puts the arrow on the right. setCompoundDrawables draws it using only the bounds the
            // drawable already has.
            holder.titleView.setCompoundDrawables(null, null, arrow, null);
        } else {
            ((LinearLayout) holder.titleView.getParent()).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * True only for positions that setGroupExpanded marked as expanded and has not removed since.
     */
    private boolean isGroupExpanded(int groupPosition) {
        return expandedGroups.containsKey(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_chapter_select_child, null, false);
            holder = new ChildViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.item_tv_section_title);
            holder.accuracyView = (TextView) convertView.findViewById(R.id.item_tv_accuracy_desc);
            holder.challengeStatusView = (TextView) convertView.findViewById(R.id.item_tv_challenge_status_desc);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ChapterSelectModuleEntity.Sections child = (ChapterSelectModuleEntity.Sections) getChild(groupPosition, childPosition);
        // A null section hides the row. The else branch sets it back to VISIBLE for reused views.
        if (child == null) {
            ((RelativeLayout) holder.titleView.getParent()).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) holder.titleView.getParent()).setVisibility(View.VISIBLE);
            holder.titleView.setText(child.sectionName);
            String accuracyText = child.lastAccuracy;
            // Both a null and an empty accuracy fall back to the no-record string.
            if (TextUtils.isEmpty(child.lastAccuracy)) {
                accuracyText = parent.getContext().getString(R.string.str_no_challenge_record);    //没有正确率时显示无记录提示
            }
            holder.accuracyView.setText(accuracyText);    //正确率
            holder.challengeStatusView.setText(getChallengeStatusText(parent.getContext(), child.available));    //挑战状态显示
        }
        return convertView;
    }

    private String getChallengeStatusText(Context context, String available) {    //小节显示：开始、继续
        String statusText = context.getString(R.string.challenge_status_go);
        // Only a case-insensitive "true", such as "True", gives the continue text. Null, empty,
        // "false" or any other string keeps the go text.
        if (!TextUtils.isEmpty(available) && Boolean.parseBoolean(available)) {
            statusText = context.getString(R.string.challenge_status_continue);
        }
        return statusText;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base call runs first; then the state is recorded and the list redrawn.
        super.onGroupExpanded(groupPosition);
        setGroupExpanded(groupPosition, true);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        setGroupExpanded(groupPosition, false);
    }

    /**
     * Expanding puts the key; collapsing removes it and leaves the map unchanged if the key is
     * absent. In both cases notifyDataSetChanged redraws the list, so the arrow changes at once.
     */
    private void setGroupExpanded(int groupPosition, boolean expanded) {
        if (!expanded) {
            if (expandedGroups.containsKey(groupPosition)) {
                expandedGroups.remove(groupPosition);
            }
        } else {
            expandedGroups.put(groupPosition, true);
        }
        notifyDataSetChanged();
    }

    public static ChapterSelectAdapter newInstance() {
        return new ChapterSelectAdapter();
    }

    /**
     * A null or empty list leaves the adapter with zero groups. expandedGroups is not cleared, so
     * a position marked as expanded stays marked for whatever new chapter lands there.
     */
    public void setChapters(List<ChapterSelectModuleEntity.Chapters> chapters) {
        this.chapters.clear();
        if (chapters != null && !chapters.isEmpty()) {
            this.chapters.addAll(chapters);
        }
        notifyDataSetChanged();
    }

    //章节：一级Group，收放章节
    public class GroupViewHolder {
        public TextView titleView;
    }

    //小节：二级item，显示小节名、正确率、练习状态
    public class ChildViewHolder {
        public TextView titleView;
        public TextView accuracyView;
        public TextView challengeStatusView;
    }
}
