/*
 * Base dialog fragment that adds Dagger support-fragment injection, ButterKnife binding,
 * view-scoped event bus registration and task grouping to the LfDialogFragment lifecycle. Unlike
 * BaseFragment, the event bus is on by default, and task pause, resume and cancel run regardless
 * of supportDagger.
 */
package com.syverex.la.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.kernal.lf.base.LfDialogFragment;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.log.Logger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseFragmentDialog extends LfDialogFragment implements HasSupportFragmentInjector
{
    private static final Logger logger = FrameworkLog.logger;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    protected Context context;

    @Override
    protected final void doInject() {
        if (supportDagger()) {
            try {
                AndroidSupportInjection.inject(this);
            } catch (Throwable e) {
                // Failures are only logged, so dispatchingFragmentInjector can stay null and
                // supportFragmentInjector then returns null.
                logger.logThrowable(e);
            }
        }
    }

    @Override
    public void bindView(View rootView) {
        // Binds unconditionally; there is no switch like BaseFragment's supportButterknife.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration comes after the superclass builds the view and pairs with unregistering in
        // onDestroyView, so each view lifetime registers exactly once.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (supportEventBus()) {
            EventFacade.register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (supportEventBus()) {
            EventFacade.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Always cancels the group, whatever supportDagger returns.
        RequestExecutor.cancelGroup(groupName());
        TaskFacade.cancel(groupName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TaskFacade.resume(groupName());
    }

    @Override
    public void onPause() {
        super.onPause();
        TaskFacade.pause(groupName());
    }

    @Override
    public void onAttach(Context context) {
        // Saved before super.onAttach and never cleared on detach.
        this.context = context;
        super.onAttach(context);
    }

    protected boolean supportDagger() {
        return true;
    }

    protected boolean supportEventBus() {
        // On by default, so every dialog registers for events unless it overrides this.
        return true;
    }
}
