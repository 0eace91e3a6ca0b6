/*
 * Fills a TaskCenterActivity's injected members. Both dispatching fragment injectors are set from
 * one child-injector provider, and then mPresenter is set. injectMembers casts and forwards to
 * injectFields, and injectPresenter is the static setter for the presenter field alone.
 */
package com.syverex.la.center.modules.task;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class TaskCenterActivityMembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object target) {
        // The target must be a TaskCenterActivity, or the cast throws ClassCastException.
        injectFields((TaskCenterActivity) target);
    }

    private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

    private javax.inject.Provider<TaskCenterContract.Presenter> presenterProvider;

    public TaskCenterActivityMembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
            javax.inject.Provider<TaskCenterContract.Presenter> presenterProvider) {
        this.childInjectorProvider = childInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public void injectFields(TaskCenterActivity instance) {
        // The provider is asked twice, once for each base-class setter, and each setter gets
        // whatever the provider returns on that call.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, childInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, childInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            TaskCenterActivity instance,
            TaskCenterContract.Presenter presenter) {
        // A direct field write, so mPresenter must be visible from this package.
        instance.mPresenter = presenter;
    }
}
