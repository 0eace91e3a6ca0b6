/*
 * Declares the growmap screen's bindings: an empty book map, plus the presenter and view
 * interfaces, each bound by returning the injected implementation unchanged. All three methods are
 * static, so their factories call them without holding a module instance.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.GrowmapContract;
import com.syverex.la.study.modules.growmap.GrowmapPresenterImpl;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.List;

@Module
public abstract class GrowmapModule {

    /**
     * Builds a new, empty map on every call; whether one map is shared per activity depends on the
     * scope annotation, not on this body.
     */
    @ActivityScope
    @Provides
    public static HashMap<String, List<MapBookEntity>> provideBookMap() {
        return new HashMap<>();
    }

    @ActivityScope
    @Provides
    public static GrowmapContract.GrowmapPresenter provideGrowmapPresenter(GrowmapPresenterImpl presenter) {
        return presenter;
    }

    /**
     * The activity itself serves as the view, so anything holding the view interface holds the
     * activity instance.
     */
    @ActivityScope
    @Provides
    public static GrowmapContract.GrowmapView provideGrowmapView(GrowmapActivity activity) {
        return activity;
    }
}
