/*
 * Shows course entries through BaseQuickAdapter, which inflates learn_list_item for each row and
 * calls convert to fill it. convert picks a course-type label and a time line from
 * getCourseStatusType, picks a purchase label from getBoughtStatus, and sets the title and teacher
 * text.
 */
package com.valvotro.opencourse.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearnListMapper;

import java.util.List;

/**
 * desc: 课程列表的适配器
 */

public class LearnListAdapter extends BaseQuickAdapter<LearnListMapper.LearnData.ListBean, BaseViewHolder> {

    /**
     * Codes returned by getCourseStatusType (1 to 3) and getBoughtStatus (0); bought-status codes
     * 1 and 2 are written as literals below.
     */
    private static final int NOT_BUY = 0;
    private static final int VIDEO_COURSE = 1;
    private static final int LIVE_COURSE = 2;
    private static final int LIVE_COURSE_VIDEO = 3;

    public LearnListAdapter(List<LearnListMapper.LearnData.ListBean> list) {
        // The list is handed to BaseQuickAdapter, which uses it as the row data.
        super(R.layout.learn_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnListMapper.LearnData.ListBean item) {
        // Video courses show the study count, so 25 becomes "25人已观看", while both live types show
        // the start date. Any other status leaves both views unchanged.
        switch (item.getCourseStatusType()) {
            case VIDEO_COURSE:
                helper.setText(R.id.item_tv_course_type, R.string.str_item_learn_list_video);
                helper.setText(R.id.tv_learn_list_item_time, item.getStudyTimes() + "人已观看");
                break;
            case LIVE_COURSE:
                helper.setText(R.id.item_tv_course_type, R.string.str_item_learn_list_live);
                helper.setText(R.id.tv_learn_list_item_time, item.getStartDate());
                break;
            case LIVE_COURSE_VIDEO:
                helper.setText(R.id.item_tv_course_type, R.string.str_item_learn_list_live_video);
                helper.setText(R.id.tv_learn_list_item_time, item.getStartDate());
                break;
        }

        // Statuses other than 0, 1 and 2 leave the purchase label as it was.
        switch (item.getBoughtStatus()) {
            case NOT_BUY:
                helper.setText(R.id.learn_tv_isbuy_item, R.string.str_learn_list_not_buy);
                break;
            case 1:
                helper.setText(R.id.learn_tv_isbuy_item, R.string.str_learn_list_wait_buy);
                break;
            case 2:
                helper.setText(R.id.learn_tv_isbuy_item, R.string.str_learn_list_buy);
                break;
        }
        // An empty title or teacher name clears that view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.item_tv_title, item.getTitle());
        } else {
            helper.setText(R.id.item_tv_title, "");
        }

        if (!TextUtils.isEmpty(item.getTeacherName())) {
            // The teacher's name is shown after the 主讲人： prefix.
            helper.setText(R.id.item_tv_name, "主讲人：" + item.getTeacherName());
        } else {
            helper.setText(R.id.item_tv_name, "");
        }
    }
}
