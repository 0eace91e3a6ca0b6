/*
 * Groups the Dagger subcomponents for the analysis container activity and its list fragment. The
 * activity subcomponent, in activity scope, installs the container module and
 * ListFragmentBindingModule, which makes the fragment subcomponent its child. Each subcomponent
 * extends AndroidInjector with a Builder, so dagger-android can create one per instance. Each
 * binding module exists to declare its subcomponent.
 */
package com.syverex.la.psychologicalanalyze.modules.common.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public class PsychologicalAnalyzeModules {

    /**
     * The fragment binding module listed here is what nests ListFragmentSubcomponent under this
     * activity scope.
     */
    @Subcomponent(modules = {
            PsychologicalAnalyzeContainerModule.class,
            ListFragmentBindingModule.class,
    })
    @ActivityScope
    public interface ContainerActivitySubcomponent extends AndroidInjector<PsychologicalAnalyzeContainerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychologicalAnalyzeContainerActivity> {
        }
    }

    @Module(subcomponents = ContainerActivitySubcomponent.class)
    public abstract static class ContainerActivityBindingModule {
    }

    /**
     * No modules are installed, so the fragment can only receive bindings inherited from its
     * parent component.
     */
    @Subcomponent(modules = {
    })
    @FragmentScope
    public interface ListFragmentSubcomponent extends AndroidInjector<PsychologicalAnalyzeListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychologicalAnalyzeListFragment> {
        }
    }

    /**
     * Declares the fragment subcomponent for whichever component installs this module.
     */
    @Module(subcomponents = {ListFragmentSubcomponent.class})
    public abstract static class ListFragmentBindingModule {
    }

}
