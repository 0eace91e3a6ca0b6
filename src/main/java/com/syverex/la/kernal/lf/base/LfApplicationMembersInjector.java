/*
 * Dagger members injector for LfApplication: injectMembers casts the instance and sets its
 * container field from the provider, asking the provider again on each call.
 */
package com.syverex.la.kernal.lf.base;

import com.syverex.la.kernal.lf.facade.ServiceRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LfApplicationMembersInjector implements MembersInjector {
    private Provider<ServiceRegistry> containerProvider;

    public LfApplicationMembersInjector(Provider<ServiceRegistry> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException if anything other than an LfApplication is passed.
        LfApplication application = (LfApplication) instance;
        injectContainer(application);
    }

    public void injectContainer(LfApplication instance) {
        setContainer(instance,
                containerProvider.get());
    }

    /**
     * Static, so the field can also be set without a provider, by writing the package-private
     * field directly.
     */
    public static void setContainer(LfApplication instance, ServiceRegistry container) {
        instance.container = container;
    }
}
