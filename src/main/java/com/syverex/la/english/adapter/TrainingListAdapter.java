/*
 * Renders training test papers as list rows. convert hands each paper to bindItem, which picks the
 * row background and description from the paper's challenge count, colors the last score and the
 * count inside the description, and sets the title. Scores pass through formatScore, which drops
 * the fractional part.
 */
package com.syverex.la.english.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;

import java.util.List;

public class TrainingListAdapter extends BaseQuickAdapter<EnglishTrainingListEntity.TestPaperListBean, BaseViewHolder> {

    public TrainingListAdapter(List data) {
        super(R.layout.item_english_training_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishTrainingListEntity.TestPaperListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, EnglishTrainingListEntity.TestPaperListBean b) {
        // An empty or zero challenge count means the paper has never been attempted. Non-integer
        // count text such as "1.5" makes Integer.valueOf throw, and that exception is not caught
        // in bindItem.
        if (TextUtils.isEmpty(b.getChallengeCount()) || Integer.valueOf(b.getChallengeCount()) == 0) {//无练习记录
            holder.setBackgroundRes(R.id.iv_item_english_training, R.drawable.english_training_list_item_bg_n);
            holder.setText(R.id.tv_item_english_list_dec, "尚未开始作答");
        } else {
            holder.setBackgroundRes(R.id.iv_item_english_training, R.drawable.english_training_list_item_bg_h);
            // With lastGrade "85" and count "3", the text is "最近得分 85分  练习次数 3次", meaning a recent
            // score of 85 and a practice count of 3.
            StringBuffer buffer = new StringBuffer();
            String lastGrade = formatScore(b.getLastGrade());
            buffer.append("最近得分 ").append(lastGrade);
            buffer.append("分").append("  练习次数 ").append(b.getChallengeCount()).append("次");
            // Each span starts at the first occurrence of the value followed by its unit character
            // and covers only the value. In "最近得分 85分  练习次数 3次", the score span is 5..7 and the
            // count span is 15..16. The distinct unit characters keep the two searches apart even
            // when the score and the count are equal.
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
        holder.setText(R.id.tv_item_english_list_title, StringUtils2.joinNonEmpty(new String[]{b.getName()}));
    }

    /**
     * 将分数取整显示，解析失败时原样返回
     */
    private String formatScore(String scoreStr) {
        try {
            // The int cast truncates, so "92.5" shows as "92". Null or unparsable text is caught
            // and returned as is.
            return String.valueOf((int) Float.parseFloat(scoreStr));
        } catch (Exception e) {
            return scoreStr;
        }
    }

}
