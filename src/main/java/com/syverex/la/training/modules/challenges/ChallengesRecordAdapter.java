/*
 * Fills one row per ChallengeRecord from item_training_challenges_record and starts with no data.
 * convert delegates to convertRecord, which sets the title, date, accuracy and time, and
 * highlights the rate and the time in color_50bd00 inside their formatted strings.
 */
package com.syverex.la.training.modules.challenges;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.global.ui.UiHelper;
import com.valvotro.opencourse.R;

public class ChallengesRecordAdapter extends BaseQuickAdapter<ChallengesRecordEntity.ChallengeRecord, BaseViewHolder> {
    public ChallengesRecordAdapter() {
        super(R.layout.item_training_challenges_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengesRecordEntity.ChallengeRecord item) {
        convertRecord(helper, item);
    }

    protected void convertRecord(BaseViewHolder helper, ChallengesRecordEntity.ChallengeRecord item) {
        if (item != null) {
            helper.setText(R.id.challenge_record_tv_section_title, mContext.getString(R.string.joint_common_matching, item.title));
            helper.setText(R.id.challenge_record_tv_time, item.practiceDate);
            // An empty or null rightRate shows as 0.00%, so the formatted text and its highlighted
            // part still match.
            String praticeRate = TextUtils.isEmpty(item.rightRate) ? "0.00%" : item.rightRate;
            String accuracyStr = mContext.getString(R.string.joint_challenge_accuracy, praticeRate);
            helper.setText(R.id.challenge_record_tv_accuracy, UiHelper.highlightKeyword(mContext, accuracyStr, praticeRate, R.color.color_50bd00));
            // A missing costTime becomes 0 followed by the seconds unit, and that same text is
            // then highlighted.
            String costTime = TextUtils.isEmpty(item.costTime) ? "0" + "秒" : item.costTime;
            String costStr = mContext.getString(R.string.joint_challenge_cost, costTime);
            helper.setText(R.id.challenge_record_tv_cost, UiHelper.highlightKeyword(mContext, costStr, costTime, R.color.color_50bd00));
        }
    }


    /**
     * Returns null instead of throwing when position is at or past the end of the data.
     */
    public ChallengesRecordEntity.ChallengeRecord getRecord(int position) {
        return position < mData.size() ? mData.get(position) : null;
    }
}
