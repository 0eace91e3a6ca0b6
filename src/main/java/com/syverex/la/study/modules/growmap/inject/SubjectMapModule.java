/*
 * Provides fragment-scoped bindings for SubjectMapFragment: its arguments Bundle, an int position
 * read from that Bundle under a named qualifier, GrowMapPresenter as the contract presenter, and
 * the fragment as the view. The position and the Bundle come from the same fragment's arguments.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.os.Bundle;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.study.modules.growmap.GrowMapContract;
import com.syverex.la.study.modules.growmap.GrowMapPresenter;
import com.syverex.la.study.modules.growmap.SubjectMapFragment;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

@Module
public class SubjectMapModule {

    @FragmentScope
    @Provides
    public Bundle provideArguments(SubjectMapFragment f) {
        Bundle bundle = f.getArguments();
        // Substituting an empty Bundle keeps providePosition from dereferencing null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    @FragmentScope
    @Provides
    @Named("EXTRAS_POSITION")
    @Nullable
    public int providePosition(Bundle bundle) {
        // A missing key reads as 0, because Bundle.getInt defaults to zero.
        return bundle.getInt("EXTRAS_POSITION");
    }

    @FragmentScope
    @Provides
    public GrowMapContract.Presenter providePresenter(GrowMapPresenter presenter) {
        return presenter;
    }

    @FragmentScope
    @Provides
    public GrowMapContract.View2 provideView(SubjectMapFragment fragment){
        return fragment;
    }


}
