/*
 * Injects the personal psychology container activity. The activity base-class setter receives a
 * fragment dispatching injector, and then the activity's badge presenter field receives a
 * presenter. injectMembers forwards to injectActivity, which reads each provider once per call.
 */
package com.syverex.la.psychologicalanalyze.modules.personal;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract;

import javax.inject.Provider;

public final class PsychologicalAnalyzeMembersInjector implements MembersInjector<PsychologicalAnalyzePersonalContainerActivity> {
    /**
     * Source of the presenter stored in the activity's mUnfinishedNumPresenter field.
     */
    private Provider<PsychoAnalyzeBadgeContract.Presenter> unfinishedNumPresenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

    public PsychologicalAnalyzeMembersInjector(Provider<PsychoAnalyzeBadgeContract.Presenter> unfinishedNumPresenterProvider,
                                               Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider) {
        this.unfinishedNumPresenterProvider = unfinishedNumPresenterProvider;
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    }

    @Override
    public void injectMembers(PsychologicalAnalyzePersonalContainerActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(PsychologicalAnalyzePersonalContainerActivity instance) {
        // The dispatching injector is set before the presenter, the same order the fragment
        // injector uses for its base field.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjectorProvider.get());
        setUnfinishedNumPresenter(instance, unfinishedNumPresenterProvider.get());
    }

    /**
     * Static setter that writes the activity's package-visible field directly. It makes no null
     * check, so a null argument leaves the field null.
     */
    public static void setUnfinishedNumPresenter(PsychologicalAnalyzePersonalContainerActivity instance,
                                                 PsychoAnalyzeBadgeContract.Presenter mUnfinishedNumPresenter) {
        instance.mUnfinishedNumPresenter = mUnfinishedNumPresenter;
    }
}
