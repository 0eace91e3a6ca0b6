/*
 * Binds a multi-type list of training entries to rows. Type 2 is a single animated header, and
 * type 1 is a training card whose progress area and action button depend on the entry's completion
 * progress. setData clears the backing list, adds one header placeholder when the incoming list is
 * non-empty, then appends the entries; appendData adds later pages after them. Card clicks go to
 * the listener set by setItemActionListener. The action button carries a Boolean tag, set by the
 * state binder, that tells the listener whether it was a review tap. updateCompleteProgress
 * changes a matching entry's stored progress without redrawing it.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.PsychoAnalyzeTrainingFinishedStatusEntity;
import com.valvotro.opencourse.R;

import java.util.List;

public class PsychoAnalyzeTrainingAdapter extends BaseMultiItemQuickAdapter {

    /**
     * View type 2 maps to the header layout and 1 to the card layout, matching the itemType values
     * PsychoAnalyzeTrainingEntity returns (1 unless built with another type).
     */
    public PsychoAnalyzeTrainingAdapter(List data) {
        super(data);
        addItemType(2, R.layout.item_psychological_analyze_training_head);
        addItemType(1, R.layout.item_psychological_analyze_training);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element is cast to PsychoAnalyzeTrainingEntity, the header placeholder included,
        // so the backing list may hold only that type.
        bindItem(helper, (PsychoAnalyzeTrainingEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, final PsychoAnalyzeTrainingEntity item) {
        if (item == null) {
            return;
        }

        // View types other than 1 and 2 are left untouched.
        switch (helper.getItemViewType()) {
            case 2:
                bindHeader(helper);
                break;
            case 1:
                //实训精状态
                if (!item.checkTrainingStarted()) {
                    bindNotStartedState(helper, item);
                } else if (item.checkTrainingFinished()) {//完成
                    bindFinishedState(helper, item);
                } else {
                    bindInProgressState(helper, item);
                }
                // Content is bound after the state, so the function button's tag is already set
                // when its click listener can first fire.
                bindContent(helper, item);
                break;
        }
    }

    private void bindHeader(BaseViewHolder helper) {
        final LottieAnimationView avHeaderAnimation = helper.getView(R.id.psychological_analyze_schoolwork_head_iv);
        // Runs on every bind of the header row.
        avHeaderAnimation.useHardwareAcceleration();
        avHeaderAnimation.playAnimation();
    }

    private void bindContent(BaseViewHolder helper, final PsychoAnalyzeTrainingEntity data) {
        ImageView avCover = helper.getView(R.id.item_pa_sw_iv);
        // getImgUrl never returns null, so an empty string is passed when the entity has no cover,
        // with the default grid icon as the fallback drawable.
        ImageFacade.display(avCover, data.getImgUrl(), R.drawable.gridview_default_icon);
        helper.setText(R.id.item_pa_sw_tv_title, data.courseTitle);
        // Lesson index and lesson title fill the two format arguments of the string resource.
        helper.setText(R.id.item_pa_sw_tv_desc, mContext.getString(R.string.str_psy_analyze_lesson_title,data.lessonIdx,data.lessonTitle));
        // Empty when the release or current time is missing or not a whole number.
        helper.setText(R.id.item_pa_sw_tv_time, data.formatData());
        // A new listener is made on each bind and captures this row's entity, so a recycled row
        // reports the entity it was last bound to.
        helper.setOnClickListener(R.id.item_pa_sw_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onItemClick(data);
                }
            }
        });
        helper.setOnClickListener(R.id.item_pa_sw_ll_fun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    // Every card passes through one state binder before this listener exists, so
                    // the tag is present; it is true only when bindFinishedState ran last for this
                    // row.
                    boolean isReview = (boolean) v.getTag(R.id.item_pa_sw_ll_fun);
                    itemActionListener.onFunctionClick(data, isReview);
                }
            }
        });
    }

    /**
     * 实训已经完成的状态显示
     * 进度：100%
     * 功能按钮：回顾
     */
    private void bindFinishedState(BaseViewHolder helper, final PsychoAnalyzeTrainingEntity item) {
        // setGone with true keeps the progress area visible; finished rows pin the bar and text at
        // 100 instead of using the stored value, and the status label is hidden.
        helper.setGone(R.id.item_pa_sw_ll_progress, true);
        ProgressBar pbProgress = helper.getView(R.id.item_pa_sw_npb);
        pbProgress.setProgress(100);
        // The percentage text reuses the accuracy string resource with the number as its argument.
        helper.setText(R.id.item_pa_sw_npb_progress, mContext.getString(R.string.joint_challenge_mean_accuracy_content,"100"));
        helper.setGone(R.id.item_pa_sw_tv_status, false);

        TextView tvFunction = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFunction = helper.getView(R.id.item_pa_sw_ll_fun);
        View vShade = helper.getView(R.id.item_pa_sw_v_shade);
        tvFunction.setText(R.string.str_msg_review);
        // true marks this button as a review entry for the click listener in bindContent.
        llFunction.setTag(R.id.item_pa_sw_ll_fun, true);

        //支持回顾
        vShade.setBackgroundResource(R.color.color_ffffffff);
        tvFunction.setBackgroundResource(R.drawable.bg_shape_corner_solid_ffffff_cccccc);
        tvFunction.setTextColor(ContextCompat.getColor(mContext,R.color.color_66666));
    }

    /**
     * 实训开始但未完成的状态显示
     * 进度：
     * 进度文字:进度
     * 功能按钮：开始实训
     */
    private void bindInProgressState(BaseViewHolder helper, final PsychoAnalyzeTrainingEntity item) {
        helper.setGone(R.id.item_pa_sw_ll_progress, true);
        ProgressBar pbProgress = helper.getView(R.id.item_pa_sw_npb);
        // Clamped to 0..100, so "45" shows 45, "250" shows 100 and non-numeric text shows 0.
        int progress = item.formatCompleteProgress();
        pbProgress.setProgress(progress);
        helper.setText(R.id.item_pa_sw_npb_progress, mContext.getString(R.string.joint_challenge_mean_accuracy_content,String.valueOf(progress)));
        helper.setGone(R.id.item_pa_sw_tv_status, false);

        //未完成显示开始实训
        TextView tvFunction = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFunction = helper.getView(R.id.item_pa_sw_ll_fun);
        View vShade = helper.getView(R.id.item_pa_sw_v_shade);
        tvFunction.setText(R.string.str_msg_start_evaluation);
        // false tells the click listener this is a start entry, not a review.
        llFunction.setTag(R.id.item_pa_sw_ll_fun, false);
        //不支持回顾
        vShade.setBackgroundResource(R.drawable.bg_shade_psychology_buttom);
        tvFunction.setBackgroundResource(R.drawable.bg_shade_psychology_top);
        tvFunction.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffffff));
    }

    /**
     * 实训未开始的状态显示
     * 进度文字:未开始 橙色
     * 功能按钮：开始实训
     */
    private void bindNotStartedState(BaseViewHolder helper, final PsychoAnalyzeTrainingEntity item) {
        // The progress area is hidden and the orange not-started label is shown instead; the
        // action button gets the same start look as the in-progress state.
        helper.setGone(R.id.item_pa_sw_ll_progress, false);
        helper.setGone(R.id.item_pa_sw_tv_status, true);
        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_not_started);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.color_ffff9600));
        //未完成显示开始实训
        TextView tvFunction = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFunction = helper.getView(R.id.item_pa_sw_ll_fun);
        View vShade = helper.getView(R.id.item_pa_sw_v_shade);
        tvFunction.setText(R.string.str_msg_start_evaluation);
        llFunction.setTag(R.id.item_pa_sw_ll_fun, false);
