/*
 * Application base that, in the main process only, runs the subclass's injection between before
 * and after hooks. It then applies the injected environment, registers the injected init tasks,
 * hooks into the activity stack for foreground and background callbacks, and starts attach-period
 * initialization. The activity, service, fragment and Injectable lookups return the injected
 * dispatching injectors, so they are null until doInject has filled them.
 */
package com.syverex.la.framework.base;

import android.app.Activity;
import android.app.Service;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.helper.ActivityStack;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.env.Environment2;
import com.syverex.la.kernal.dagger.HasSupportInjector;
import com.syverex.la.kernal.dagger.Injectable;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.e.InitManager;
import com.syverex.la.kernal.lf.e.InitTask;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Set;

import javax.inject.Inject;

public abstract class BaseApplication extends LfApplication implements HasSupportInjector,
        HasActivityInjector, HasServiceInjector, HasSupportFragmentInjector,
        ActivityStack.ActivityListener {
    @Inject
    AppContext daggerHelper;
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    @Inject
    DispatchingAndroidInjector<Service> dispatchingServiceInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Inject
    DispatchingAndroidInjector<Injectable> dispatchingInjectAble;
    @Inject
    Environment2 nowEnv;

    @Inject
    Set<InitTask> inits;

    /**
     * 依次执行顺序
     */
    @Override
    @CallSuper
    protected void doInit(boolean isMainProcess, String processName) {
        // Other processes skip everything here, so injected fields stay null there.
        if (isMainProcess) {
            beforeInject();
            // The subclass must inject this application instance, because every step below reads
            // fields that injection fills.
            doInject();
            afterInject();
            // Uses nowEnv and inits from injection, so these lines must stay after doInject.
            EnvManager.setEnv(nowEnv);
            InitManager.getInstance().registerTasks(inits);
            ActivityStack.getInstance().register(this);
            ActivityStack.getInstance().addListener(this);
            // Runs last, after the tasks are registered, so the attach period runs against the
            // registered set.
            InitManager.getInstance().initPeriod(this, InitTask.PERIOD_ATTACH);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    public AndroidInjector<Injectable> supportInjectAble() {
        return dispatchingInjectAble;
    }

    public abstract void doInject();

    /**
     * The app came to the foreground (an activity of it started); subclasses may react.
     */
    @Override
    public void onForeground(Activity activity) {
    }

    @Override
    public void onBackground(Activity activity) {
    }

    protected void beforeInject() {

    }

    protected void afterInject() {

    }

}
