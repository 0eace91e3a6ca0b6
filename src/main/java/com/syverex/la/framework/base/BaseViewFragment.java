/*
 * Base fragment that maps loading, error, retry and content states onto StateLayout overlays. The
 * single-argument methods use the default index. findAboveControl resolves that index to an
 * overlay on the fragment's aboveview container, falling back to a full-screen overlay that is
 * taken from a hosting BaseViewActivity or built on the activity's decor view. Both overlays are
 * created lazily on first use and recreated once detached.
 */
package com.syverex.la.framework.base;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.framework.R;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.lib.a.stateview.StateLayout;

public abstract class BaseViewFragment extends BaseFragment implements IMultiAboveView, LoadingView2 {

    private static final int UNDEFINED = -1;
    private static final Logger logger = FrameworkLog.logger;

    private StateLayout aboveControl;
    private StateLayout fullAboveControl;

    @Override
    @CallSuper
    public void bindView(View view) {
        super.bindView(view);
        initCommonInfo(view);
    }

    private void initCommonInfo(View rootView) {
        if (rootView == null) {
            return;
        }
    }

    /**
     * This method is private, unlike the activity's version, so subclasses cannot replace the
     * StateLayout built here.
     */
    private StateLayout initControl(ViewGroup root) {
        return new StateLayout(root);
    }

    @Override
    public void showErrorScene(String text, Object tag, boolean retry) {
        showErrorScene(AboveIndex.defaults, text, tag, retry);
    }

    @Override
    public void showLoading(String text, boolean cancelable) {
        showLoading(AboveIndex.defaults, text, cancelable);
    }

    @Override
    public void dismissLoading(boolean useBlack) {
        dismissLoading(AboveIndex.defaults, useBlack);
    }

    @Override
    public void setAboveAction(AboveAction action) {
        setAboveAction(AboveIndex.defaults, action);
    }

    @Override
    public void showErrorScene(@AboveIndex int index, String text, Object tag, boolean retry) {
        StateLayout sl = findAboveControl(index);
        if (sl != null) {
            sl.showState(text, tag, retry);
        }
    }

    @Override
    public void showLoading(@AboveIndex int index, @Nullable String text, boolean cancelable) {
        StateLayout sl = findAboveControl(index);
        if (sl != null) {
            sl.showLoading(text, cancelable);
        }
    }

    @Override
    public void dismissLoading(@AboveIndex int index, boolean useBlack) {
        StateLayout sl = findAboveControl(index);
        if (sl != null) {
            sl.hideLoading();
        }
    }

    @Override
    public void setAboveAction(@AboveIndex int index, AboveAction action) {
        StateLayout sl = findAboveControl(index);
        if (sl != null) {
            sl.withRetryListener(new TaskLifecycleHolder(action));
        }
    }

    @Override
    public void clearAbove() {
        clearAbove(AboveIndex.defaults);
    }

    /**
     * Restores the content on the resolved overlay; an index with no matching case does nothing.
     */
    public void clearAbove(int what) {
        StateLayout sl = findAboveControl(what);
        if (sl != null) {
            sl.showContent();
        }
    }

    // The default index uses the fragment's above view and falls back to the full-screen control.
    protected StateLayout findAboveControl(@AboveIndex int index) {
        // For indices other than full and defaults the switch matches nothing and null is
        // returned, so the state calls do nothing.
        StateLayout stateLayout = null;
        switch (index) {
            case AboveIndex.full:
                stateLayout = getFullAboveControl();
                break;
            case AboveIndex.defaults:
                stateLayout = getAboveControl();
                if (stateLayout == null) {
                    stateLayout = getFullAboveControl();
                }
                break;
        }
        return stateLayout;
    }

    /**
     * aboveview is looked up in getRootView on each rebuild, so this only works once the root view
     * exists; before that it returns the current field, which starts as null. A missing or
     * non-ViewGroup aboveview is logged as an error and leaves the field unchanged.
     */
    protected StateLayout getAboveControl() {
        if (aboveControl == null || aboveControl.isDetached()) {
            View rootView = getRootView();
            if (rootView != null) {
                View aboveView = rootView.findViewById(R.id.aboveview);
                if (aboveView != null && aboveView instanceof ViewGroup) {
                    ViewGroup root = (ViewGroup) aboveView;
                    aboveControl = initControl(root).withOverlayStyle(false);
                } else {
                    logger.error("above view  is null or not instance of ViewGroup");
                }
            }
        }
        return aboveControl;
    }

    protected StateLayout getFullAboveControl() {
        if (fullAboveControl == null || fullAboveControl.isDetached()) {
            FragmentActivity activity = getActivity();
            // Taking the activity's instance means the fragment and the activity share one
            // full-screen overlay, so a state set by one is visible to the other.
            if (activity instanceof BaseViewActivity) {
                fullAboveControl = ((BaseViewActivity) activity).getFullAboveControl();
            } else {
                // getActivity is called again here and dereferenced, so this path requires the
                // fragment to be attached.
                fullAboveControl = initControl((ViewGroup) getActivity().getWindow().getDecorView())
                        .withHideOnContent(false)
                        .withOverlayStyle(true);
            }
        }
        return fullAboveControl;
    }

    protected int getTitleId() {
        return UNDEFINED;
    }

}
