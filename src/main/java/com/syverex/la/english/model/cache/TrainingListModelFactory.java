/*
 * Shared, stateless factory for Dagger whose get and createInstance each construct a new
 * TrainingListModel instead of returning a cached one.
 */
package com.syverex.la.english.model.cache;

import dagger.internal.Factory;

public final class TrainingListModelFactory implements Factory {
    private static final TrainingListModelFactory instance = new TrainingListModelFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public TrainingListModel createInstance() {
        return new TrainingListModel();
    }

    public static Factory<TrainingListModel> create() {
        return instance;
    }
}
