/*
 * Holds an empty nested Dagger module that the sign-in subcomponent includes.
 */
package com.syverex.la.main.modules.signin;

import dagger.Module;

@Module
public abstract class SignInProvidesModule {

    @Module
    public abstract class SignInBindingModule {
    }

}
