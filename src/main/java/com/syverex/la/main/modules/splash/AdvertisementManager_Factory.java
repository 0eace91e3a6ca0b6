/*
 * Dagger factory for AdvertisementManager. The manager needs no dependencies, so create returns
 * one shared factory, and each get constructs a new manager.
 */
package com.syverex.la.main.modules.splash;

import dagger.internal.Factory;

public final class AdvertisementManager_Factory implements Factory<AdvertisementManager> {
    /**
     * Holds no state, so one instance serves all callers.
     */
    private static final AdvertisementManager_Factory INSTANCE = new AdvertisementManager_Factory();

    @Override
    public AdvertisementManager get() {
        return provideInstance();
    }

    public AdvertisementManager provideInstance() {
        return new AdvertisementManager();
    }

    public static Factory<AdvertisementManager> create() {
        return INSTANCE;
    }
}
