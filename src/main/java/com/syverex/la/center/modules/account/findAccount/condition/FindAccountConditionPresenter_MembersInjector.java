/*
 * Sets the two @Inject fields of FindAccountConditionPresenter from providers. injectMembers takes
 * one value from each provider per call. The static methods let a factory set the same fields on
 * an instance it has just built.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import com.syverex.la.global.request.SchoolClassRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAccountConditionPresenter_MembersInjector implements MembersInjector<FindAccountConditionPresenter> {

    private Provider<FindAccountConditionModel> findAccountConditionManagerProvider;
    private Provider<SchoolClassRequest> classManagerProvider;

    public FindAccountConditionPresenter_MembersInjector(
            Provider<FindAccountConditionModel> findAccountConditionManagerProvider,
            Provider<SchoolClassRequest> classManagerProvider) {
        this.findAccountConditionManagerProvider = findAccountConditionManagerProvider;
        this.classManagerProvider = classManagerProvider;
    }

    @Override
    public void injectMembers(FindAccountConditionPresenter instance) {
        injectFindAccountConditionManager(instance, findAccountConditionManagerProvider.get());
        injectClassManager(instance, classManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class is in the
     * presenter's package.
     */
    public static void injectFindAccountConditionManager(FindAccountConditionPresenter instance, FindAccountConditionModel findAccountConditionManager) {
        instance.mFindAccountConditionManager = findAccountConditionManager;
    }

    /**
     * Sets mClassManager, which showClassPicker uses to fetch classes.
     */
    public static void injectClassManager(FindAccountConditionPresenter instance, SchoolClassRequest schoolClassRequest) {
        instance.mClassManager = schoolClassRequest;
    }
}
