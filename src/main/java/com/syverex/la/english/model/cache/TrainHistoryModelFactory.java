/*
 * Shared, stateless factory for Dagger; every get builds a new TrainHistoryModel, so reuse of a
 * single instance must come from whoever holds the result.
 */
package com.syverex.la.english.model.cache;

import dagger.internal.Factory;

public final class TrainHistoryModelFactory implements Factory {
    private static final TrainHistoryModelFactory instance = new TrainHistoryModelFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public TrainHistoryModel createInstance() {
        return new TrainHistoryModel();
    }

    public static Factory<TrainHistoryModel> create() {
        return instance;
    }
}
