/*
 * Binds each lesson bean to one item_section_detail row, using the bean's haveData flag to choose
 * between a filled layout and an empty placeholder image. Filled rows get the title, description,
 * lecturer and a watch-progress label. The label's text and color change once progress reaches 100
 * percent.
 */
package com.syverex.la.study.modules.growmap;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;

import java.util.List;

public class SectionDetailAdapter extends BaseQuickAdapter<SectionDetailListInfo.LessonListBean, BaseViewHolder> {

    public SectionDetailAdapter(List<SectionDetailListInfo.LessonListBean> data) {
        super(R.layout.item_section_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionDetailListInfo.LessonListBean item) {
        bindLesson(helper, item);
    }

    protected void bindLesson(BaseViewHolder helper, SectionDetailListInfo.LessonListBean item) {
        if (item.isHaveData()) {
            // BaseQuickAdapter's setGone shows the view when passed true and hides it when passed
            // false, so the data block appears and the empty image is hidden.
            helper.setGone(R.id.ll_have_data, true);
            helper.setGone(R.id.item_iv_empty, false);

            // The type label shows only when the lesson has a homework id; a null id hides it.
            helper.setGone(R.id.tv_item_section_type, item.getHomeworkId() != null);
            helper.setText(R.id.item_section_title, item.getLessonName());
            helper.setText(R.id.tv_item_section_detail, item.getLessonDescription());
            helper.setText(R.id.item_tv_teacher, "主讲人：" + item.getLecturer());

            ProgressBar progressBar = helper.getView(R.id.hp_cache);
            // The cast truncates, so 99.9 becomes 99 and still shows the watched-to text. Only
            // values of 100 or more take the finished branch.
            int percentComplete = (int)item.getPercentComplete();
            if (percentComplete >= 100) {
                helper.setText(R.id.item_tv_percent_look, "已完成");
                helper.setTextColor(R.id.item_tv_percent_look, AppContext.getColor(R.color.color_6eb92b));
            } else {
                helper.setText(R.id.item_tv_percent_look, String.format("已观看至%d%%", percentComplete));
                helper.setTextColor(R.id.item_tv_percent_look, AppContext.getColor(R.color.color_ffff9600));
            }
            progressBar.setProgress(percentComplete);
        } else {
            // Placeholder beans from getPlaceholderLessons end up here and show only the empty
            // image.
            helper.setGone(R.id.ll_have_data, false);
            helper.setGone(R.id.item_iv_empty, true);
        }
    }
}
