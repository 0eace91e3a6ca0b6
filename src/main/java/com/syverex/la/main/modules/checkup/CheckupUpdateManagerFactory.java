/*
 * Dagger factory for CheckupUpdateManager. factory() hands out one shared factory instance, and
 * each get() builds a new manager.
 */
package com.syverex.la.main.modules.checkup;

import dagger.internal.Factory;

public final class CheckupUpdateManagerFactory implements Factory<CheckupUpdateManager> {

    private static final CheckupUpdateManagerFactory INSTANCE = new CheckupUpdateManagerFactory();

    @Override
    public CheckupUpdateManager get() {
        return createManager();
    }

    public CheckupUpdateManager createManager() {
        return new CheckupUpdateManager();
    }

    public static Factory<CheckupUpdateManager> factory() {
        return INSTANCE;
    }
}
