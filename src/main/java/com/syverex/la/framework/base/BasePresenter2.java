/*
 * Base presenter that adds task submission, string lookup, optional event-bus registration and
 * router-based parameter injection on top of LfPresenter. initParam passes the bundle chosen by
 * getParamBundle to RouterInjector unless needInjectMembers is overridden to return false.
 * onCreate registers with EventFacade and onDestroy unregisters, both only when needEventBus
 * returns true, so the method must give the same answer at both points. Subclass overrides of
 * these lifecycle methods must call super.
 */
package com.syverex.la.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.lf.presenter.LfPresenter;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.kernal.util.StackTraces;
import com.syverex.la.router.core.RouterInjector;


public abstract class BasePresenter2<V extends EmptyView> extends LfPresenter<V> {

    public BasePresenter2(V view) {
        super(view);
    }

    protected boolean isEmpty = true;

    @Override
    public String getDefaultTaskName() {
        // The value 4 is a fixed depth into the current stack trace. Adding a wrapper call between
        // the caller and this method changes which frame names the task.
        return StackTraces.getCallerLocation(Thread.currentThread().getStackTrace(), 4);
    }

    public static String getString(int resId) {
        return AppContext.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return AppContext.getFormattedString(resId, args);
    }

    public final <T> TaskBuilder<T> submitTask(BaseProgressCallback<T> callback) {
        // The same callback fills both callback arguments of TaskFacade.request. The group comes
        // from groupName(), whereas the variant below always uses Grouped.DEFAULT.
        return TaskFacade.request(getDefaultTaskName(), groupName(), callback, callback);
    }

    public final <T> TaskBuilder<T> submitTaskInDefaultGroup(BaseProgressCallback<T> callback) {
        return TaskFacade.request(getDefaultTaskName(), Grouped.DEFAULT.groupName(), callback, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    @CallSuper
    public void initParam(Intent intent, Bundle savedInstanceState) {
        injectMembers(getParamBundle(intent, savedInstanceState));
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        if (needEventBus()) {
            EventFacade.register(this);
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        if (needEventBus()) {
            EventFacade.unregister(this);
        }
    }

    protected void injectMembers(Bundle paramBundle) {
        if (needInjectMembers()) {
            RouterInjector.inject(this, paramBundle);
        }
    }

    protected Bundle getParamBundle(Intent intent, Bundle savedInstanceState) {
        // By default only the saved state is used, so the intent's extras are injected only if a
        // subclass overrides this method. On a first creation savedInstanceState is null.
        return savedInstanceState;
    }

    protected boolean needEventBus() {
        return false;
    }

    protected boolean needInjectMembers() {
        return true;
    }
}
