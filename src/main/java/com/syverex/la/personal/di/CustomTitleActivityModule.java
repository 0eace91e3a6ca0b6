/*
 * Declares an activity-scoped Dagger Android subcomponent for CustomTitleActivity that lists no
 * modules. Apart from the activity itself, it sees only bindings from its parent component.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {CustomTitleActivityModule.CustomTitleActivitySubcomponent.class})
public abstract class CustomTitleActivityModule  {

    @ActivityScope
    @Subcomponent
    public interface CustomTitleActivitySubcomponent extends AndroidInjector<CustomTitleActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomTitleActivity> {
        }
    }
}
