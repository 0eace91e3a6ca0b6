/*
 * Binds each homework entry into an item_school_work row, choosing which time, status, tag,
 * report, make-up, annotation and blue-stone views show from the entity, the server time and
 * whether the list holds expired work. convert hands off to bindItem, which calls bindStatus first
 * and bindStone last. All rows share the popup state: a stored flag for whether the stone intro
 * was seen, plus stonePopShown and stonePopEntityId. Together these let the intro popup be claimed
 * by one row, which keeps it whenever it is rebound. replaceData clears the popup state, and
 * dismissStoneIntro also writes the seen flag to preferences.
 */
package com.syverex.la.schoolwork.subject;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.global.util.TimeFormatter;
import com.syverex.la.global.ui.UiHelper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;

import java.util.List;

/**
 * <p/>
 * Description : 课后作业Adapter
 */
public class SchoolWorkListAdapter extends BaseQuickAdapter<SchoolWorkEntity, BaseViewHolder> {

    /**
     * Reference time passed to the expiry text and the today check; every appendData or
     * replaceData replaces it.
     */
    private long serverTime;

    /**
     * When true, no row can newly claim the intro popup in bindStone.
     */
    private boolean hasShownStoneIntro;
    public boolean stonePopShown;
    /**
     * -1 means no row holds the popup; a row's id is stored the first time it shows the intro.
     */
    public long stonePopEntityId = -1;

    private boolean isExpireList;

    SchoolWorkListAdapter(List<SchoolWorkEntity> data, long serverTime, boolean isExpireList) {
        super(R.layout.item_school_work, data);

        this.serverTime = serverTime;
        this.isExpireList = isExpireList;

        // Same key that dismissStoneIntro writes, so once dismissed, later adapters start with the
        // intro marked as seen.
        hasShownStoneIntro = PrefsFacade.getBoolean("HAS_SHOWED_SCHOOL_WORK_BLUE_STONE_INTRO");
    }

    /**
     * Resets the in-memory state and persists the seen flag, so the intro is not offered again
     * after this adapter.
     */
    public void dismissStoneIntro() {
        resetStoneState();
        PrefsFacade.putBoolean("HAS_SHOWED_SCHOOL_WORK_BLUE_STONE_INTRO", true);
    }

    /**
     * Changes memory only; a row already showing the popup keeps it until rebound, when the else
     * branch in bindStone hides it.
     */
    public void resetStoneState() {
        hasShownStoneIntro = true;
        stonePopShown = false;
        stonePopEntityId = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolWorkEntity entity) {
        bindItem(helper, entity);
    }

    protected void bindItem(BaseViewHolder holder, SchoolWorkEntity item) {
        // 截止|完成时间
        TextView tvTime = holder.getView(R.id.tv_time);
        UiHelper.setExpireText(tvTime, item.endTime, serverTime);

        // 基础信息
        bindStatus(holder, item);
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_subject_name, item.subjectName);
        holder.setBackgroundRes(R.id.tv_subject_name
                , UiHelper.getSubjectDrawable(item.subjectId));
        holder.setTextColor(R.id.tv_subject_name
                , AppContext.getColor(UiHelper.getSubjectColor(item.subjectId)));
        // Business types are joined with " | ", or left empty when there are none.
        holder.setText(R.id.tv_biz_type, joinBizTypes(item.bizTypeStr));

        // 老师姓名与评语 -- 有内容时显示
        TextView tvTeacher = holder.getView(R.id.tv_teacher);
        // Recycled rows can carry an old name, so the view is hidden explicitly when the name is
        // empty.
        if (!TextUtils.isEmpty(item.teacherName)) {
            tvTeacher.setVisibility(View.VISIBLE);
            tvTeacher.setText(item.teacherName);
        } else {
            tvTeacher.setVisibility(View.GONE);
        }

