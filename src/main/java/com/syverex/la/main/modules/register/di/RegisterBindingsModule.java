/*
 * Declares a Dagger module with no bindings; SelectSchoolGradeActivity's subcomponent installs it.
 */
package com.syverex.la.main.modules.register.di;

import dagger.Module;

@Module
public abstract class RegisterBindingsModule {


}
