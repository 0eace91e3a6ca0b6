/*
 * Binds EnglishTrainHisEntity rows for the history list and lets at most one row be expanded,
 * tracked by expandedPosition. With nothing expanded, every row shows its text, date and score.
 * While one row is expanded, the other rows show a cover, and the expanded row hides its score and
 * instead shows the recognition result and record and play controls from the shared
 * recordPlayInfoVo. expandItem and collapseExpand change the position and tell asrPresenter which
 * sentence is current, and refreshExpanded then redraws. setNewData clears the expansion whenever
 * the list is replaced.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.common.EnglishLogHolder;
import com.syverex.la.english.model.entity.EnglishTrainHisEntity;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.english.util.RecordPlayHelper;
import com.syverex.la.framework.view.widget.BlnPlayView;
import com.syverex.la.framework.view.widget.RecordPlayView;
import com.syverex.la.framework.view.widget.RecordingView;
import com.valvotro.opencourse.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.widget.KklButton;

public class TrainHisAdapter extends BaseQuickAdapter<EnglishTrainHisEntity, BaseViewHolder> {
    /**
     * Color resource ids handed to the play button and the record view for their breathing and
     * background colors.
     */
    private static final List<Integer> BLN_COLORS = new ArrayList<>(Arrays.asList(R.color.color_E3E7FF,
            R.color.color_F2E3FF, R.color.color_E3E7FF));
    private static final List<Integer> BG_COLORS = new ArrayList<>(Arrays.asList(R.color.color_21adae,
            R.color.color_178dd9, R.color.color_e87a11));
    /**
     * -1 means no row is expanded; any other value is the adapter position of the expanded row.
     */
    private int expandedPosition = -1;
    @Inject
    RecordPlayInfoVo recordPlayInfoVo;

    @Inject
    AsrContract.RecordPlayPresenter asrPresenter;
    /**
     * Month and day pattern; for example, March 5 is shown as 3月5日.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日");

    @Inject
    public TrainHisAdapter() {
        super(R.layout.item_english_train_his);
    }

    /**
     * A score above 0 is shown as, for example, 85分, tinted by
     * RecordPlayHelper.getColorForScore(85). A score of zero or below hides the view. In setGone,
     * true means visible.
     */
    private void setScore(BaseViewHolder helper, int score) {
        if (score > 0) {
            helper.setGone(R.id.scoreTv, true);
            helper.setText(R.id.scoreTv, (score) + "分");
            ((KklButton) helper.getView(R.id.scoreTv)).setDefaultColor(RecordPlayHelper.getColorForScore(score));
        } else {
            helper.setGone(R.id.scoreTv, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishTrainHisEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, EnglishTrainHisEntity item) {
        helper.setText(R.id.englishTextView, item.audioScriptText);
        helper.setText(R.id.englishTranslationTextView, item.audioTranslationText);
        // A missing practice date shows as an empty string instead of throwing.
        helper.setText(R.id.trainDayTv, item.practiceDate != null ? dateFormat.format(item.practiceDate) : "");
        if (expandedPosition == -1) {
            helper.setGone(R.id.coverView, false);
            helper.setGone(R.id.extView, false);
            setScore(helper, item.score);
        } else {
            // Compares this holder's adapter position with the stored expanded position.
            if (!isExpanded(helper.getAdapterPosition())) {
                helper.setGone(R.id.coverView, true);
                helper.setGone(R.id.extView, false);
                setScore(helper, item.score);
                // Covered rows return here, so the color and click-listener setup below is not
                // applied to them.
                return;
            } else {
                helper.setGone(R.id.coverView, false);
                helper.setGone(R.id.extView, true);
                // Passing -1 takes the hide branch of setScore, so the expanded row shows no
                // score.
                setScore(helper, -1);
                // The expanded row's English text is recolored from the shared asrResult, using
                // one color for matched words and another for unmatched ones.
                RecordPlayHelper.renderResult(recordPlayInfoVo.asrResult, (TextView) helper.getView
                        (R.id.englishTextView), R.color.color_21adae, R.color.color_ea7070);
                RecordPlayHelper.showRecordState(recordPlayInfoVo, (BlnPlayView) helper.getView(R.id.play_btn),
                        (RecordingView) helper.getView(R.id.recording_btn), (RecordPlayView) helper.getView(R.id
                                .record_play_view), helper.getView(R.id.recording_img));
            }
        }
        ((BlnPlayView) helper.getView(R.id.play_btn)).setBlnColors(BLN_COLORS);
        ((RecordPlayView) helper.getView(R.id.record_play_view)).setBreathingColors(BLN_COLORS);
        ((RecordPlayView) helper.getView(R.id.record_play_view)).setBgColors(BG_COLORS);
        // Child clicks are only registered here; the handler is set by whoever owns the adapter.
        helper.addOnClickListener(R.id.play_btn);
        helper.addOnClickListener(R.id.recording_btn);
        helper.addOnClickListener(R.id.closeIcon);
        helper.addOnClickListener(R.id.recording_img);
        helper.addOnClickListener(R.id.record_play_view);
    }

    @Override
    public void setNewData(@Nullable List<EnglishTrainHisEntity> data) {
        // Reset before the new data is bound, so a new list never inherits an expanded position
        // from the old one.
        expandedPosition = -1;
        super.setNewData(data);
    }

    /**
     * Does not redraw anything; call refreshExpanded afterwards.
     */
    public synchronized void collapseExpand() {
        EnglishLogHolder.logger.log("closeExpand");
        // Passing null clears the presenter's current sentence before the position is reset.
        asrPresenter.updateSentence(null);
        expandedPosition = -1;
    }


    /**
     * The position is stored even when updateSentence returns false; the result is returned for
     * the caller to act on.
     */
    public synchronized boolean expandItem(int position) {
        EnglishTrainHisEntity entity = getItem(position);
        expandedPosition = position;
        return asrPresenter.updateSentence(entity);
    }

    /**
     * With nothing expanded, every row is redrawn so the covers disappear; otherwise only the
     * expanded row is redrawn.
     */
    public void refreshExpanded() {
        if (expandedPosition == -1) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(expandedPosition);
        }
    }

    /**
     * Not synchronized, so it reads whatever position the last expand or collapse call stored.
     */
    public boolean isExpanded(int position) {
        return expandedPosition == position;
    }
}
