/*
 * Shared, stateless factory for Dagger; each get or createInstance call returns a new
 * TestPaperModel rather than a cached one.
 */
package com.syverex.la.english.model.cache;

import dagger.internal.Factory;

public final class TestPaperModelFactory implements Factory {
    private static final TestPaperModelFactory instance = new TestPaperModelFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public TestPaperModel createInstance() {
        return new TestPaperModel();
    }

    public static Factory<TestPaperModel> create() {
        return instance;
    }
}
