/*
 * Fills the injected members of a MyFavoritesActivity. The fragment dispatching injector goes to
 * the setters of both base classes, and the favorites presenter is set after them. Each value is
 * taken from its provider at the moment of injection, not when the injector is built.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MyFavoritesActivityMembersInjector implements MembersInjector<MyFavoritesActivity> {

    private Provider<MyFavoritesContract.MyFavoritesPresenter> presenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public MyFavoritesActivityMembersInjector(
            Provider<MyFavoritesContract.MyFavoritesPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(MyFavoritesActivity instance) {
        injectActivity(instance);
    }


    /**
     * The fragment injector provider is called twice, once for each base-class setter, and the
     * presenter comes only after both are set.
     */
    public void injectActivity(MyFavoritesActivity instance) {
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, this.fragmentInjectorProvider.get());
        setPresenter(instance,presenterProvider.get());
    }

    /**
     * Writes the activity's presenter field directly, so it can be called without an injector
     * instance.
     */
    public static void setPresenter(MyFavoritesActivity activity, MyFavoritesContract.MyFavoritesPresenter presenter) {
        activity.presenter = presenter;
    }
}
