/*
 * Empty Dagger module installed in the PersonalSetting subcomponent; it contributes no bindings.
 */
package com.syverex.la.main.modules.injection;

import dagger.Module;

@Module
public abstract class PersonalSettingModule {
}
