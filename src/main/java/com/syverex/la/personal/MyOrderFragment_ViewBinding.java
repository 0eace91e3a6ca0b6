/*
 * Butter Knife binding for MyOrderFragment: it assigns the pager and both tab layouts to the
 * fragment, and routes clicks on both tabs to its onClick. It keeps its own references to the tab
 * views so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.syverex.la.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
    protected T target;

    /**
     * These are held separately because the fragment's fields are set to null during unbind, while
     * the listeners still have to be removed from these views.
     */
    private View tabGoingView;
    private View tabFinishView;

    @UiThread
    public MyOrderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        // Lookup and cast are done in two steps because the same view serves as both the field and
        // the click source.
        view = Utils.findRequiredView(source, R.id.rl_tab_going, "field 'rlTabGoing' and method 'onClick'");
        target.rlTabGoing = Utils.castView(view, R.id.rl_tab_going, "field 'rlTabGoing'", RelativeLayout.class);
        tabGoingView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_finish, "field 'rlTabFinish' and method 'onClick'");
        target.rlTabFinish = Utils.castView(view, R.id.rl_tab_finish, "field 'rlTabFinish'", RelativeLayout.class);
        tabFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.rlTabGoing = null;
        target.rlTabFinish = null;

        // Removing the listeners releases their captured reference to the fragment.
        tabGoingView.setOnClickListener(null);
        tabGoingView = null;
        tabFinishView.setOnClickListener(null);
        tabFinishView = null;

        this.target = null;
    }
}
