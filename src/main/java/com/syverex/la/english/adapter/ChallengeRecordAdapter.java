/*
 * Binds each challenge record entity into one list row: convert delegates to bindRecord, which
 * fills the total score, earned grade, title and practice date views, and runs both scores through
 * formatScore so that fractional values show as whole numbers.
 */
package com.syverex.la.english.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.english.model.entity.EnglishChallengeRecordEntity;
import com.valvotro.opencourse.R;

import java.util.List;

public class ChallengeRecordAdapter extends BaseQuickAdapter<EnglishChallengeRecordEntity, BaseViewHolder> {

    public ChallengeRecordAdapter(List data) {
        super(R.layout.item_english_challenge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishChallengeRecordEntity item) {
        bindRecord(helper, item);
    }

    /**
     * The total is wrapped as "(" + score + score-unit string + ")", so a total of "100.0" shows
     * as "(100" followed by the unit and ")"; the grade line is the "get" string, then the score,
     * then the unit.
     */
    protected void bindRecord(BaseViewHolder helper, EnglishChallengeRecordEntity item) {
        helper.setText(R.id.item_english_challenge_record_total, "(" + formatScore(item.getTotalScore()) + mContext.getString(R.string.score) + ")");
        helper.setText(R.id.item_english_challenge_record_get, mContext.getString(R.string.get) + formatScore(item.getGrade()) + mContext.getString(R.string.score));
        helper.setText(R.id.item_english_challenge_record_title, item.getTitle());
        helper.setText(R.id.item_english_challenge_record_time, item.getPracticeDate());
    }

    /**
     * 将分数取整显示，解析失败时原样返回
     */
    private String formatScore(String scoreStr) {
        try {
            // The int cast truncates toward zero, so "87.9" becomes "87". Null or non-numeric text
            // throws, is caught, and is returned unchanged.
            return String.valueOf((int) Float.parseFloat(scoreStr));
        } catch (Exception e) {
            return scoreStr;
        }
    }

}
