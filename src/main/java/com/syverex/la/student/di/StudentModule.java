/*
 * Dagger module that installs, through its nested StudentFragmentModule, a fragment-scoped
 * AndroidInjector subcomponent for UserSession. Including the nested module registers that
 * subcomponent with the component that installs StudentModule, and its Builder is how Dagger
 * creates it.
 */
package com.syverex.la.student.di;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(includes = {StudentModule.StudentFragmentModule.class})
public abstract class StudentModule {

    @Module(subcomponents = StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.class)
    public abstract static class StudentFragmentModule {
        @FragmentScope
        @Subcomponent
        public interface StudentFragmentSubcomponent extends AndroidInjector<UserSession> {
            @Subcomponent.Builder
            abstract class Builder extends AndroidInjector.Builder<UserSession> {
            }
        }
    }

}
