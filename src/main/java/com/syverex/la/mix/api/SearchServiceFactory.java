/*
 * A Dagger Factory that builds a new SearchService on every get, while create hands out one shared
 * factory instance.
 */
package com.syverex.la.mix.api;

import dagger.internal.Factory;

/**
 * @描述 : SearchService 工厂
 */
public final class SearchServiceFactory implements Factory<SearchService>{

    private static final SearchServiceFactory INSTANCE = new SearchServiceFactory();

    @Override
    public SearchService get() {
        return createService();
    }

    public SearchService createService(){
        return new SearchService();
    }

   public static Factory<SearchService> create() {
        return INSTANCE;
   }
}
