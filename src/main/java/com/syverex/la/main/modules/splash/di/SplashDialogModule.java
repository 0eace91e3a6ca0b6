/*
 * Binds the advertisement dialog's contract interfaces to concrete types. The presenter interface
 * is bound to AdvertisementPresenterImpl and the view interface to the AdvertisementFragmentDialog
 * being injected, each cached for the fragment scope.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.main.modules.splash.AdvertisementContract;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.AdvertisementPresenterImpl;

import dagger.Module;
import dagger.Provides;

@FragmentScope
@Module
public class SplashDialogModule {
    /**
     * Instance methods, unlike the static ones in SplashActivityProvidesModule, so the generated
     * factories hold a module object.
     */
    @FragmentScope
    @Provides
    public AdvertisementContract.AdvertisementPresenter provideAdvertisementPresenter(AdvertisementPresenterImpl advertisementPresenterImpl) {return advertisementPresenterImpl;}

    @FragmentScope
    @Provides
    public AdvertisementContract.AdvertisementView provideAdvertisementView(AdvertisementFragmentDialog advertisementFragmentDialog) {return advertisementFragmentDialog;}
}
