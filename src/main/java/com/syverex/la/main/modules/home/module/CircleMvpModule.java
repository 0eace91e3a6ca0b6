/*
 * Registers a fragment-scoped subcomponent that injects CircleMvpFragment, with bindings taken
 * from HomeLiveComponent. A parent component that includes this module can create it.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.community.view.CircleMvpFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CircleMvpModule.CircleMvpSubcomponent.class)
public abstract class CircleMvpModule {

    /**
     * Fragment-scoped bindings here are cached once per subcomponent instance, which means once
     * per injected fragment.
     */
    @Subcomponent(modules = { HomeLiveComponent.class})
    @FragmentScope
    public interface CircleMvpSubcomponent extends AndroidInjector<CircleMvpFragment> {

        @Subcomponent.Builder
        abstract class CircleMvpSubcomponentBuilder extends AndroidInjector.Builder<CircleMvpFragment> {

        }
    }
}
