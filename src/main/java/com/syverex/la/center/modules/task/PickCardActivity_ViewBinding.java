/*
 * Connects a PickCardActivity to its inflated layout. Each view is looked up by id in the source
 * view and stored in the matching activity field. The four clickable views (picked card animation,
 * pick button, my-card link and back) get listeners that all call onViewClicked. A lookup throws
 * an exception naming the field if a required view is missing or has the wrong type. unbind
 * reverses all of this, and the binding can be undone only once.
 */
package com.syverex.la.center.modules.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valvotro.opencourse.R;

public class PickCardActivity_ViewBinding<T extends PickCardActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are also kept here, because unbind must clear their listeners and the
     * back view has no field in the activity.
     */
    private View pickedCardAnimView;

    private View pickCardBtnView;

    private View accessMyCardView;

    private View backView;

    @UiThread
    public PickCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mCostStones = Utils.findRequiredViewAsType(source, R.id.pick_cost_stones, "field 'mCostStones'", TextView.class);
        target.mTotalStones = Utils.findRequiredViewAsType(source, R.id.pick_total_stones, "field 'mTotalStones'", TextView.class);
        view = Utils.findRequiredView(source, R.id.picked_card_anim, "field 'mPickedCardLav' and method 'onViewClicked'");
        target.mPickedCardLav = Utils.castView(view, R.id.picked_card_anim, "field 'mPickedCardLav'", LottieAnimationView.class);
        pickedCardAnimView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCardRollLav = Utils.findRequiredViewAsType(source, R.id.pick_card_anim_roll, "field 'mCardRollLav'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.btn_pick_card, "field 'mPickCardBtn' and method 'onViewClicked'");
        target.mPickCardBtn = view;
        pickCardBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPickCardTv = Utils.findRequiredViewAsType(source, R.id.btn_pick_card_text, "field 'mPickCardTv'", TextView.class);
        target.mCardName = Utils.findRequiredViewAsType(source, R.id.pick_card_name, "field 'mCardName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.access_my_card, "field 'mAccessMyCard' and method 'onViewClicked'");
        target.mAccessMyCard = Utils.castView(view, R.id.access_my_card, "field 'mAccessMyCard'", TextView.class);
        accessMyCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPickCardSv = Utils.findRequiredViewAsType(source, R.id.pick_card_sv, "field 'mPickCardSv'", ScrollView.class);
        target.mRemainStoneContainer = Utils.findRequiredView(source, R.id.remain_stone_container, "field 'mRemainStoneContainer'");
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of touching views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCostStones = null;
        target.mTotalStones = null;
        target.mPickedCardLav = null;
        target.mCardRollLav = null;
        target.mPickCardBtn = null;
        target.mPickCardTv = null;
        target.mCardName = null;
        target.mAccessMyCard = null;
        target.mPickCardSv = null;
        target.mRemainStoneContainer = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into an unbound activity.
        pickedCardAnimView.setOnClickListener(null);
        pickedCardAnimView = null;
        pickCardBtnView.setOnClickListener(null);
        pickCardBtnView = null;
        accessMyCardView.setOnClickListener(null);
        accessMyCardView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
