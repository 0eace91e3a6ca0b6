/*
 * Declares an activity-scoped Dagger Android subcomponent for UniversalActivity that lists no
 * modules. Apart from the activity itself, it sees only bindings from its parent component.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.UniversalActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {UniversalActivityModule.UniversalActivitySubcomponent.class})
public abstract class UniversalActivityModule {

    @ActivityScope
    @Subcomponent
    public interface UniversalActivitySubcomponent extends AndroidInjector<UniversalActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UniversalActivity> {
        }
    }
}