//        不支持回顾
        vShade.setBackgroundResource(R.drawable.bg_shade_psychology_buttom);
        tvFunction.setBackgroundResource(R.drawable.bg_shade_psychology_top);
        tvFunction.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffffff));
    }

    /**
     * 加载新列表
     */
    public void setData(List<PsychoAnalyzeTrainingEntity> list) {
        // Clearing first and adding the header only for a non-empty list means a null or empty
        // refresh leaves no rows at all, not a lone header.
        mData.clear();
        addHeaderItem(list);
        appendData(list);
        // appendData returns early without notifying for a null or empty list, so this call is
        // what redraws a list that was just cleared.
        notifyDataSetChanged();
    }

    /**
     * 添加头部
     */
    private void addHeaderItem(List<PsychoAnalyzeTrainingEntity> list) {
        if (list != null && !list.isEmpty()) {
            // The placeholder is built with type 2 and every other field null, so it never matches
            // a trainingId in updateCompleteProgress.
            mData.add(new PsychoAnalyzeTrainingEntity(2));
        }
    }

    /**
     * 添加新内容
     */
    public void appendData(List<PsychoAnalyzeTrainingEntity> list) {
        // A null or empty page changes nothing and triggers no redraw.
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新列表中相互对应的实训完成情况
     */
    public void updateCompleteProgress(PsychoAnalyzeTrainingFinishedStatusEntity data) {
        // data must not be null. Only the first entry with an equal, non-empty id is updated, and
        // nothing is notified, so the row shows its new state the next time it is bound.
        if (!TextUtils.isEmpty(data.trainingId)) {
            for (PsychoAnalyzeTrainingEntity item : (List<PsychoAnalyzeTrainingEntity>) mData) {
                if (item != null && TextUtils.equals(data.trainingId, item.trainingId)) {
                    item.completeProgress = data.completeProgress;
                    break;
                }
            }
        }
    }

    /**
     * While null, both card and button clicks are ignored.
     */
    private OnItemActionListener itemActionListener;

    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    interface OnItemActionListener {

        /**
         * 功能按钮监听
         *
         * @param isReview 是否是点击"回顾"入口进来的，否则为"开始实训"
         */
        void onFunctionClick(PsychoAnalyzeTrainingEntity data, boolean isReview);

        /**
         * Fired for a tap anywhere on the card body.
         */
        void onItemClick(PsychoAnalyzeTrainingEntity data);
    }
}
