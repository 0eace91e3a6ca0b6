/*
 * Declares a Dagger Android subcomponent, held to fragment scope, that injects SchoolWorkFragment
 * with bindings from SchoolWorkFragmentModule, which a parent component creates through the nested
 * builder, itself visible only within the package.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SchoolWorkFragmentBindingModule.SchoolWorkFragmentSubcomponent.class)
public abstract class SchoolWorkFragmentBindingModule {
    @FragmentScope
    @Subcomponent(modules = SchoolWorkFragmentModule.class)
    public interface SchoolWorkFragmentSubcomponent extends AndroidInjector<SchoolWorkFragment> {
        @Subcomponent.Builder
        abstract class SchoolWorkFragmentSubcomponentBuilder extends AndroidInjector.Builder<SchoolWorkFragment> {
        }
    }
}
