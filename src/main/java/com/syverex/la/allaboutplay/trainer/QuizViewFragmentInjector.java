/*
 * Injects a QuizViewFragment in two steps: the base fragment's dispatching injector is set first
 * through BaseFragmentMembersInjector, then the presenter, which the fragment sees only as a
 * TrainerContract.InteractionListener. Each injection fetches a fresh value from both providers.
 */
package com.syverex.la.allaboutplay.trainer;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuizViewFragmentInjector implements MembersInjector<QuizViewFragment>
{
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * Typed as the listener interface, so any object implementing it can be supplied; the
     * fragment's presenter field takes that same type.
     */
    private Provider<TrainerContract.InteractionListener> presenterProvider;
    
    public QuizViewFragmentInjector(
            final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            final Provider<TrainerContract.InteractionListener> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }
    
    @Override
    public final void injectMembers(final QuizViewFragment o) {
        this.injectFragment(o);
    }
    
    public void injectFragment(final QuizViewFragment quizViewFragment) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(quizViewFragment, this.fragmentInjectorProvider.get());
        setPresenter(quizViewFragment, this.presenterProvider.get());
    }
    
    /**
     * Writes the field directly and replaces any earlier value; no null check is made.
     */
    public static void setPresenter(final QuizViewFragment quizViewFragment, final TrainerContract.InteractionListener presenter) {
        quizViewFragment.presenter = presenter;
    }
}
