/*
 * Supplies the growmap book map: get() delegates to provideBookMap(), which calls GrowmapModule's
 * static provider and throws a NullPointerException with the given message if that returns null.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

public final class BookMapFactory implements Factory<HashMap<String, List<MapBookEntity>>> {

    /**
     * The factory holds no state, so create() always returns this one instance, while each get()
     * still asks the module for a fresh map.
     */
    private static final BookMapFactory INSTANCE = new BookMapFactory();

    @Override
    public HashMap<String, List<MapBookEntity>> get() {
        return provideBookMap();
    }

    public HashMap<String, List<MapBookEntity>> provideBookMap() {
        return Preconditions.checkNotNull(
                GrowmapModule.provideBookMap(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HashMap<String, List<MapBookEntity>>> create() {
        return INSTANCE;
    }
}
