/*
 * Binds GrowmapActivity's layout views to its fields and sends clicks on the term name view to its
 * onClick, then undoes all of it on unbind. The clickable view is kept so its listener can be
 * cleared later. A second unbind throws, because the target is already null by then.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

public class GrowmapActivity_ViewBinding<T extends GrowmapActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View selectStationClickView;

    @UiThread
    public GrowmapActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.indicatorContainer = Utils.findRequiredView(source, R.id.rl_indicator, "field 'indicatorContainer'");
        target.indicator = Utils.findRequiredViewAsType(source, R.id.psts_indicator, "field 'indicator'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.tv_select_station, "field 'selectStationView' and method 'onClick'");
        target.selectStationView = Utils.castView(view, R.id.tv_select_station, "field 'selectStationView'", TextView.class);
        this.selectStationClickView = view;
        // Debounced: a repeat click that arrives before the previous one has been handled is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.waitOtherView = Utils.findRequiredView(source, R.id.wait_other_view, "field 'waitOtherView'");
        target.aboveTipViewStub = Utils.findRequiredViewAsType(source, R.id.aboveTipViewStub, "field 'aboveTipViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.indicatorContainer = null;
        t.indicator = null;
        t.viewPager = null;
        t.selectStationView = null;
        t.waitOtherView = null;
        t.aboveTipViewStub = null;
        // Removing the listener stops the view from holding the anonymous listener, which captures
        // the activity.
        this.selectStationClickView.setOnClickListener(null);
        this.selectStationClickView = null;
        this.target = null;
    }
}
