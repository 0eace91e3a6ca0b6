/*
 * Feeds a BaseMultiItemQuickAdapter list with three row kinds: an animated head row, a divider row
 * placed before the first overdue entry, and the entry rows. replaceData rebuilds the backing
 * mData as the head followed by the caller's list with the divider spliced in. For each entry row,
 * bindEntity picks one of five status binders from the overdue, completeStatus, makeUp and
 * closeEnd strings, then bindCommon fills the shared image, texts, deadline and click handlers.
 * Every status binder stores a Boolean tag on the function button, and the click handler reads
 * that tag and passes it to the listener. markCompleted changes an entry's state in place without
 * refreshing the list.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;

import java.util.List;

public class PsychologicalAnalyzeSchoolWorkAdapter extends BaseMultiItemQuickAdapter<PsychologicalAnalyzeSchoolWorkEntity, BaseViewHolder> {

    /**
     * Receiver for row clicks and function-button clicks. It is null until setListener is called,
     * and clicks are ignored while it is null.
     */
    private OnSchoolWorkClickListener mListener;

    /**
     * Rebuilds the rows from scratch, and clearing first keeps the head and divider from being
     * duplicated in mData. The head must be added before appendData so it lands at position 0, and
     * the divider must be inserted before appendData copies the list. A null or empty list leaves
     * mData empty, with no head.
     */
    public void replaceData(List<PsychologicalAnalyzeSchoolWorkEntity> list) {
        mData.clear();

        addHeader(list);
        // Inserts into the caller's list itself, so the same list object grows by one divider
        // entity.
        insertOverdueDivider(list);
        appendData(list);
        notifyDataSetChanged();
    }

    /**
     * 在第一个过期学习单前插入分割线
     */
    private void insertOverdueDivider(List<PsychologicalAnalyzeSchoolWorkEntity> list) {
        if (list == null || list.isEmpty()){
            return;
        }

        // Example: [A, B overdue, C overdue] becomes [A, divider, B, C]. A list that starts with
        // an overdue entry gets the divider at index 0, and with no overdue entry nothing is
        // inserted. Boolean.parseBoolean is true only for "true" in any letter case, so a null or
        // any other overdue value counts as not overdue.
        for (int i = 0; i < list.size(); i++) {
            PsychologicalAnalyzeSchoolWorkEntity entity = list.get(i);
            if (Boolean.parseBoolean(entity.overdue)){
                list.add(i, new PsychologicalAnalyzeSchoolWorkEntity(0));
                // Stopping is required: after the insert, the same overdue entity sits at i + 1,
                // so continuing would insert again on every step and the loop would never end.
                break;
            }
        }
    }

    private void addHeader(List<PsychologicalAnalyzeSchoolWorkEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Entity built with 2, the type the constructor registers for the head layout.
        mData.add(new PsychologicalAnalyzeSchoolWorkEntity(2));
    }

    /**
     * Adds the entries after whatever rows are already in mData, so the same method extends the
     * list with later pages. Null or empty input changes nothing and triggers no refresh.
     */
    public void appendData(List<PsychologicalAnalyzeSchoolWorkEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets completeStatus to "3", the value bindEntity treats as completed, on the first row whose
     * test id equals eId. Rows without a psyTestDTO are skipped, and an empty or null eId or no
     * match changes nothing. No refresh is issued here, so the row shows its new state only once
     * it is rebound.
     */
    public void markCompleted(String eId) {
        if (TextUtils.isEmpty(eId)) {
            return;
        }

        for (PsychologicalAnalyzeSchoolWorkEntity entity : mData) {
            PsychologicalAnalyzeSchoolWorkEntity.EvaluationWorkPsyTestDTO psyTestDTO = entity.psyTestDTO;
            if (psyTestDTO == null) {
                continue;
            }

            if (TextUtils.equals(eId, psyTestDTO.id)) {
                entity.completeStatus = "3";
                return;
            }
        }
    }

    public void setListener(OnSchoolWorkClickListener onSchoolWorkClickListener) {
        mListener = onSchoolWorkClickListener;
    }

    /**
     * Registers the three row kinds: 2 for the head, 0 for the overdue divider and 1 for an entry.
     * Each entity's item type selects which layout is inflated, and bindEntity switches on the
     * same values.
     */
    public PsychologicalAnalyzeSchoolWorkAdapter(List data) {
        super(data);
        addItemType(2, R.layout.item_psychological_analyze_head);
        addItemType(0, R.layout.item_psychological_analyze_overdue_divide);
        addItemType(1, R.layout.item_psychological_analyze_schoolwork);
    }

    @Override
    protected void convert(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity item) {
        bindEntity(helper, item);
    }

    /**
     * Only entry rows (type 1) receive data, while the divider and any other type fall to default
     * and bind nothing. Example: overdue "true", completeStatus "3" and makeUp "false" go to
     * bindCompletedOverdue. Overdue "false", completeStatus "2" and closeEnd "true" go to
     * bindClosedUnfinished.
     */
    protected void bindEntity(BaseViewHolder helper, final PsychologicalAnalyzeSchoolWorkEntity entity) {
        if (entity == null) {
            return;
        }

        switch (helper.getItemViewType()) {
            case 2:
                bindHead(helper);
                break;
            case 1:
                if (Boolean.parseBoolean(entity.overdue)){
                    if (TextUtils.equals("3", entity.completeStatus)){
                        if(Boolean.parseBoolean(entity.makeUp)){
                            bindMakeUpStatus(helper, entity);
                        }else {
                            bindCompletedOverdue(helper, entity);
                        }
                    }else{
                        bindUnfinishedOverdue(helper, entity);
                    }
                }else {
                    if (TextUtils.equals("3", entity.completeStatus)){
                        bindCompleted(helper, entity);
                    }else {
                        if(Boolean.parseBoolean(entity.closeEnd)){
                            bindClosedUnfinished(helper, entity);
                        }else{
                            bindUnfinished(helper, entity);
                        }
                    }
                }

                // Runs after whichever status binder was chosen, so the shared fields and click
                // handlers are set on every entry branch.
                bindCommon(helper, entity);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the head animation again each time the head row is bound.
     */
    private void bindHead(BaseViewHolder helper) {
        LottieAnimationView lottie = helper.getView(R.id.lottie_head);
        lottie.useHardwareAcceleration();
        lottie.playAnimation();
    }

    /**
     * Fills what every entry row shows regardless of its status and attaches both click handlers.
     */
    private void bindCommon(BaseViewHolder helper, final PsychologicalAnalyzeSchoolWorkEntity entity) {
        PsychologicalAnalyzeSchoolWorkEntity.EvaluationWorkPsyTestDTO psyTestDTO = entity.psyTestDTO;

        ImageView imageView = helper.getView(R.id.item_pa_sw_iv);
        // Without a psyTestDTO, the image, title and description are not set for this row.
        if (psyTestDTO != null) {
            // Null and empty URLs both become "", so ImageFacade always receives a non-null
            // string. The last argument is the default icon drawable.
            ImageFacade.display(imageView, TextUtils.isEmpty(psyTestDTO.imgUrl) ? "" : psyTestDTO.imgUrl, R.drawable.gridview_default_icon);

            helper.setText(R.id.item_pa_sw_tv_title, psyTestDTO.title);
            helper.setText(R.id.item_pa_sw_tv_desc, psyTestDTO.shortDescript);
        }

        // Builds the "endDate endTime" text: endDate D with endTime T gives "D T". D alone gives
        // "D " with a trailing space, T alone gives "T", and neither gives an empty string.
        String date = "";
        if (!TextUtils.isEmpty(entity.endDate)) {
            date = date.concat(entity.endDate).concat(" ");
        }
        if (!TextUtils.isEmpty(entity.endTime)) {
            date = date.concat(entity.endTime);
        }
        helper.setText(R.id.item_pa_sw_tv_time, date);

        helper.setOnClickListener(R.id.item_pa_sw_ll, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onSchoolWorkClick(entity);
                }
            }
        });

        // The button's meaning comes from the Boolean tag its status binder stored under this same
        // id: true in the view-results state, false in the start state.
        helper.setOnClickListener(R.id.item_pa_sw_ll_fun, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Read at click time, so it reflects the most recent bind of this row.
                    Boolean isFinished = (Boolean) v.getTag(R.id.item_pa_sw_ll_fun);
                    mListener.onFunctionClick(entity, isFinished);
                }
            }
        });
    }



    /**
     * Overdue, completed and made-up entries: the status reads unfinished in red while the button
     * offers view results with tag true. Like the other four status binders, it sets the same full
     * group of views (notify marker, time and up-to colours, status text, button text, tag, shade
     * and button styling). Holders are reused between rows, so any property left unset would keep
     * the previous row's value.
     */
    private void bindMakeUpStatus(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity entity) {
        helper.setGone(R.id.item_pa_sw_view_status_notify, false);
        helper.setTextColor(R.id.item_pa_sw_tv_time, ContextCompat.getColor(mContext, R.color.color_333333));
        helper.setTextColor(R.id.item_pa_sw_tv_up_to, ContextCompat.getColor(mContext, R.color.color_333333));

        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_un_finish);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.red));

        TextView tvFun = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFun = helper.getView(R.id.item_pa_sw_ll_fun);
        View viewShade = helper.getView(R.id.item_pa_sw_v_shade);

        tvFun.setText(R.string.str_msg_view_results);
        llFun.setTag(R.id.item_pa_sw_ll_fun, true);
        viewShade.setBackgroundResource(R.color.color_ffffffff);
        tvFun.setBackgroundResource(R.drawable.bg_shape_corner_solid_ffffff_cccccc);
        tvFun.setTextColor(ContextCompat.getColor(mContext, R.color.color_66666));
    }

    /**
     * Overdue and completed without make-up: the same settings as bindCompleted, with the finished
     * status in dark grey and the view-results button with tag true.
     */
    private void bindCompletedOverdue(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity entity) {
        helper.setGone(R.id.item_pa_sw_view_status_notify, false);
        helper.setTextColor(R.id.item_pa_sw_tv_time, ContextCompat.getColor(mContext, R.color.color_333333));
        helper.setTextColor(R.id.item_pa_sw_tv_up_to, ContextCompat.getColor(mContext, R.color.color_333333));

        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_finish);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.color_333333));

        TextView tvFun = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFun = helper.getView(R.id.item_pa_sw_ll_fun);
        View viewShade = helper.getView(R.id.item_pa_sw_v_shade);

        tvFun.setText(R.string.str_msg_view_results);
        llFun.setTag(R.id.item_pa_sw_ll_fun, true);
        viewShade.setBackgroundResource(R.color.color_ffffffff);
        tvFun.setBackgroundResource(R.drawable.bg_shape_corner_solid_ffffff_cccccc);
        tvFun.setTextColor(ContextCompat.getColor(mContext, R.color.color_66666));
    }

    /**
     * Overdue and not completed: unfinished status in red and the start button with tag false.
     * Unlike the non-overdue unfinished states, the notify marker stays hidden and the deadline
     * stays dark grey.
     */
    private void bindUnfinishedOverdue(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity entity) {
        helper.setGone(R.id.item_pa_sw_view_status_notify, false);
        helper.setTextColor(R.id.item_pa_sw_tv_time, ContextCompat.getColor(mContext, R.color.color_333333));
        helper.setTextColor(R.id.item_pa_sw_tv_up_to, ContextCompat.getColor(mContext, R.color.color_333333));

        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_un_finish);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.red));

        TextView tvFun = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFun = helper.getView(R.id.item_pa_sw_ll_fun);
        View viewShade = helper.getView(R.id.item_pa_sw_v_shade);

        tvFun.setText(R.string.str_msg_start_evaluation_train);
        llFun.setTag(R.id.item_pa_sw_ll_fun, false);
        viewShade.setBackgroundResource(R.drawable.bg_shade_psychology_buttom);
        tvFun.setBackgroundResource(R.drawable.bg_shade_psychology_top);
        tvFun.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffffff));
    }

    /**
     * Not overdue, not completed and closeEnd true: shows the notify marker, a red deadline and
     * the to-be-completed status. Its settings are the same as bindUnfinished's.
     */
    private void bindClosedUnfinished(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity entity) {
        helper.setGone(R.id.item_pa_sw_view_status_notify, true);
        helper.setTextColor(R.id.item_pa_sw_tv_time, ContextCompat.getColor(mContext, R.color.red));
        helper.setTextColor(R.id.item_pa_sw_tv_up_to, ContextCompat.getColor(mContext, R.color.red));

        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_to_be_completed);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.red));

        TextView tvFun = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFun = helper.getView(R.id.item_pa_sw_ll_fun);
        View viewShade = helper.getView(R.id.item_pa_sw_v_shade);

        tvFun.setText(R.string.str_msg_start_evaluation_train);
        llFun.setTag(R.id.item_pa_sw_ll_fun, false);
        viewShade.setBackgroundResource(R.drawable.bg_shade_psychology_buttom);
        tvFun.setBackgroundResource(R.drawable.bg_shade_psychology_top);
        tvFun.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffffff));
    }

    /**
     * Not overdue and completed: finished status, white shade and the grey-bordered view-results
     * button with tag true.
     */
    private void bindCompleted(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity entity) {
        helper.setGone(R.id.item_pa_sw_view_status_notify, false);
        helper.setTextColor(R.id.item_pa_sw_tv_time, ContextCompat.getColor(mContext, R.color.color_333333));
        helper.setTextColor(R.id.item_pa_sw_tv_up_to, ContextCompat.getColor(mContext, R.color.color_333333));

        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_finish);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.color_333333));

        TextView tvFun = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFun = helper.getView(R.id.item_pa_sw_ll_fun);
        View viewShade = helper.getView(R.id.item_pa_sw_v_shade);

        tvFun.setText(R.string.str_msg_view_results);
        llFun.setTag(R.id.item_pa_sw_ll_fun, true);
        viewShade.setBackgroundResource(R.color.color_ffffffff);
        tvFun.setBackgroundResource(R.drawable.bg_shape_corner_solid_ffffff_cccccc);
        tvFun.setTextColor(ContextCompat.getColor(mContext, R.color.color_66666));
    }

    /**
     * Not overdue, not completed and not closed: notify marker shown, deadline and status in red,
     * and the start button with tag false.
     */
    private void bindUnfinished(BaseViewHolder helper, PsychologicalAnalyzeSchoolWorkEntity entity) {
        helper.setGone(R.id.item_pa_sw_view_status_notify, true);
        helper.setTextColor(R.id.item_pa_sw_tv_time, ContextCompat.getColor(mContext, R.color.red));
        helper.setTextColor(R.id.item_pa_sw_tv_up_to, ContextCompat.getColor(mContext, R.color.red));

        helper.setText(R.id.item_pa_sw_tv_status, R.string.str_msg_to_be_completed);
        helper.setTextColor(R.id.item_pa_sw_tv_status, ContextCompat.getColor(mContext, R.color.red));

        TextView tvFun = helper.getView(R.id.item_pa_sw_tv_fun);
        LinearLayout llFun = helper.getView(R.id.item_pa_sw_ll_fun);
        View viewShade = helper.getView(R.id.item_pa_sw_v_shade);

        tvFun.setText(R.string.str_msg_start_evaluation_train);
        llFun.setTag(R.id.item_pa_sw_ll_fun, false);
        viewShade.setBackgroundResource(R.drawable.bg_shade_psychology_buttom);
        tvFun.setBackgroundResource(R.drawable.bg_shade_psychology_top);
        tvFun.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffffff));
    }

    /**
     * Package-private callback set through setListener. The isFinish argument of onFunctionClick
     * receives the button tag: true for view results, false for start.
     */
    interface OnSchoolWorkClickListener {
        /**
         * 学习单整体点击
         */
        void onSchoolWorkClick(PsychologicalAnalyzeSchoolWorkEntity entity);

        /**
         * 完成状态功能按钮点击
         */
        void onFunctionClick(PsychologicalAnalyzeSchoolWorkEntity entity, boolean isFinish);
    }
}
