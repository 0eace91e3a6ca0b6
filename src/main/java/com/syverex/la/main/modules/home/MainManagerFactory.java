/*
 * Creates HomePageRepository instances that need no dependencies. create always returns the one
 * static factory, yet each get call builds a new repository.
 */
package com.syverex.la.main.modules.home;

import dagger.internal.Factory;

public final class MainManagerFactory implements Factory<HomePageRepository> {
    private static final MainManagerFactory INSTANCE = new MainManagerFactory();

    public MainManagerFactory() {
    }

    @Override
    public HomePageRepository get() {
        return newMainManager();
    }

    public HomePageRepository newMainManager() {
        return new HomePageRepository();
    }

    public static Factory<HomePageRepository> create() {
        return INSTANCE;
    }
}
