/*
 * Same pattern for a fragment: a fragment-scoped subcomponent injects PersonalSetting with
 * PersonalSettingModule's bindings. Its nested Builder extends AndroidInjector.Builder, so the
 * subcomponent is built around the PersonalSetting instance being injected.
 */
package com.syverex.la.main.modules.injection;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PersonalSettingFragmentModule.PersonalSettingSubcomponent.class)
public abstract class PersonalSettingFragmentModule {

    @FragmentScope
    @Subcomponent(modules = PersonalSettingModule.class)
    public interface PersonalSettingSubcomponent extends AndroidInjector<PersonalSetting> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalSetting> {
        }
    }

}
