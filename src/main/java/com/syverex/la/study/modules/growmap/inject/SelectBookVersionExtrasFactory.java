/*
 * Supplies an empty string-to-string map from SelectBookVersionModule2's static provideExtras. A
 * null result is rejected with a NullPointerException.
 */
package com.syverex.la.study.modules.growmap.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class SelectBookVersionExtrasFactory implements Factory<Map<String, String>> {

    /**
     * No state is kept, so create() always returns this single instance, while every get() calls
     * the module for a new map.
     */
    private static final SelectBookVersionExtrasFactory INSTANCE = new SelectBookVersionExtrasFactory();

    @Override
    public Map<String, String> get() {
        return provideExtras();
    }

    public Map<String, String> provideExtras() {
        return Preconditions.checkNotNull(
                SelectBookVersionModule2.provideExtras(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Map<String, String>> create() {
        return INSTANCE;
    }
}
