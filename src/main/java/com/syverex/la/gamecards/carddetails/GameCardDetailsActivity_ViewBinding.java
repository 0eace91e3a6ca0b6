/*
 * Connects GameCardDetailsActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each view by id and assigns it, failing if a view is missing or has the
 * wrong type. Only game_card and show_off get click listeners, and both forward the clicked view
 * to onButtonClicked. unbind clears the same fields and removes both listeners.
 */
package com.syverex.la.gamecards.carddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Holds the target and the two clickable views so unbind can detach their listeners.
 */
public class GameCardDetailsActivity_ViewBinding<T extends GameCardDetailsActivity> implements Unbinder {
    protected T target;

    private View viewGameCard;

    private View viewShowOff;

    /**
     * Runs on the UI thread; source must already contain every required id.
     */
    @UiThread
    public GameCardDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mCardNameView = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardNameView'", TextView.class);
        target.mCardDescView = Utils.findRequiredViewAsType(source, R.id.card_desc, "field 'mCardDescView'", TextView.class);
        // Looked up as a plain view so the same instance can fill mGameCardView and receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.game_card, "field 'mGameCardView' and method 'onButtonClicked'");
        target.mGameCardView = Utils.castView(view, R.id.game_card, "field 'mGameCardView'", ImageView.class);
        viewGameCard = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // reaches onButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        target.mOriginalViewContainer = Utils.findRequiredViewAsType(source, R.id.inflate_container, "field 'mOriginalViewContainer'", ViewGroup.class);
        target.mBackView = Utils.findRequiredView(source, R.id.title_tv_back, "field 'mBackView'");
        target.mToolbarBgView = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'mToolbarBgView'");
        view = Utils.findRequiredView(source, R.id.show_off, "field 'mShareView' and method 'onButtonClicked'");
        target.mShareView = view;
        viewShowOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mCardNameView = null;
        target.mCardDescView = null;
        target.mGameCardView = null;
        target.mOriginalViewContainer = null;
        target.mBackView = null;
        target.mToolbarBgView = null;
        target.mShareView = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        viewGameCard.setOnClickListener(null);
        viewGameCard = null;
        viewShowOff.setOnClickListener(null);
        viewShowOff = null;

        this.target = null;
    }
}
