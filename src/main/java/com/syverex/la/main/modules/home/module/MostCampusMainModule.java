/*
 * Registers a fragment-scoped subcomponent that injects MostCampusMainFragment. It lists no
 * modules, so it resolves everything from parent bindings plus the seed fragment.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.ui.fragment.MostCampusMainFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MostCampusMainModule.MostCampusMainSubcomponent.class)
public abstract class MostCampusMainModule {

    @Subcomponent
    @FragmentScope
    public interface MostCampusMainSubcomponent extends AndroidInjector<MostCampusMainFragment> {

        /**
         * The builder's seed fragment is the one binding this subcomponent adds itself.
         */
        @Subcomponent.Builder
        abstract class MostCampusMainSubcomponentBuilder extends AndroidInjector.Builder<MostCampusMainFragment> {

        }
    }
}
