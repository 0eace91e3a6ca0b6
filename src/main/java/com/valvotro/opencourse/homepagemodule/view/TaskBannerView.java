/*
 * Shows a vertical ticker of rows built by an adapter. start() discards any old rows, asks the
 * adapter for a fresh holder per position, binds it, and adds its view to the flipper. With more
 * than one row the flipper advances on a timer, the new row sliding up from below as the old one
 * leaves above.
 */
package com.valvotro.opencourse.homepagemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 首页任务入口的竖向轮播：每条任务一行，行由 AbsBaseAdapter 创建并绑定，start() 后每隔几秒向上翻到下一行。
 */
public class TaskBannerView extends ViewFlipper {
    /**
     * Milliseconds between flips; ANIM_DURATION is the length of each slide, also in milliseconds.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private AbsBaseAdapter<?> mAdapter;

    public TaskBannerView(Context context) {
        this(context, null);
    }

    public TaskBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are fractions of the view's own height: incoming rows start one height below
        // (1f) and end in place, while outgoing rows end one height above (-1f).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Only stores the adapter; rows are built in start(), so call start() again after the
     * adapter's data changes.
     */
    public void setAdapter(AbsBaseAdapter<?> adapter) {
        mAdapter = adapter;
    }

    /**
     * Rebuilds one row per adapter item and starts flipping when there is more than one row.
     */
    public void start() {
        // Stopping first keeps the timer from flipping over views while they are removed and
        // rebuilt.
        stopFlipping();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            addView(createItem(mAdapter, i));
        }
        // A single row stays still, and zero rows leave the flipper empty.
        if (count > 1) {
            startFlipping();
        }
    }

    /**
     * The type parameter ties the wildcard adapter to one holder type so onCreateView's result can
     * go back into updateItem; each row gets its own new holder.
     */
    private <VH extends ViewHolder> View createItem(AbsBaseAdapter<VH> adapter, int position) {
        VH holder = adapter.onCreateView(getContext());
        adapter.updateItem(holder, position);
        return holder.itemView;
    }

    public abstract static class AbsBaseAdapter<VH extends ViewHolder> {

        public abstract VH onCreateView(Context context);

        public abstract void updateItem(VH holder, int position);

        public abstract int getItemCount();
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
