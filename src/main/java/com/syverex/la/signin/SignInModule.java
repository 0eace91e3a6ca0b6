/*
 * Dagger module that binds the sign-in contracts to concrete types: the view to SignInFragment and
 * the presenter to SignInPresenter, each within fragment scope.
 */
package com.syverex.la.signin;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.ui.fragment.SignInFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInModule {

    @FragmentScope
    @Provides
    public SignInContract.SignInViewContract provideSignInView(SignInFragment signInFragment) {
        return signInFragment;
    }

    @FragmentScope
    @Provides
    public SignInContract.SignInPresenterContract provideSignInPresenter(SignInPresenter signInPresenter) {
        return signInPresenter;
    }
}
