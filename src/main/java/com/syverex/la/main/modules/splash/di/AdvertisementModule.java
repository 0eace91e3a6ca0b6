/*
 * Registers a fragment-scoped Dagger subcomponent that injects AdvertisementFragmentDialog with
 * the bindings of SplashDialogModule; dagger.android uses the nested builder to create that
 * subcomponent.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {AdvertisementModule.AdvertisementSubcomponent.class})
public abstract class AdvertisementModule {
    // FragmentScope ties the scoped bindings in SplashDialogModule to one instance of this
    // subcomponent.
    @FragmentScope
    @Subcomponent(modules = {SplashDialogModule.class})
    public interface AdvertisementSubcomponent extends AndroidInjector<AdvertisementFragmentDialog> {
        @Subcomponent.Builder
        abstract class AdvertisementBuilder extends AndroidInjector.Builder<AdvertisementFragmentDialog> {
        }
    }
}
