/*
 * Declares a Dagger Android subcomponent, held to fragment scope, that injects each
 * SchoolWorkSubjectFragment with bindings from SchoolWorkSubjectModule, which a parent component
 * creates through the nested builder.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SchoolWorkSubjectFragmentBindingModule.SchoolWorkSubjectFragmentSubcomponent.class)
public abstract class SchoolWorkSubjectFragmentBindingModule {
    @FragmentScope
    @Subcomponent(modules = {SchoolWorkSubjectModule.class})
    public interface SchoolWorkSubjectFragmentSubcomponent extends AndroidInjector<SchoolWorkSubjectFragment> {
        // Seeds each subject fragment before the subcomponent is built.
        @Subcomponent.Builder
        abstract class SchoolWorkSubjectFragmentSubcomponentBuilder extends AndroidInjector.Builder<SchoolWorkSubjectFragment> {
        }
    }
}
