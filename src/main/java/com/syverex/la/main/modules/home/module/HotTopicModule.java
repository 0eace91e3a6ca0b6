/*
 * Registers a fragment-scoped subcomponent that injects HotTopicMvpFragment, with bindings from
 * HomeReplayComponent. A parent component that includes this module can create it.
 */
package com.syverex.la.main.modules.home.module;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.valvotro.opencourse.community.view.HotTopicMvpFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HotTopicModule.HotTopicSubcomponent.class)
public abstract class HotTopicModule {

    /**
     * Scoped bindings here are cached once per subcomponent, which means once per injected
     * fragment.
     */
    @Subcomponent(modules = { HomeReplayComponent.class })
    @FragmentScope
    public interface HotTopicSubcomponent extends AndroidInjector<HotTopicMvpFragment> {

        @Subcomponent.Builder
        abstract class HotTopicSubcomponentBuilder extends AndroidInjector.Builder<HotTopicMvpFragment> {

        }
    }
}
