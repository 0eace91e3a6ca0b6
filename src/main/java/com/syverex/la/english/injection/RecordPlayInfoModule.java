/*
 * Provides a fresh RecordPlayInfoVo, marked activity-scoped so each activity subcomponent that
 * installs this module holds one instance.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class RecordPlayInfoModule {

    @ActivityScope
    @Provides
    public static RecordPlayInfoVo provideRecordPlayInfo() {

        return new RecordPlayInfoVo();
    }
}
