/*
 * Declares a fragment-scoped Dagger subcomponent that injects SignInFragment. It is assembled from
 * the local binding module plus a SignInModule from another package, and the nested builder lets
 * dagger-android create the injector.
 */
package com.syverex.la.main.modules.signin;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.ui.fragment.SignInFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {SignInModule.SignInSubcomponent.class})
public abstract class SignInModule {
    @FragmentScope
    @Subcomponent(modules = {
            SignInProvidesModule.SignInBindingModule.class,
            com.syverex.la.signin.SignInModule.class})
    public interface SignInSubcomponent extends AndroidInjector<SignInFragment> {
        @Subcomponent.Builder
        abstract class SignInSubcomponentBuilder extends AndroidInjector.Builder<SignInFragment>{}
    }


}
