/*
 * A single shared, stateless factory whose get builds a new SpeakModel on every call, reaching the
 * package-private constructor from the same package.
 */
package com.syverex.la.english.model.cache;

import dagger.internal.Factory;

public final class SpeakModelFactory implements Factory {
    private static final SpeakModelFactory instance = new SpeakModelFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakModel createInstance() {
        return new SpeakModel();
    }

    public static Factory<SpeakModel> create() {
        return instance;
    }
}
