/*
 * Fills the injected members of a ChapterSelectActivity as a Dagger MembersInjector. The
 * fragment-injector provider feeds two base-class setters, and then the presenter provider's value
 * goes into the activity's mPresenter field. Each provider is read when injectMembers runs, not
 * when the injector is built, so the values are whatever the providers return at that moment.
 */
package com.syverex.la.training.modules.chapterselect;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChapterSelectActivityMembersInjector implements MembersInjector<ChapterSelectActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<ChapterSelectContract.Presenter> presenterProvider;

    public ChapterSelectActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ChapterSelectContract.Presenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChapterSelectActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ChapterSelectActivity instance) {
        // The base-class fields are filled before the presenter. The provider is called once for
        // each setter, so both setters get a value from it.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is static so a factory can set the presenter without holding providers. It writes the
     * package-visible field directly.
     */
    public static void injectPresenter(ChapterSelectActivity targetActivity, ChapterSelectContract.Presenter presenter) {
        targetActivity.mPresenter = presenter;
    }

}
