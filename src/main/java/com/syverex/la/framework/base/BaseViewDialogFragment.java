/*
 * Base dialog fragment that binds a common title bar and drives one StateView for loading, error,
 * retry and content states. bindView finds the header views and picks the overlay in this order:
 * the dialog's own aboveview container, then the default control of a hosting BaseViewActivity,
 * then a new control over the dialog's root view. Every state method does nothing while
 * aboveControl is null.
 */
package com.syverex.la.framework.base;

import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.framework.R;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.lib.a.stateview.StateLayout;
import com.syverex.la.lib.a.stateview.StateView;


public abstract class BaseViewDialogFragment extends BaseFragmentDialog implements LoadingView2 {
    protected View headerView;
    protected TextView titleView;
    protected View backView;
    protected TextView funView;
    protected StateView aboveControl;

    /**
     * Both title setters do nothing until bindView has found the title view.
     */
    public void setTitleText(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleRes(int title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == backView) {
                onBackClick();
            }
        }
    };

    /**
     * The header's back button dismisses the dialog rather than pressing back on the activity.
     */
    protected void onBackClick() {
        dismiss();
    }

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
        titleView = rootView.findViewById(R.id.title_tv_title);
        backView = rootView.findViewById(R.id.title_tv_back);
        funView = rootView.findViewById(R.id.title_tv_fun);
        headerView = rootView.findViewById(R.id.header_view);

        if (backView != null) {
            backView.setOnClickListener(backClickListener);
        }
        int id = getTitleId();
        // -1 is the default from getTitleId and means there is no title resource.
        if (id != -1) {
            setTitleRes(id);
        }
        ViewGroup loadingRoot = rootView.findViewById(R.id.aboveview);
        if (loadingRoot == null) {
            // Without an own above view, reuse the hosting activity's control.
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseViewActivity) {
                aboveControl = ((BaseViewActivity) activity).getAboveControl();
            }
            // The root-view fallback needs a ViewGroup, so if the root is a plain View and the
            // activity gave no control, aboveControl stays null. hideOnContent is turned off here,
            // as it is on the activity's full-screen control.
            if (aboveControl == null && rootView instanceof ViewGroup) {
                aboveControl = initControl((ViewGroup) rootView);
                aboveControl.setHideOnContent(false);
            }
        } else {
            // The dialog's own aboveview gets a fresh control, with neither withOverlayStyle nor
            // hideOnContent applied.
            aboveControl = initControl(loadingRoot);
        }

    }

    /**
     * Subclasses can override this to return another StateView implementation; it is used both for
     * the dialog's own container and for the root-view fallback.
     */
    protected StateView initControl(ViewGroup rootView) {
        return new StateLayout(rootView);
    }

    @Override
    public void showErrorScene(String text, Object tag, boolean retry) {
        if (aboveControl != null) {
            aboveControl.showState(text, tag, retry);
        }
    }

    @Override
    public void showLoading(String text, boolean cancelable) {
        if (aboveControl != null) {
            aboveControl.showLoading(text, cancelable);
        }
    }

    @Override
    public void dismissLoading(boolean useBlack) {
        if (aboveControl != null) {
            aboveControl.hideLoading();
        }
    }

    @Override
    public void setAboveAction(AboveAction action) {
        if (aboveControl != null) {
            aboveControl.setRetryListener(new TaskLifecycleHolder(action));
        }
    }

    @Override
    public void clearAbove() {
        if (aboveControl != null) {
            aboveControl.showContent();
        }
    }

    protected int getTitleId() {
        return -1;
    }
}
