/*
 * Declares the FragmentScope subcomponent that injects TraWebViewFragment with the bindings of
 * AllAboutPlayModule.H5Module. A component that includes this module can create it through the
 * nested Builder.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {TraWebViewModule.TraWebViewSubcomponent.class})
public abstract class TraWebViewModule {

    @FragmentScope
    @Subcomponent(modules = {
            AllAboutPlayModule.H5Module.class
    })
    public interface TraWebViewSubcomponent extends AndroidInjector<TraWebViewFragment>{

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TraWebViewFragment> {}
    }

}
