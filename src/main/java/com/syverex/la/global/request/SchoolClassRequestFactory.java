/*
 * Dagger factory for SchoolClassRequest. create always returns the same stateless factory, and
 * each get call builds a new request instead of reusing one.
 */
package com.syverex.la.global.request;

import dagger.internal.Factory;

public final class SchoolClassRequestFactory implements Factory<SchoolClassRequest> {
    @Override
    public SchoolClassRequest get() {
        return newInstance();
    }

    public SchoolClassRequest newInstance() {
        return new SchoolClassRequest();
    }

    private static final SchoolClassRequestFactory INSTANCE = new SchoolClassRequestFactory();

    public static Factory<SchoolClassRequest> create() {
        return INSTANCE;
    }
}
