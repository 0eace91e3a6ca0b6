/*
 * Dagger factory for LiveRepository. create always returns the one shared factory, but each get()
 * builds a new LiveRepository, so repositories are not shared through this factory.
 */
package com.syverex.la.livepage;

import dagger.internal.Factory;

public final class LiveRepositoryFactory
        implements Factory<com.syverex.la.livepage.LiveRepository> {

    private static final com.syverex.la.livepage.LiveRepositoryFactory INSTANCE = new com.syverex.la.livepage.LiveRepositoryFactory();

    @Override
    public com.syverex.la.livepage.LiveRepository get() {
        return new com.syverex.la.livepage.LiveRepository();
    }

    public static Factory<com.syverex.la.livepage.LiveRepository> create() {
        return INSTANCE;
    }
}
