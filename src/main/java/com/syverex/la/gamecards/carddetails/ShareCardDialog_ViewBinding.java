/*
 * Wires ShareCardDialog's five buttons. The four share targets forward the clicked view to
 * onButtonClicked, which maps its id to a share type, and the cancel button calls onCancelClicked.
 * Each lookup fails if its id is missing from the dialog layout, and unbind detaches every
 * listener and can run only once.
 */
package com.syverex.la.gamecards.carddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Keeps each button so unbind can clear its listener; no dialog fields are assigned.
 */
public class ShareCardDialog_ViewBinding<T extends ShareCardDialog> implements Unbinder {
    protected T target;

    private View viewQqFriend;

    private View viewQqZone;

    private View viewWechat;

    private View viewWechatCircle;

    private View viewCancel;

    @UiThread
    public ShareCardDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The clicked view is passed through so the dialog can tell the four share buttons apart
        // by id.
        view = Utils.findRequiredView(source, R.id.qq_friend, "method 'onButtonClicked'");
        viewQqFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_zone, "method 'onButtonClicked'");
        viewQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat, "method 'onButtonClicked'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'onButtonClicked'");
        viewWechatCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        viewCancel = view;
        // Cancel takes no argument and only dismisses the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewQqFriend.setOnClickListener(null);
        viewQqFriend = null;
        viewQqZone.setOnClickListener(null);
        viewQqZone = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewWechatCircle.setOnClickListener(null);
        viewWechatCircle = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;

        this.target = null;
    }
}
