/*
 * Binds one learning-list row per ListBean into the learn_list_item layout. convert casts each
 * item, so the data list must hold only LearnListMapper.LearnData.ListBean objects. bindItem picks
 * the type label and the time line from the course type and the purchase label from the bought
 * status. It fills the title and teacher only when they are present.
 */
package com.syverex.la.personal;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearnListMapper;

import java.util.List;

public class LearnListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type throws ClassCastException here.
        bindItem(helper, (LearnListMapper.LearnData.ListBean) item);
    }

    public LearnListAdapter(List data) {
        super(R.layout.learn_list_item, data);
    }

    protected void bindItem(BaseViewHolder helper, LearnListMapper.LearnData.ListBean data) {
        switch (data.getCourseStatusType()) {
            case 1:
                //课程分类 courseStatusType 1:视频课程，2：直播课程，3：直播视频课程，
                helper.setText(R.id.item_tv_course_type, R.string.str_item_learn_list_video);
                // Video courses show a view count, for example 120 becomes "120人已观看". The live
                // types show the start date instead.
                helper.setText(R.id.tv_learn_list_item_time, data.getStudyTimes() + "人已观看");
                break;
            case 2:
                helper.setText(R.id.item_tv_course_type, R.string.str_item_learn_list_live);
                helper.setText(R.id.tv_learn_list_item_time, data.getStartDate());
                break;
            case 3:
                helper.setText(R.id.item_tv_course_type, R.string.str_item_learn_list_live_video);
                helper.setText(R.id.tv_learn_list_item_time, data.getStartDate());
                break;
            // Course types other than 1 to 3 write neither the type label nor the time line in
            // this call.
            default:
                break;
        }
        // 是否购买的状态：0-未购买，1-待购买，2-已购买
        switch (data.getBoughtStatus()) {
            case 0:
                //未购买
                helper.setText(R.id.learn_tv_isbuy_item, R.string.str_learn_list_not_buy);
                break;
            case 1:
                helper.setText(R.id.learn_tv_isbuy_item, R.string.str_learn_list_wait_buy);
                break;
            case 2:
                helper.setText(R.id.learn_tv_isbuy_item, R.string.str_learn_list_buy);
                break;
            // Bought-status values other than 0, 1 or 2 leave the purchase label unwritten.
            default:
                break;
        }

        // A null or empty title or teacher name leaves that view unwritten rather than blanking
        // it.
        if (!TextUtils.isEmpty(data.getTitle()))
            helper.setText(R.id.item_tv_title, data.getTitle());
        //主讲人
        if (!TextUtils.isEmpty(data.getTeacherName())) {
            helper.setText(R.id.item_tv_name, "主讲人：" + data.getTeacherName());
        }

    }
}
