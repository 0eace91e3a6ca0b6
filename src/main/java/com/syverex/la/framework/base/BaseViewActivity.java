/*
 * Base activity that binds a common title bar from its content view and sends loading, error,
 * retry and content states to StateLayout overlays. bindView finds the header views and the
 * aboveview container. The single-argument state methods forward to the default index, and
 * findAboveControl chooses between an overlay on that container and a full-window overlay on the
 * decor view. Both overlays are created lazily and rebuilt once detached, so callers should fetch
 * them again rather than keep them across view changes.
 */
package com.syverex.la.framework.base;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.framework.R;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.lib.a.stateview.StateLayout;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;


public abstract class BaseViewActivity extends BaseActivity implements IMultiAboveView, LoadingView2 {
    /**
     * Sentinel that getTitleId returns when no title resource is set; initCommonInfo skips
     * setTitle when it sees this value.
     */
    private static final int UNDEFINED = -1;

    private ViewGroup aboveView;
    private StateLayout aboveControl;
    private StateLayout fullAboveControl;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    protected View headerView;
    protected TextView titleTvBack;
    protected View backView;
    protected TextView funView;
    protected LinearLayout btnContainer;

    @Override
    public void setTitle(CharSequence title) {
        // The header TextView is updated only after bindView has found it, but the activity title
        // is set through super in either case.
        if (titleTvBack != null) {
            titleTvBack.setText(title);
        }
        super.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (titleTvBack != null) {
            titleTvBack.setText(titleId);
        }
        super.setTitle(titleId);
    }

    /**
     * A single shared listener that acts only when the clicked view is backView, so attaching it
     * to any other view does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == backView) {
                onBackClick();
            }
        }
    };

    protected void onBackClick() {
        // This calls super.onBackPressed directly, so a subclass override of onBackPressed is not
        // run when the header's back button is pressed.
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void bindView(View view) {
        super.bindView(view);
        initCommonInfo(view);
    }

    protected void setBackVisible(boolean visible) {
        if (backView != null) {
            backView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A layout that lacks any of these ids leaves the matching field null, and the other methods
     * check for null before using it. The aboveview lookup runs last, after any setTitle call.
     */
    private void initCommonInfo(View rootView) {
        if (rootView == null) {
            return;
        }
        titleTvBack = rootView.findViewById(R.id.title_tv_title);
        backView = rootView.findViewById(R.id.title_tv_back);
        funView = rootView.findViewById(R.id.title_tv_fun);
        headerView = rootView.findViewById(R.id.header_view);
        btnContainer = rootView.findViewById(R.id.btn_container);

        if (backView != null) {
            backView.setOnClickListener(onClickListener);
        }
        int id = getTitleId();
        if (id != UNDEFINED) {
            setTitle(id);
        }

        aboveView = rootView.findViewById(R.id.aboveview);
    }

    protected StateLayout initControl(ViewGroup root) {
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
     * showContent clears the loading or error state on the resolved overlay. An index with no
     * matching case resolves to null, and then nothing happens.
     */
    public void clearAbove(int what) {
        StateLayout sl = findAboveControl(what);
        if (sl != null) {
            sl.showContent();
        }
    }

    // The default index uses the layout's above view and falls back to the full-screen control.
    protected StateLayout findAboveControl(@AboveIndex int index) {
        // Only full and defaults have cases here, so indices 1 to 5 return null and the state
        // methods do nothing for them. For example, if the layout has no aboveview, defaults
        // resolves to the decor-view overlay.
        StateLayout stateLayout = null;
        switch (index) {
            case AboveIndex.full:
                stateLayout = getFullAboveControl();
                break;
            case AboveIndex.defaults:
                stateLayout = getAboveViewAboveControl();
                if (stateLayout == null) {
                    stateLayout = getFullAboveControl();
                }
                break;
        }
        return stateLayout;
    }

    protected StateLayout getAboveControl() {
        return findAboveControl(AboveIndex.defaults);
    }

    /**
     * The overlay is rebuilt lazily when it is missing or detached, but only if bindView found an
     * aboveview. Without one, the field is returned unchanged, which is null unless an overlay was
     * built earlier.
     */
    protected StateLayout getAboveViewAboveControl() {
        if (aboveControl == null || aboveControl.isDetached()) {
            if (aboveView != null) {
                aboveControl = initControl(aboveView).withOverlayStyle(false);
            }
        }
        return aboveControl;
    }

    /**
     * This overlay is built over the window's decor view so it covers the whole screen, with
     * hideOnContent turned off and overlay style on. BaseViewFragment reuses this instance when
     * the activity hosts it.
     */
    protected StateLayout getFullAboveControl() {
        if (fullAboveControl == null || fullAboveControl.isDetached()) {
            fullAboveControl = initControl((ViewGroup) getWindow().getDecorView())
                    .withHideOnContent(false)
                    .withOverlayStyle(true);
        }
        return fullAboveControl;
    }

    /**
     * Subclasses override this to supply a string resource id for the title; the default of -1
     * means bindView sets no title.
     */
    protected int getTitleId() {
        return UNDEFINED;
    }
}
