/*
 * Connects PersonalCenterFragment to its inflated layout with ButterKnife. The constructor looks
 * up each required view under source and writes eleven of them into the fragment's fields. It also
 * attaches debounced click listeners to eighteen views, and all of those listeners call the
 * fragment's single onClick. The eighteen clickable views are also kept in this object so unbind
 * can detach their listeners. Build it on the UI thread once the layout exists, and call unbind
 * exactly once when that view goes away; target is the shared state, and its null value marks the
 * bindings as cleared.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * T is generic so the same binding code serves PersonalCenterFragment or any subclass of it while
 * still assigning the subclass's inherited fields.
 */
public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind checks it to reject a second call
     * and clears it as its final step.
     */
    protected T target;

    /**
     * Each of these per-view fields exists only so unbind can remove the click listener set in the
     * constructor; none of them is exposed to the fragment.
     */
    private View llInformationView;

    private View rlDataSetView;

    private View layoutOrderView;

    private View layoutCardmanageView;

    private View layoutSettingView;

    private View layoutAboutView;

    private View layoutLearnListView;

    private View rlLearnOrderView;

    private View layoutSignView;

    private View showcaseItemLlCacheView;

    private View showcaseItemLlTrainingView;

    private View showcaseItemLlGrowthMapView;

    private View showcaseItemLlSchoolworkView;

    private View showcaseItemLlPsychologicalAnalyzeView;

    private View funListRlCollectView;

    private View funListRlPlayRecordView;

    private View funListRlTreasureView;

    private View funListRlMistakesCollectView;

    @UiThread
    public PersonalCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with that id or the view is not of
        // the given class, and the quoted text names the field in that error message, so a layout
        // missing one of these ids fails at bind time rather than later as a null field.
        target.mImageHeadPicture = Utils.findRequiredViewAsType(source, R.id.img_headpicture, "field 'mImageHeadPicture'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.txt_neckname, "field 'mTextName'", TextView.class);
        target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.tv_dataprogress, "field 'mTextProgress'", TextView.class);
        target.mTextModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTextModify'", TextView.class);
        target.mTextOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'mTextOrder'", TextView.class);
        target.mNullTextView = Utils.findRequiredViewAsType(source, R.id.title_null, "field 'mNullTextView'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_personalcenter_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // One local is reused for every click lookup below; each result is copied into its own
        // field before the next lookup overwrites it.
        View view;
        // ll_information is both a fragment field and a click source: it is found as a plain View,
        // cast to LinearLayout for the field, and the same instance is kept in llInformationView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_information, "field 'mIvInformation' and method 'onClick'");
        target.mIvInformation = Utils.castView(view, R.id.ll_information, "field 'mIvInformation'", LinearLayout.class);
        llInformationView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // handled the first one, so a quick double tap produces a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener forwards the clicked view itself, so the fragment's onClick has
                // to tell the eighteen sources apart by view id.
                target.onClick(view);
            }
        });
        // These three ids are bound as fields only; no listener is attached to them here, unlike
        // showcase_item_ll_schoolwork and showcase_item_ll_psychological_analyze further down.
        target.mLlSchoolwork = Utils.findRequiredViewAsType(source, R.id.schoolwork_ll, "field 'mLlSchoolwork'", LinearLayout.class);
        target.mLlPsychologicalAnalyze = Utils.findRequiredViewAsType(source, R.id.psychological_analyze_ll, "field 'mLlPsychologicalAnalyze'", LinearLayout.class);
        target.mNewBadge = Utils.findRequiredViewAsType(source, R.id.mc_tv_new, "field 'mNewBadge'", TextView.class);
        // From here on views are bound only for clicks: the fragment gets no field for them, and
        // the matching field in this class is used by unbind alone.
        view = Utils.findRequiredView(source, R.id.rl_data_set, "method 'onClick'");
        rlDataSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order, "method 'onClick'");
        layoutOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_cardmanage, "method 'onClick'");
        layoutCardmanageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
        layoutSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
        layoutAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_learn_list, "method 'onClick'");
        layoutLearnListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_learn_order, "method 'onClick'");
        rlLearnOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sign, "method 'onClick'");
        layoutSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The showcase_item and fun_list ids repeat the same pattern of lookup, store and
        // listener, and each one arrives at the fragment's onClick under its own id.
        view = Utils.findRequiredView(source, R.id.showcase_item_ll_cache, "method 'onClick'");
        showcaseItemLlCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.showcase_item_ll_training, "method 'onClick'");
        showcaseItemLlTrainingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.showcase_item_ll_growth_map, "method 'onClick'");
        showcaseItemLlGrowthMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.showcase_item_ll_schoolwork, "method 'onClick'");
        showcaseItemLlSchoolworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.showcase_item_ll_psychological_analyze, "method 'onClick'");
        showcaseItemLlPsychologicalAnalyzeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fun_list_rl_collect, "method 'onClick'");
        funListRlCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fun_list_rl_play_record, "method 'onClick'");
        funListRlPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fun_list_rl_treasure, "method 'onClick'");
        funListRlTreasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Last click binding. A new clickable id needs a field above, a block like this one and a
        // matching release in unbind, or its listener would outlive the binding.
        view = Utils.findRequiredView(source, R.id.fun_list_rl_mistakes_collect, "method 'onClick'");
        funListRlMistakesCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching the fields again;
        // for example, calling unbind from two lifecycle callbacks fails on the second.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fragment's view fields releases the old view hierarchy; after this the
        // fragment must not use these fields until a new binding is created.
        target.mImageHeadPicture = null;
        target.mTextName = null;
        target.mTextProgress = null;
        target.mTextModify = null;
        target.mTextOrder = null;
        target.mNullTextView = null;
        target.mSwipeRefreshLayout = null;
        target.mIvInformation = null;
        target.mLlSchoolwork = null;
        target.mLlPsychologicalAnalyze = null;
        target.mNewBadge = null;

        // Removing the listener breaks the path from the view back to the fragment through the
        // anonymous listener, which captures target.
        llInformationView.setOnClickListener(null);
        llInformationView = null;

        rlDataSetView.setOnClickListener(null);
        rlDataSetView = null;

        layoutOrderView.setOnClickListener(null);
        layoutOrderView = null;

        layoutCardmanageView.setOnClickListener(null);
        layoutCardmanageView = null;

        layoutSettingView.setOnClickListener(null);
        layoutSettingView = null;

        layoutAboutView.setOnClickListener(null);
        layoutAboutView = null;

        layoutLearnListView.setOnClickListener(null);
        layoutLearnListView = null;

        rlLearnOrderView.setOnClickListener(null);
        rlLearnOrderView = null;

        layoutSignView.setOnClickListener(null);
        layoutSignView = null;

        showcaseItemLlCacheView.setOnClickListener(null);
        showcaseItemLlCacheView = null;

        showcaseItemLlTrainingView.setOnClickListener(null);
        showcaseItemLlTrainingView = null;

        showcaseItemLlGrowthMapView.setOnClickListener(null);
        showcaseItemLlGrowthMapView = null;

        showcaseItemLlSchoolworkView.setOnClickListener(null);
        showcaseItemLlSchoolworkView = null;

        showcaseItemLlPsychologicalAnalyzeView.setOnClickListener(null);
        showcaseItemLlPsychologicalAnalyzeView = null;

        funListRlCollectView.setOnClickListener(null);
        funListRlCollectView = null;

        funListRlPlayRecordView.setOnClickListener(null);
        funListRlPlayRecordView = null;

        funListRlTreasureView.setOnClickListener(null);
        funListRlTreasureView = null;

        funListRlMistakesCollectView.setOnClickListener(null);
        funListRlMistakesCollectView = null;

        // Clearing target last is what the null check at the top of unbind relies on to detect a
        // repeated call.
        this.target = null;
    }
}
