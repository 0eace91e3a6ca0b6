/*
 * Binds task-center rows through BaseQuickAdapter. Each row shows the mission name, its award, a
 * progress bar and a progress label, and its look depends on whether the task is under way,
 * finished or in another state. Finished rows start a Lottie prize animation after a random delay,
 * posted through a shared Handler. Each view holder owns the Runnable that starts its own
 * animation. releaseHandler drops all pending starts, and replaceData swaps the backing list.
 */
package com.syverex.la.center.modules.task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.center.modules.entity.SingleTaskState;
import com.syverex.la.center.modules.entity.TaskCenterEntity;
import com.syverex.la.center.modules.entity.TaskEventType;
import com.valvotro.opencourse.R;

import java.util.List;
import java.util.Random;

public class TaskAdapter extends BaseQuickAdapter<TaskCenterEntity.ListBean, TaskAdapter.TaskViewHolder> {

    /**
     * Gives each finished row a different start delay, so their animations do not all begin
     * together.
     */
    private Random random = new Random();
    /**
     * Created with the Looper of the thread that builds the adapter; the posted Runnables run on
     * that thread.
     */
    private Handler handler = new Handler();

    public TaskAdapter(List<TaskCenterEntity.ListBean> data) {
        super(R.layout.item_task_center, data);
    }

    @Override
    protected TaskViewHolder createBaseViewHolder(View view) {
        return createViewHolder(view);
    }

    protected TaskViewHolder createViewHolder(View view) {
        return new TaskViewHolder(view);
    }

    @Override
    protected void convert(TaskViewHolder holder, TaskCenterEntity.ListBean item) {
        bindViewHolder(holder, item);
    }

    protected void bindViewHolder(TaskViewHolder holder, TaskCenterEntity.ListBean item) {
        Context context = holder.getConvertView().getContext();
        holder.prize.setText(context.getString(R.string.task_remain_stones, item.getAwardCount()));
        holder.title.setText(item.getMissionName());
        // Under way: white card, visible go button, no prize animation, darker text.
        if (item.getState() == SingleTaskState.UnderWay.getTaskState()) {
            holder.container.setBackgroundResource(R.drawable.bg_white_corner);
            holder.gotoButton.setVisibility(View.VISIBLE);
            holder.acceptAnimView.cancelAnimation();
            holder.acceptAnimView.setVisibility(View.GONE);
            holder.progressBar.setProgressDrawable(getProgressDrawable(context, R.drawable.task_progress_underway));
            holder.prize.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.progressText.setTextColor(context.getResources().getColor(R.color.color_828282));
        } else if (item.getState() == SingleTaskState.Finished.getTaskState()) {
            // Finished: any pending start for this holder is removed before a new one is posted 0
            // to 999 ms later, so a recycled holder never has two starts queued.
            holder.container.setBackgroundResource(R.drawable.bg_gradient_corner);
            holder.gotoButton.setVisibility(View.GONE);
            handler.removeCallbacks(holder.animationRunnable);
            holder.acceptAnimView.cancelAnimation();
            holder.acceptAnimView.setVisibility(View.VISIBLE);
            // Image assets for the animation are read from the receivePrize assets folder.
            holder.acceptAnimView.setImageAssetsFolder("receivePrize");
            handler.postDelayed(holder.animationRunnable, random.nextInt(1000));
            holder.progressBar.setProgressDrawable(getProgressDrawable(context, R.drawable.task_progress_finish));
            holder.prize.setTextColor(context.getResources().getColor(R.color.white));
            holder.progressText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Any other state looks like a finished row, but has no go button and no animation.
            holder.container.setBackgroundResource(R.drawable.bg_gradient_corner);
            holder.gotoButton.setVisibility(View.GONE);
            holder.acceptAnimView.cancelAnimation();
            holder.acceptAnimView.setVisibility(View.GONE);
            holder.progressBar.setProgressDrawable(getProgressDrawable(context, R.drawable.task_progress_finish));
            holder.prize.setTextColor(context.getResources().getColor(R.color.white));
            holder.progressText.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Stays 100 when the target is zero, so a task without a target shows a full bar.
        int progress = 100;
        if (item.getEventType() == TaskEventType.Duration.getEventType()) {
            // For targets of 100 or more, learnTime * 100 is taken in long so it cannot
            // overflow. Example: 1500 of 3000 gives 150000 / 3000 = 50.
            if ((item.getPlayTime() / 100) != 0) {
                progress = (int) ((long) item.getLearnTime() * 100 / item.getPlayTime());
            } else if (item.getPlayTime() != 0) {
                progress = item.getLearnTime() * 100 / item.getPlayTime();
            }
            holder.progressText.setText(progress + "%");
        } else {
            // Count tasks: 2 finished of 5 gives 200 / 5 = 40 on the bar, while the label reads
            // 2/5.
            if (item.getPlayCount() != 0) {
                progress = item.getFinishedCount() * 100 / item.getPlayCount();
            }
            holder.progressText.setText(item.getFinishedCount() + "/" + item.getPlayCount());
        }
        holder.progressBar.setProgress(progress);
    }

    private Drawable getProgressDrawable(Context context, int drawableId) {
        // API 21 and up resolve the drawable against the context theme; older versions use the
        // call without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(drawableId, context.getTheme());
        } else {
            return context.getResources().getDrawable(drawableId);
        }
    }

    /**
     * No notify call is made here, so rows change on screen only after the caller notifies the
     * adapter.
     */
    public void replaceData(List<TaskCenterEntity.ListBean> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
    }

    public void releaseHandler() {
        // Passing null removes every queued Runnable and message, so no prize animation starts
        // after this call.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Looks up its views once in the constructor, so binding only sets values.
     */
    static class TaskViewHolder extends BaseViewHolder {

        View container;
        TextView title;
        TextView prize;
        View gotoButton;
        LottieAnimationView acceptAnimView;
        ProgressBar progressBar;
        TextView progressText;

        /**
         * One Runnable per holder lets removeCallbacks cancel just this row's pending start; it
         * checks for a null view before playing.
         */
        Runnable animationRunnable = new Runnable() {

            @Override
            public void run() {
                if (acceptAnimView != null) {
                    acceptAnimView.playAnimation();
                }
            }
        };

        public TaskViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_task_container);
            title = (TextView) itemView.findViewById(R.id.task_info_text);
            prize = (TextView) itemView.findViewById(R.id.task_prize);
            gotoButton = itemView.findViewById(R.id.task_goto);
            acceptAnimView = (LottieAnimationView) itemView.findViewById(R.id.accept_prize_anim_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.task_progress);
            progressText = (TextView) itemView.findViewById(R.id.task_progress_text);
        }
    }
}
