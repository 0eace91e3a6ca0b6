/*
 * Renders the same training-paper rows as the single-type training list, but for a list that mixes
 * section-title rows with paper rows. The constructor maps item type 0 to a title layout and types
 * 1 and 2 to the paper row layout. bindItem fills only non-title rows, choosing the background and
 * a colored score/count description from the challenge count.
 */
package com.syverex.la.english.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;

import java.util.List;

public class TrainingListMultiAdapter extends BaseMultiItemQuickAdapter<EnglishTrainingListEntity.TestPaperListBean, BaseViewHolder> {

    public TrainingListMultiAdapter(List data) {
        super(data);
        // Types 1 and 2 share one layout and one binding path, so they look the same here.
        addItemType(1, R.layout.item_english_training_list);
        addItemType(2, R.layout.item_english_training_list);
        addItemType(0, R.layout.activity_english_real_practice_list_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishTrainingListEntity.TestPaperListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, EnglishTrainingListEntity.TestPaperListBean b) {
        // Type 0 title rows get no binding at all; their layout is shown without any data from the
        // bean.
        if(b.getItemType() != 0){
            // An empty or zero count takes the "not yet attempted" branch. Non-integer count text
            // makes Integer.valueOf throw, and nothing in bindItem catches it.
            if (TextUtils.isEmpty(b.getChallengeCount()) || Integer.valueOf(b.getChallengeCount()) == 0) {//无练习记录
                holder.setBackgroundRes(R.id.iv_item_english_training, R.drawable.english_training_list_item_bg_n);
                holder.setText(R.id.tv_item_english_list_dec, "尚未开始作答");
            } else {
                holder.setBackgroundRes(R.id.iv_item_english_training, R.drawable.english_training_list_item_bg_h);
                StringBuffer buffer = new StringBuffer();
                // For lastGrade "85.0" and count "3", the text becomes "最近得分 85分  练习次数 3次".
                String lastGrade = formatScore(b.getLastGrade());
                buffer.append("最近得分 ").append(lastGrade);
                buffer.append("分").append("  练习次数 ").append(b.getChallengeCount()).append("次");
                // The score span covers the value just before "分", at 5..7 in the example. The
                // count span covers the value before "次", at 15..16. Each uses the first match of
                // the value plus its unit.
                SpannableString span = new SpannableString(buffer.toString());
                //设置分数样式颜色
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6eb92b")),
                        buffer.indexOf(lastGrade + "分"),
                        buffer.indexOf(lastGrade + "分") + lastGrade.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //设置次数样式
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6eb92b")),
                        buffer.indexOf(b.getChallengeCount() + "次"),
                        buffer.indexOf(b.getChallengeCount() + "次") +
                                b.getChallengeCount().length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tv_item_english_list_dec, span);
            }
            // The paper name is set as the title on every non-title row, whatever the count.
            holder.setText(R.id.tv_item_english_list_title, StringUtils2.joinNonEmpty(new String[]{b.getName()}));
        }
    }

    /**
     * 将分数取整显示，解析失败时原样返回
     */
    private String formatScore(String scoreStr) {
        try {
            // Truncates toward zero, so "59.9" shows as "59". Unparsable or null input comes back
            // unchanged.
            return String.valueOf((int) Float.parseFloat(scoreStr));
        } catch (Exception e) {
            return scoreStr;
        }
    }

}
