/*
 * Binds RecordPlayInfoVo for Dagger through a static provider marked ActivityScope, so one
 * instance is reused within that scope.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class RecordPlayInfoModule2 {

    @Provides
    @ActivityScope
    public static RecordPlayInfoVo provideRecordPlayInfo()
    {
        return new RecordPlayInfoVo();
    }
}
