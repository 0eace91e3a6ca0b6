/*
 * Base fragment that adds Dagger support-fragment injection, ButterKnife binding with a kept
 * unbinder, optional event bus registration and task grouping to the MosesFragment lifecycle.
 * Tasks in the fragment's group pause and resume with it, and on destroy they and the group's
 * requests are cancelled, all gated by supportDagger. doInject and bindView override hooks of the
 * superclass.
 */
package com.syverex.la.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.log.Logger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseFragment extends MosesFragment implements
        HasSupportFragmentInjector {
    private final static Logger logger = FrameworkLog.logger;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;
    protected Unbinder unBinder;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        // Kept for subclasses; nothing here clears it on detach.
        mContext = context;
        logger.info("onAttach fragment %s", getClass().getSimpleName());
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (supportEventbus()) {
            // Unlike BaseActivity, registration failures here are not caught and propagate.
            EventFacade.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (supportDagger()) {
            TaskFacade.resume(groupName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportDagger()) {
            TaskFacade.pause(groupName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // needUnBindView is false when initOnce() returns true, which leaves the bindings in place
        // for that case.
        if (needUnBindView()) {
            if (unBinder != null) {
                unBinder.unbind();
            } else {
                // Reached when no binding happened, for example with supportButterknife returning
                // false; it is logged rather than thrown.
                logger.error("unBinder is null");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (supportEventbus()) {
            // Unregistering follows super.onDestroy here, unlike BaseActivity, which unregisters
            // before it.
            EventFacade.unregister(this);
        }
        if (supportDagger()) {
            RequestExecutor.cancelGroup(groupName());
            TaskFacade.cancel(groupName());
        }
    }

    @Override
    protected final void doInject() {
        if (supportDagger()) {
            try {
                AndroidSupportInjection.inject(this);
            } catch (Throwable e) {
                // Failures are only logged; dispatchingFragmentInjector can then stay null, and
                // supportFragmentInjector returns that null because there is no fallback here.
                logger.error("please add dagger support", e);
            }
        }
    }

    @Override
    public void bindView(View rootView) {
        if (supportButterknife()) {
            unBinder = ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    protected boolean supportEventbus() {
        return false;
    }

    protected boolean supportButterknife() {
        return true;
    }

    protected boolean supportDagger() {
        return true;
    }

    protected boolean needUnBindView(){
        return !initOnce();
    }

    @Override
    protected int rootViewRefMode() {
        // Returns 2 when either debug flag is set and 1 otherwise; the superclass interprets the
        // value.
        return AppDebugHelper.isDebuggable() || AppDebugHelper.isDebuggableOverride() ? 2 : 1;
    }
}
