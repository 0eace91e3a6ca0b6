/*
 * Dagger bindings for LessonsFragment. Within the fragment scope, the fragment itself serves as
 * the lessons view, and LessonsPresenter serves as the presenter contract, so each scope holds one
 * view and presenter pair.
 */
package com.syverex.la.coursedetails.lessons;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LessonsFragmentModule {

///////////////////////////////////////////////////////////////////////////
// Internal classes
///////////////////////////////////////////////////////////////////////////
    @Module
    public static class LessonsFragmentProviders {

        /**
         * Returns the fragment itself. LessonsPresenter's injected constructor receives the view
         * through this binding.
         */
        @Provides @FragmentScope
        public LessonsContract.LessonsViewContract provideView(LessonsFragment fragment) {
            return fragment;
        }

        /**
         * Exposes the concrete presenter under its contract type, which is the type the fragment's
         * mPresenter field is injected with.
         */
        @Provides @FragmentScope
        public LessonsContract.LessonsPresenterContract providePresenter(LessonsPresenter presenter) {
            return presenter;
        }

    }

}
