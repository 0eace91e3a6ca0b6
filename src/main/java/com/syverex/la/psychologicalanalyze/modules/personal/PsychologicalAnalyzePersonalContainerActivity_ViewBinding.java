/*
 * Binds the container activity's view fields and click handlers to a root view, and unbind undoes
 * all of it. The constructor finds each required view by id and assigns it to the target's fields.
 * It also attaches debounced click listeners to the mask layer and the back button, and both
 * listeners forward to target.onClick. The two clickable views are kept so unbind can clear their
 * listeners.
 */
package com.syverex.la.psychologicalanalyze.modules.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

public class PsychologicalAnalyzePersonalContainerActivity_ViewBinding<T extends PsychologicalAnalyzePersonalContainerActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind, so a null value marks the bindings as already released.
     */
    protected T target;

    private View titleBackView;

    private View maskLayerView;

    @UiThread
    public PsychologicalAnalyzePersonalContainerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTvTitle'", TextView.class);
        target.mRlTitleRoot = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mRlTitleRoot'", RelativeLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.psychology_analyze_tabPagerSlidingTabStrip, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.psychology_analyze_viewpager_container, "field 'mViewPager'", ViewPager.class);
        // The mask layer is both a field and a click source. It is fetched once as a plain view,
        // cast to LinearLayout for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_psychological_analyze_mask_layer, "field 'mLlMaskLayer' and method 'onClick'");
        target.mLlMaskLayer = Utils.castView(view, R.id.ll_psychological_analyze_mask_layer, "field 'mLlMaskLayer'", LinearLayout.class);
        maskLayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field on the activity. Only its listener and this reference are
        // kept.
        view = Utils.findRequiredView(source, R.id.title_tv_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRlTitleRoot = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.mLlMaskLayer = null;

        // Each listener is detached because the anonymous listener classes capture the activity.
        // The view references are then dropped.
        maskLayerView.setOnClickListener(null);
        maskLayerView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        this.target = null;
    }
}