        TextView tvComment = holder.getView(R.id.tv_comment);
        if (!TextUtils.isEmpty(item.appraiseMessage)) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText("老师评语");
        } else {
            tvComment.setVisibility(View.GONE);
        }

        // 点赞 -- 老师点赞
        holder.setGone(R.id.iv_praise, item.isPraised == 1);

        // 知识点 -- 教师设置标签 > 重难点 > 无标签
        if (!TextUtils.isEmpty(item.tagName)) {
            // The teacher's tag name takes priority; tag value 1 falls back to the fixed key-point
            // string; anything else hides the label.
            holder.setGone(R.id.tv_point_break, true);
            holder.setText(R.id.tv_point_break, item.tagName);
        } else if (item.tag == 1) {
            holder.setGone(R.id.tv_point_break, true);
            holder.setText(R.id.tv_point_break, R.string.heavy_difficult_point_break);
        } else {
            holder.setGone(R.id.tv_point_break, false);
        }

        // 作业类型 -- 团体作业标签
        holder.setGone(R.id.tv_group_work, 2 == item.type);

        // 完成情况 -- 已完成时显示报告
        holder.setGone(R.id.cl_report, item.isFinished());

        // 补做 -- 未完成 & 可补做时显示
        holder.setGone(R.id.makeup_schoolwork, !item.isFinished() && isExpired(item));

        // 分割线2 -- 已完成 | 未完成但可补做 | 有批注
        holder.setGone(R.id.view_divider2, item.isFinished()
                || (!item.isFinished() && isExpired(item))
                || item.hasPostil());

        // 主观题批注
        if (item.hasPostil()) {
            holder.setGone(R.id.rl_postil, true);
            // Shown when the item is finished or the list is the expired one; the second clause
            // reduces to isExpired because isFinished is already false there.
            holder.setGone(R.id.view_divider_postil, item.isFinished() || (!item.isFinished() && isExpired(item)));
            // The unread badge is hidden at zero; otherwise it shows the count, e.g. 3 shows "3".
            if (item.subjectiveLabelUnreadNum == 0) {
                holder.setGone(R.id.tv_postil_num, false);
            } else {
                holder.setGone(R.id.tv_postil_num, true);
                holder.setText(R.id.tv_postil_num, String.valueOf(item.subjectiveLabelUnreadNum));
            }
        } else {
            // Both views are reset because a recycled holder may have shown them for an earlier
            // item.
            holder.setGone(R.id.rl_postil, false);
            holder.setGone(R.id.view_divider_postil, false);
        }

        // 点击操作
        holder.addOnClickListener(R.id.cl_body);
        // Registering the ids makes taps on these views reach the adapter's child-click callback,
        // together with the view id.
        holder.addOnClickListener(R.id.makeup_schoolwork);
        holder.addOnClickListener(R.id.cl_report);
        holder.addOnClickListener(R.id.rl_postil);

        // 蓝宝石
        bindStone(holder, item);
    }

    /**
     * Expiry is decided per list, not per entity: every row in an expired list counts as expired.
     */
    private boolean isExpired(SchoolWorkEntity entity) {
        return isExpireList;
    }

    private void bindStone(BaseViewHolder holder, SchoolWorkEntity item) {
        // 蓝宝石 -- 可获得时显示
        boolean stoneEarned = isStoneEarned(item);
        // The badge and its count share the same earned condition; the count text below is set
        // even when both are hidden.
        holder.setGone(R.id.iv_stone, stoneEarned);
        holder.setGone(R.id.tv_stone_num, stoneEarned);
        holder.setText(R.id.tv_stone_num, AppContext.getFormattedString(R.string.times_place_holder_d, item.diamondCount));

        // 弹窗: 已弹出的条目 | 未看过引导 & 尚未弹出 & 可获得
        if (stonePopEntityId == item.id
                || (!hasShownStoneIntro && !stonePopShown && stoneEarned)) {  // 显示新手引导
            // The first earned row claims the popup; later rows fail the !stonePopShown test, and
            // only this id matches the first clause.
            stonePopShown = true;
            stonePopEntityId = item.id;

            ViewStub vsStone = holder.getView(R.id.vs_stone);
            // A ViewStub has a parent only until it inflates, so inflation happens once per holder
            // and later binds reuse the inflated cl_pop.
            if (vsStone.getParent() != null) {
                vsStone.inflate();
            }
            holder.setGone(R.id.cl_pop, true);
            holder.setText(R.id.tv_pop_stone_num, AppContext.getFormattedString(R.string.times_space_place_holder_d, item.diamondCount));

        } else {
            ViewStub vsStone = holder.getView(R.id.vs_stone);
            // The stub was already inflated on this recycled holder, maybe for another row, so its
            // popup is hidden; if it was never inflated, there is no popup to hide.
            if (vsStone.getParent() == null) {  // 已inflate过时隐藏弹窗
                holder.setGone(R.id.cl_pop, false);
            }
        }

        // Taps on the dismiss control are reported through the same child-click callback as the
        // other ids.
        holder.addOnClickListener(R.id.iv_pop_dismiss);
    }

    private boolean isStoneEarned(SchoolWorkEntity entity) {
        // && binds tighter than ||: either finished on time with completeTime today, or a
        // non-expired list with the item unfinished. For example, an unfinished item in the
        // current list earns the stone, and the same item in the expired list does not.
        return entity.isFinishedOnTime()
                && TimeFormatter.isToday(entity.completeTime, serverTime)
                || (!isExpireList && !entity.isFinished());
    }

    private String joinBizTypes(List<String> list) {
        StringBuilder builder = new StringBuilder("");
        // Null or empty input gives an empty string.
        if (list == null || list.size() == 0) {
            return builder.toString();
        }
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            // The separator goes only between entries, e.g. ["Quiz", "Reading"] gives "Quiz |
            // Reading".
            if (i != list.size() - 1) {
                builder.append(" | ");
            }
        }
        return builder.toString();
    }

    /** 完成情况 */
    private void bindStatus(BaseViewHolder holder, SchoolWorkEntity item) {
        // 图标
        boolean expired = isExpired(item);

        ImageView ivStatus = holder.getView(R.id.iv_status);
        TextView iv_status2 = holder.getView(R.id.iv_status2);
        // Expired or finished rows show the icon; other rows show the text status instead.
        if (expired || item.isFinished()) {
            ivStatus.setVisibility(View.VISIBLE);
            iv_status2.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.GONE);
            iv_status2.setVisibility(View.VISIBLE);
        }
        // Icon priority: on time, then made up, then expired-unfinished; only the remaining case,
        // unfinished in the current list, sets the pending text.
        if (item.isFinishedOnTime()) {
            ivStatus.setImageResource(R.drawable.ic_schoolwork_finished_ontime);
        } else if (item.isMakeUpFinished()) {
            ivStatus.setImageResource(R.drawable.ic_schoolwork_makeup_finished);
        } else if (expired) {
            ivStatus.setImageResource(R.drawable.ic_schoolwork_unfinished_ontime);
        } else {
            iv_status2.setText(R.string.str_msg_to_be_completed);
        }
    }

    public void appendData(List<SchoolWorkEntity> list, long serverTime) {
        // New rows go onto the backing list, and the new serverTime then applies to every row,
        // since notifyDataSetChanged rebinds them all.
        mData.addAll(list);
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    public void replaceData(List<SchoolWorkEntity> list, long serverTime) {
        // The popup state is cleared so a row in the new data can claim it; hasShownStoneIntro is
        // kept, so a seen intro stays seen.
        mData.clear();
        // ## 清除弹窗状态
        stonePopShown = false;
        stonePopEntityId = -1;
        appendData(list, serverTime);
    }
}
