/*
 * Registers the subcomponent that injects DailySentenceActivity. Its only module is
 * RecordPlayInfoModule, so the activity can receive an activity-scoped RecordPlayInfoVo.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.DailySentenceActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DailySentenceModule.DailySentenceSubcomponent.class)
public abstract class DailySentenceModule {

    @ActivityScope
    @Subcomponent(modules = {RecordPlayInfoModule.class,})
    public interface DailySentenceSubcomponent extends AndroidInjector<DailySentenceActivity> {

        // Seeds the DailySentenceActivity instance when the injector is built.
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<DailySentenceActivity> {
        }
    }
}
