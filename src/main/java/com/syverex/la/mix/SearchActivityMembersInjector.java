/*
 * Wires a SearchActivity after construction: it passes the dispatching fragment injector to both
 * BaseActivityMembersInjector and BaseViewInjector, then assigns the presenter field from its
 * provider.
 */
package com.syverex.la.mix;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private Provider<SearchContract.SearchPresenter> presenterProvider;

    public SearchActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<SearchContract.SearchPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchActivity instance) {  
        injectActivityMembers(instance);
    }

    public void injectActivityMembers(SearchActivity instance) {  
        // fragmentInjectorProvider.get() is called once for each setter, so the two setters get
        // the same instance only if the provider returns the same one each time.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                fragmentInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the presenter field directly, so that field must stay reachable from this package.
     */
    public static void injectPresenter(SearchActivity instance, SearchContract.SearchPresenter presenter) {  
        instance.presenter = presenter;
    }
}
