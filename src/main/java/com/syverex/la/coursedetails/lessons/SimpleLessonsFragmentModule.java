/*
 * Dagger bindings for SimpleLessonsFragment. Within the fragment scope, the fragment is bound as
 * the lessons view and the shared LessonsPresenter as the presenter contract, so the compact list
 * reuses the same presenter logic.
 */
package com.syverex.la.coursedetails.lessons;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SimpleLessonsFragmentModule {

///////////////////////////////////////////////////////////////////////////
// Internal classes
///////////////////////////////////////////////////////////////////////////
    @Module
    public static class SimpleLessonsFragmentProviders {

        /**
         * Binds SimpleLessonsFragment, not LessonsFragment, as the view. LessonsPresenter in this
         * subcomponent therefore talks to the compact fragment.
         */
        @Provides @FragmentScope
        public LessonsContract.LessonsViewContract provideView(SimpleLessonsFragment fragment) {
            return fragment;
        }

        /**
         * Same presenter binding as in LessonsFragmentModule, scoped here to the compact
         * fragment's subcomponent.
         */
        @Provides @FragmentScope
        public LessonsContract.LessonsPresenterContract providePresenter(LessonsPresenter presenter) {
            return presenter;
        }
    }

}
