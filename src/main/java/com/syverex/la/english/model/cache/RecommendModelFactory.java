/*
 * One shared, stateless factory serves every create call, while each get builds a new
 * RecommendModel, so keeping a single model is left to whoever caches the result.
 */
package com.syverex.la.english.model.cache;

import dagger.internal.Factory;

public final class RecommendModelFactory implements Factory {
    private static final RecommendModelFactory instance = new RecommendModelFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public RecommendModel createInstance() {
        return new RecommendModel();
    }

    public static Factory<RecommendModel> create() {
        return instance;
    }
}
