/*
 * Declares the Dagger subcomponent that injects SelectSchoolGradeActivity, installing
 * RegisterBindingsModule. That module holds no bindings, so this subcomponent adds nothing beyond
 * the seeded activity and what its parent supplies.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivity;

import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        SelectSchoolGradeActivityModule.SelectSchoolGradeActivitySubcomponent.class
})
public abstract class SelectSchoolGradeActivityModule{
    // Marked @ActivityScope like the other activity subcomponents in this package, and listed in
    // this module's subcomponents.
    @ActivityScope
    @dagger.Subcomponent(modules = {
            RegisterBindingsModule.class
    })
    public interface SelectSchoolGradeActivitySubcomponent extends AndroidInjector<SelectSchoolGradeActivity> {

        // seedInstance binds the activity instance, so bindings in RegisterBindingsModule
        // may take it as a parameter.
        @dagger.Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<SelectSchoolGradeActivity> {

        }
    }
}
