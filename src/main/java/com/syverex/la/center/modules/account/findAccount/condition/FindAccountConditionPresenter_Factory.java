/*
 * Dagger factory that builds FindAccountConditionPresenter. get constructs it with a view from the
 * view provider, then fills its two injected fields through the members injector's static methods,
 * so the presenter it returns already has both request helpers set. Each get call asks every
 * provider again and returns a new presenter.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import com.syverex.la.global.request.SchoolClassRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAccountConditionPresenter_Factory implements Factory<FindAccountConditionPresenter> {
    private final Provider<FindAccountConditionContract.View2> viewProvider;
    /**
     * Supplies the model set into mFindAccountConditionManager.
     */
    private final Provider<FindAccountConditionModel> presenterManagerProvider;
    private final Provider<SchoolClassRequest> classManagerProvider;

    public FindAccountConditionPresenter_Factory(Provider<FindAccountConditionContract.View2> viewProvider,
                                                 Provider<FindAccountConditionModel> presenterManagerProvider,
                                                 Provider<SchoolClassRequest> classManagerProvider) {
        this.viewProvider = viewProvider;
        this.presenterManagerProvider = presenterManagerProvider;
        this.classManagerProvider = classManagerProvider;
    }

    @Override
    public FindAccountConditionPresenter get() {
        // Constructor injection comes first and field injection after, because the fields are set
        // on the instance once it exists.
        FindAccountConditionPresenter instance = new FindAccountConditionPresenter(viewProvider.get());
        FindAccountConditionPresenter_MembersInjector.injectFindAccountConditionManager(instance, presenterManagerProvider.get());
        FindAccountConditionPresenter_MembersInjector.injectClassManager(instance, classManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<FindAccountConditionPresenter> create(Provider<FindAccountConditionContract.View2> viewProvider,
                                                                Provider<FindAccountConditionModel> presenterManagerProvider,
                                                                Provider<SchoolClassRequest> classManagerProvider) {
        return new FindAccountConditionPresenter_Factory(viewProvider, presenterManagerProvider, classManagerProvider);
    }
}
