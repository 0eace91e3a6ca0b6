/*
 * Dagger module with no bindings; its nested empty module serves HomePageFragmentSubcomponent.
 */
package com.syverex.la.main.modules.home.module;

import dagger.Module;

@Module
public abstract class HomePageModule {

    @Module
    abstract class HomePageFragmentBindingModule {
    }

}
